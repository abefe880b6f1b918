/*
 * Carries one attribute value from the server's JSON and across Parcels. The parcel constructor
 * reads the two strings in the order writeToParcel writes them, valueId then name, and CREATOR
 * sends unparcelling to that constructor.
 */
package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One selectable value of a product attribute: its value id and the name the picker shows. Parcelable because a
 * parcelled product writes its attributes.
 */
public class AttributeOptionData implements Parcelable {

    @SerializedName("valueId")
    @Expose
    private String valueId;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Gson builds instances through this, and both fields stay null until they are filled.
     */
    public AttributeOptionData() {
    }

    /**
     * Must mirror writeToParcel field for field. Swapping the two reads would put the name into
     * valueId without any error.
     */
    protected AttributeOptionData(Parcel in) {
        valueId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttributeOptionData> CREATOR = new Creator<AttributeOptionData>() {
        @Override
        public AttributeOptionData createFromParcel(Parcel in) {
            return new AttributeOptionData(in);
        }

        @Override
        public AttributeOptionData[] newArray(int size) {
            return new AttributeOptionData[size];
        }
    };

    public String getValueId() {
        return valueId;
    }

    public String getName() {
        return name;
    }
}
