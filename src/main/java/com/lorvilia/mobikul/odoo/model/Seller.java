/*
 * Carries one seller's details from the JSON answer to the product page and through a Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.lorvilia.mobikul.odoo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The marketplace seller of a product, as the product page shows it: name, picture, average rating
 * and the seller's message. Parcelable because a parcelled product writes its seller.
 */
public class Seller implements Parcelable {

    @SerializedName("marketplaceSellerId")
    @Expose
    private String marketplaceSellerId;
    @SerializedName("sellerName")
    @Expose
    private String sellerName;
    @SerializedName("sellerProfileImage")
    @Expose
    private String sellerProfileImage;
    /**
     * Gson fills this from a JSON number; it stays 0 when the key is absent.
     */
    @SerializedName("averageRating")
    @Expose
    private float averageRating;
    @SerializedName("message")
    @Expose
    private String message;

    public Seller() {
    }

    /**
     * Strings come back as written, null included. The float sits between sellerProfileImage and
     * message and must stay at that place on both sides.
     */
    protected Seller(Parcel in) {
        marketplaceSellerId = in.readString();
        sellerName = in.readString();
        sellerProfileImage = in.readString();
        averageRating = in.readFloat();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marketplaceSellerId);
        dest.writeString(sellerName);
        dest.writeString(sellerProfileImage);
        dest.writeFloat(averageRating);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework finds this static CREATOR by name to rebuild a Seller, for example when
     * a parcelled product reads its seller; newArray gives typed arrays of sellers.
     */
    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };

    public String getMarketplaceSellerId() {
        return marketplaceSellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerProfileImage() {
        return sellerProfileImage;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public String getMessage() {
        return message;
    }
}
