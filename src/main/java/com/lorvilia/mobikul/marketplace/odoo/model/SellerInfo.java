/*
 * Gson model of one seller that is also Parcelable, so it can be written to a Parcel and rebuilt
 * from one, as Intents and Bundles require. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order and types. The nested product slider and review list go
 * through their own Parcelable code. CREATOR is the entry point the framework uses to rebuild an
 * instance. The class extends BaseObservable but raises no change events, because its fields are
 * set only by Gson or from a Parcel.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;

import java.util.List;

/**
 * A seller as the landing page lists it and its profile page shows it: name, pictures, rating,
 * country, policies, reviews and a slider of its products.
 */
public class SellerInfo extends BaseObservable implements Parcelable {

    @SerializedName("sellerId")
    @Expose
    private int sellerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("averageRating")
    @Expose
    private float averageRating;
    @SerializedName("productCount")
    @Expose
    private int productCount;
    @SerializedName("totalReviews")
    @Expose
    private int totalReviews;
    @SerializedName("sellerProfileImage")
    @Expose
    private String sellerProfileImage;
    @SerializedName("sellerProfileBanner")
    @Expose
    private String sellerProfileBanner;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("profileMsg")
    @Expose
    private String profileMsg;
    @SerializedName("returnPolicy")
    @Expose
    private String returnPolicy;
    @SerializedName("shippingPolicy")
    @Expose
    private String shippingPolicy;
    @SerializedName("sellerProducts")
    @Expose
    private ProductSliderData sellerProducts;
    @SerializedName("sellerReviews")
    @Expose
    private List<SellerReview> sellerReviews;

    /**
     * No-arg constructor for Gson and for callers; fields that are not set stay 0, 0f or null.
     */
    public SellerInfo() {
    }

    /**
     * Each read takes the next value written by writeToParcel. Any field added, removed or
     * reordered must change both methods in the same way, or the later reads pick up the wrong
     * values.
     */
    protected SellerInfo(Parcel in) {
        sellerId = in.readInt();
        name = in.readString();
        averageRating = in.readFloat();
        productCount = in.readInt();
        totalReviews = in.readInt();
        sellerProfileImage = in.readString();
        sellerProfileBanner = in.readString();
        countryId = in.readString();
        profileMsg = in.readString();
        returnPolicy = in.readString();
        shippingPolicy = in.readString();
        // ProductSliderData's class loader lets the nested object's class be found on read. A null
        // slider written by writeParcelable reads back as null.
        sellerProducts = in.readParcelable(ProductSliderData.class.getClassLoader());
        // A null review list written by writeTypedList comes back here as null, not as an empty
        // list.
        sellerReviews = in.createTypedArrayList(SellerReview.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sellerId);
        dest.writeString(name);
        dest.writeFloat(averageRating);
        dest.writeInt(productCount);
        dest.writeInt(totalReviews);
        dest.writeString(sellerProfileImage);
        dest.writeString(sellerProfileBanner);
        dest.writeString(countryId);
        dest.writeString(profileMsg);
        dest.writeString(returnPolicy);
        dest.writeString(shippingPolicy);
        // The flags are passed on, so the nested slider sees the same write flags as this seller,
        // such as PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(sellerProducts, flags);
        dest.writeTypedList(sellerReviews);
    }

    /**
     * 0 means that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by the exact name CREATOR, so it has to stay public, static
     * and named this way.
     */
    public static final Creator<SellerInfo> CREATOR = new Creator<SellerInfo>() {
        @Override
        public SellerInfo createFromParcel(Parcel in) {
            return new SellerInfo(in);
        }

        @Override
        public SellerInfo[] newArray(int size) {
            return new SellerInfo[size];
        }
    };

    public int getSellerId() {
        return sellerId;
    }

    public String getName() {
        return name;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getTotalReviews() {
        return totalReviews;
    }

    public String getSellerProfileImage() {
        return sellerProfileImage;
    }

    public String getSellerProfileBanner() {
        return sellerProfileBanner;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getProfileMsg() {
        return profileMsg;
    }

    public String getReturnPolicy() {
        return returnPolicy;
    }

    public String getShippingPolicy() {
        return shippingPolicy;
    }

    public ProductSliderData getSellerProducts() {
        return sellerProducts;
    }

    public List<SellerReview> getSellerReviews() {
        return sellerReviews;
    }
}
