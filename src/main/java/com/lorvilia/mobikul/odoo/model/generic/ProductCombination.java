/*
 * Pairs an attribute id with a value id, both strings from the server. The parcel constructor and
 * writeToParcel handle them in the same order.
 */
package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attribute value of a product variant: which attribute, which value. Parcelable because a
 * parcelled product writes its variants.
 */
public class ProductCombination implements Parcelable {

    @SerializedName("attributeId")
    @Expose
    private String attributeId;
    @SerializedName("valueId")
    @Expose
    private String valueId;

    public ProductCombination() {
    }

    /**
     * Reads attributeId first and then valueId, matching writeToParcel. Both are strings, so a
     * swapped order would silently exchange the two ids.
     */
    protected ProductCombination(Parcel in) {
        attributeId = in.readString();
        valueId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeId);
        dest.writeString(valueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductCombination> CREATOR = new Creator<ProductCombination>() {
        @Override
        public ProductCombination createFromParcel(Parcel in) {
            return new ProductCombination(in);
        }

        @Override
        public ProductCombination[] newArray(int size) {
            return new ProductCombination[size];
        }
    };

    /**
     * Null until Gson or a Parcel sets it.
     */
    public String getAttributeId() {
        return attributeId;
    }

    public String getValueId() {
        return valueId;
    }
}
