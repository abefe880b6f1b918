/*
 * Gson model of one seller review. Id and rating are ints, while the texts, author, picture, date
 * and the two vote counts stay strings as sent. The Parcel constructor and writeToParcel form a
 * pair that must agree field by field, because every SellerInfo parcel embeds its reviews through
 * this code.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer's review of a seller: stars, title, message, author and date, and the helpful /
 * not-helpful vote counts as display texts. Parcelable because SellerInfo writes its reviews.
 */
public class SellerReview implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("rating")
    @Expose
    private int rating;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("customerProfileImage")
    @Expose
    private String customerProfileImage;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("helpful")
    @Expose
    private String helpful;
    @SerializedName("notHelpful")
    @Expose
    private String notHelpful;

    /**
     * No-arg constructor for Gson; keys absent from the JSON leave the ints at 0 and the strings
     * null.
     */
    public SellerReview() {
    }

    /**
     * Reads id and rating as ints, then the seven strings in writeToParcel's order. A mismatch
     * here would misread this review and also everything the Parcel holds after it.
     */
    protected SellerReview(Parcel in) {
        id = in.readInt();
        rating = in.readInt();
        title = in.readString();
        msg = in.readString();
        name = in.readString();
        customerProfileImage = in.readString();
        createDate = in.readString();
        helpful = in.readString();
        notHelpful = in.readString();
    }

    /**
     * The flags go unused because no field here is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(rating);
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(name);
        dest.writeString(customerProfileImage);
        dest.writeString(createDate);
        dest.writeString(helpful);
        dest.writeString(notHelpful);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SellerInfo passes this CREATOR to createTypedArrayList to rebuild each review. newArray
     * gives the framework a typed array of the requested size.
     */
    public static final Creator<SellerReview> CREATOR = new Creator<SellerReview>() {
        @Override
        public SellerReview createFromParcel(Parcel in) {
            return new SellerReview(in);
        }

        @Override
        public SellerReview[] newArray(int size) {
            return new SellerReview[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHelpful() {
        return helpful;
    }

    public String getNotHelpful() {
        return notHelpful;
    }
}
