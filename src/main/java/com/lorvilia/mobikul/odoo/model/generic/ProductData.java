package com.lorvilia.mobikul.odoo.model.generic;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.Seller;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as lists, sliders, search and the product page show it: ids, name, prices as display
 * text, pictures, rating, stock, seller, attributes and variants, and whether it is in the
 * customer's wishlist. The quantity the customer is about to buy is kept on the device (1 until
 * changed). Observable (the wishlist flag and the quantity change while shown) and Parcelable
 * (home page sliders travel in an Intent).
 */
public class ProductData extends BaseObservable implements Parcelable {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("templateId")
    @Expose
    private String templateId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("priceUnit")
    @Expose
    private String priceUnit;
    /**
     * The discounted price, "" when there is no discount.
     */
    @SerializedName("priceReduce")
    @Expose
    private String priceReduce;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("images")
    @Expose
    private List<String> images = new ArrayList<>();
    @SerializedName("productAvgRating")
    @Expose
    private float productAvgRating;
    @SerializedName("totalreviewsAvailable")
    @Expose
    private int totalreviewsAvailable;
    @SerializedName("inStock")
    @Expose
    private boolean inStock;
    /**
     * Units that can still be ordered, as a whole number in text; null when the shop does not
     * track it.
     */
    @SerializedName("forecastQuantity")
    @Expose
    private String forecastQuantity;
    @SerializedName("seller")
    @Expose
    private Seller seller;
    @SerializedName("attributes")
    @Expose
    private List<AttributeData> attributes = new ArrayList<>();
    @SerializedName("variants")
    @Expose
    private List<ProductVariant> variants = new ArrayList<>();
    @SerializedName("addedToWishlist")
    @Expose
    private boolean addedToWishlist;
    private int quantity = 1;

    public ProductData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any field added to one side must go at the
     * same position in the other, or every later read is shifted.
     */
    protected ProductData(Parcel in) {
        productId = in.readString();
        templateId = in.readString();
        name = in.readString();
        description = in.readString();
        priceUnit = in.readString();
        priceReduce = in.readString();
        thumbNail = in.readString();
        // A null image list written by writeStringList reads back as null, not as an empty list.
        images = in.createStringArrayList();
        productAvgRating = in.readFloat();
        totalreviewsAvailable = in.readInt();
        // Booleans travel as one byte, 1 or 0, and are read back as != 0.
        inStock = in.readByte() != 0;
        forecastQuantity = in.readString();
        // The Seller class loader lets the parcel rebuild the seller. A null seller written by
        // writeParcelable comes back null.
        seller = in.readParcelable(Seller.class.getClassLoader());
        attributes = in.createTypedArrayList(AttributeData.CREATOR);
        variants = in.createTypedArrayList(ProductVariant.CREATOR);
        addedToWishlist = in.readByte() != 0;
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(templateId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(priceUnit);
        dest.writeString(priceReduce);
        dest.writeString(thumbNail);
        dest.writeStringList(images);
        dest.writeFloat(productAvgRating);
        dest.writeInt(totalreviewsAvailable);
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeString(forecastQuantity);
        // flags is passed on so the seller writes itself with the same flags.
        dest.writeParcelable(seller, flags);
        dest.writeTypedList(attributes);
        dest.writeTypedList(variants);
        dest.writeByte((byte) (addedToWishlist ? 1 : 0));
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the shown name, e.g. with the search query highlighted in it.
     */
    public void setName(String name) {
        // Does not notify observers, so set the name before the product is bound.
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceReduce() {
        return priceReduce;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public List<String> getImages() {
        return images;
    }

    public float getProductAvgRating() {
        return productAvgRating;
    }

    public int getTotalreviewsAvailable() {
        return totalreviewsAvailable;
    }

    public boolean isInStock() {
        return inStock;
    }

    public String getForecastQuantity() {
        return forecastQuantity;
    }

    /**
     * The forecast quantity as a number, 0 when there is none.
     */
    public int getForecastQuantityInt() {
        // Null gives 0 and "7" gives 7, while "" or "7.5" makes Integer.parseInt throw
        // NumberFormatException.
        return forecastQuantity == null ? 0 : Integer.parseInt(forecastQuantity);
    }

    public Seller getSeller() {
        return seller;
    }

    public List<AttributeData> getAttributes() {
        return attributes;
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }

    @Bindable
    public boolean isAddedToWishlist() {
        return addedToWishlist;
    }

    public void setAddedToWishlist(boolean addedToWishlist) {
        // Notifies observers so bound views refresh the flag while the product is shown.
        this.addedToWishlist = addedToWishlist;
        notifyPropertyChanged(BR.addedToWishlist);
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Stored as given, including 0 and negative values.
        this.quantity = quantity;
        notifyPropertyChanged(BR.quantity);
    }
}
