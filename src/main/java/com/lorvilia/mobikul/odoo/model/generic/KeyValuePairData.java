/*
 * Two display strings, title and value, pass through JSON and Parcels unchanged. No arithmetic is
 * done on them, so amounts stay as the server formatted them.
 */
package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One labelled amount row (subtotal, tax, grand total): its title and its value as display text.
 * Parcelable because a parcelled order review writes it.
 */
public class KeyValuePairData implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public KeyValuePairData() {
    }

    /**
     * Reads title and then value, the order writeToParcel writes. Both are strings, so a swap
     * would go unnoticed and show the amount as the label.
     */
    protected KeyValuePairData(Parcel in) {
        title = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are set.
        return 0;
    }

    public static final Creator<KeyValuePairData> CREATOR = new Creator<KeyValuePairData>() {
        @Override
        public KeyValuePairData createFromParcel(Parcel in) {
            return new KeyValuePairData(in);
        }

        @Override
        public KeyValuePairData[] newArray(int size) {
            return new KeyValuePairData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
