package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of products on the home page (or a seller's profile): title, the address of its full list,
 * how it is laid out ("default" scrolls sideways, "fixed" is a grid) and its products. Parcelable
 * because the home page response that holds it travels in an Intent.
 */
public class ProductSliderData implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("sliderMode")
    @Expose
    private String sliderMode;
    @SerializedName("products")
    @Expose
    private List<ProductData> products = new ArrayList<>();

    public ProductSliderData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel carries no names,
     * so reordering only one side shifts every later value.
     */
    protected ProductSliderData(Parcel in) {
        title = in.readString();
        url = in.readString();
        sliderMode = in.readString();
        // This replaces the initial empty list with a new one. A null list written by
        // writeTypedList reads back as null, not as an empty list.
        products = in.createTypedArrayList(ProductData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(sliderMode);
        // This must stay last to match the constructor's createTypedArrayList.
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductSliderData> CREATOR = new Creator<ProductSliderData>() {
        @Override
        public ProductSliderData createFromParcel(Parcel in) {
            return new ProductSliderData(in);
        }

        @Override
        public ProductSliderData[] newArray(int size) {
            return new ProductSliderData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSliderMode() {
        return sliderMode;
    }

    public List<ProductData> getProducts() {
        return products;
    }
}
