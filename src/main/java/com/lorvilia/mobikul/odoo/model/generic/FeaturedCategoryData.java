/*
 * Holds one featured category as Gson reads it and rebuilds it from a Parcel. writeToParcel and
 * the protected constructor handle the three strings in the same order: categoryId, categoryName,
 * url. CREATOR is what Android calls to rebuild an instance or to size an array of them.
 */
package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category featured on the home page: its id, name and picture. Parcelable because the home page
 * response that holds it travels in an Intent.
 */
public class FeaturedCategoryData implements Parcelable {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Left for Gson, which fills the fields by their serialized names.
     */
    public FeaturedCategoryData() {
    }

    /**
     * Reads in the order the fields were written. A mismatch would shift each value into the wrong
     * field with no error, because all three are strings.
     */
    protected FeaturedCategoryData(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeaturedCategoryData> CREATOR = new Creator<FeaturedCategoryData>() {
        @Override
        public FeaturedCategoryData createFromParcel(Parcel in) {
            return new FeaturedCategoryData(in);
        }

        @Override
        public FeaturedCategoryData[] newArray(int size) {
            // The slots start as null and the parcel code fills them.
            return new FeaturedCategoryData[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUrl() {
        return url;
    }
}
