/*
 * Describes one shipping method the customer can pick, as the server sends it, and carries it
 * through a Parcel. A list of these can then be put in a screen's arguments and read back there.
 */
package com.lorvilia.mobikul.odoo.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shipping method the customer can choose at checkout: id, name, price text and description.
 * Parcelable because the shipping method screen gets its list in its arguments.
 */
public class ActiveShippingMethod implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The price is display text, not a number, so it is shown as it comes.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("description")
    @Expose
    private String description;

    public ActiveShippingMethod() {
    }

    /**
     * The four strings are read in the order writeToParcel writes them, and a null field comes
     * back as null.
     */
    protected ActiveShippingMethod(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses this CREATOR to rebuild each method when the list is read back
     * from the screen's arguments; newArray gives typed arrays of them.
     */
    public static final Creator<ActiveShippingMethod> CREATOR = new Creator<ActiveShippingMethod>() {
        @Override
        public ActiveShippingMethod createFromParcel(Parcel in) {
            return new ActiveShippingMethod(in);
        }

        @Override
        public ActiveShippingMethod[] newArray(int size) {
            return new ActiveShippingMethod[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
