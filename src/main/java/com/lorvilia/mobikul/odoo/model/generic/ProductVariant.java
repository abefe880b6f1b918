/*
 * Holds a product id together with the attribute combinations that pick that variant; Gson fills
 * it from JSON and it travels between components as a Parcelable.
 */
package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A variant of a product: the product id it is sold under and the attribute values that select
 * it. Parcelable because a parcelled product writes it.
 */
public class ProductVariant implements Parcelable {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("combinations")
    @Expose
    private List<ProductCombination> combinations = new ArrayList<>();

    public ProductVariant() {
    }

    protected ProductVariant(Parcel in) {
        // Reads in exactly the order writeToParcel writes; reordering either side alone misreads
        // every later field.
        productId = in.readString();
        combinations = in.createTypedArrayList(ProductCombination.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        // Each combination is written through its own Parcelable code and read back with
        // ProductCombination.CREATOR.
        dest.writeTypedList(combinations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel in) {
            return new ProductVariant(in);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public List<ProductCombination> getCombinations() {
        return combinations;
    }
}
