/*
 * Carries the order's delivery row from the JSON answer and through a Parcel, as two strings
 * written and read in the same order.
 */
package com.lorvilia.mobikul.odoo.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery row of an order: the shipping method's name and its cost as display text.
 * Parcelable because a parcelled order review writes it.
 */
public class Delivery implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The cost as formatted text for display, not a number to compute with.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public Delivery() {
    }

    /**
     * name is read before total, matching writeToParcel; changing the order on one side only would
     * swap the two values.
     */
    protected Delivery(Parcel in) {
        name = in.readString();
        total = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in OrderReviewResponse finds this static CREATOR through the class name
     * written beside the object, and calls it.
     */
    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel in) {
            return new Delivery(in);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }
}
