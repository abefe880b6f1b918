package com.lorvilia.mobikul.odoo.model.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home page banner: its image, its name, and what a tap opens. The type is "custom" (products of
 * a search domain), "product" or "category" (the id names which one), or "none". Parcelable
 * because the home page response that holds it travels in an Intent.
 */
public class BannerImageData implements Parcelable {

    /**
     * Meaningful for "product" and "category" banners, where it names the item a tap opens.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bannerName")
    @Expose
    private String bannerName;
    @SerializedName("bannerType")
    @Expose
    private String bannerType;
    /**
     * The search domain whose products a "custom" banner lists.
     */
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("url")
    @Expose
    private String url;

    public BannerImageData() {
    }

    /**
     * All five fields are strings, so the read order must match writeToParcel exactly. A swap
     * would not fail; it would mix up the values.
     */
    protected BannerImageData(Parcel in) {
        id = in.readString();
        bannerName = in.readString();
        bannerType = in.readString();
        domain = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bannerName);
        dest.writeString(bannerType);
        dest.writeString(domain);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds banners through this when the home page response is read back from an
     * Intent.
     */
    public static final Creator<BannerImageData> CREATOR = new Creator<BannerImageData>() {
        @Override
        public BannerImageData createFromParcel(Parcel in) {
            return new BannerImageData(in);
        }

        @Override
        public BannerImageData[] newArray(int size) {
            return new BannerImageData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }
}
