/*
 * Holds one payment acquirer read from JSON and carries it between screens in a Parcel. The Parcel
 * constructor and writeToParcel must handle the three strings in the same order: id, name,
 * description.
 */
package com.lorvilia.mobikul.odoo.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment acquirer the customer can pay with: id, name and description. Parcelable because the
 * payment method screen gets its list in its arguments.
 */
public class PaymentAcquirerData implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * No-argument constructor, used when the object is built from JSON rather than from a Parcel.
     */
    public PaymentAcquirerData() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. Adding a field means adding it at
     * the same position in both methods; otherwise values shift into the wrong fields.
     */
    protected PaymentAcquirerData(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up CREATOR to rebuild instances, and to create the array when a parcelled list
     * is read back.
     */
    public static final Creator<PaymentAcquirerData> CREATOR = new Creator<PaymentAcquirerData>() {
        @Override
        public PaymentAcquirerData createFromParcel(Parcel in) {
            return new PaymentAcquirerData(in);
        }

        @Override
        public PaymentAcquirerData[] newArray(int size) {
            return new PaymentAcquirerData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
