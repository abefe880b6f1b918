/*
 * Holds the fields shared by every server answer, filled by Gson from the JSON keys named in
 * @SerializedName, and carries them across a Parcel. A subclass that parcels itself calls
 * super(in) first in its Parcel constructor and super.writeToParcel first when writing, so the
 * base fields always lead the parcel and the subclass's fields follow them. BaseObservable lets
 * data-binding layouts observe an answer.
 */
package com.lorvilia.mobikul.odoo.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields every server answer carries: the success flag and message, the data-download answer of the
 * account data request, and the customer/shop state (email verified, active addons, page size, bag
 * count). Subclasses add their own fields, read after these from a Parcel.
 */
public class BaseResponse extends BaseObservable implements Parcelable {

    /**
     * False unless the JSON sets it, because Gson leaves a missing key at the field's Java
     * default.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("downloadRequest")
    @Expose
    private boolean downloadRequest;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("downloadMessage")
    @Expose
    private String downloadMessage;
    @SerializedName("emailVerified")
    @Expose
    private boolean emailVerified;
    /**
     * Names of the shop's active addons.
     */
    @SerializedName("addons")
    @Expose
    private List<String> addons;
    /**
     * Stays 0 when the answer leaves the key out.
     */
    @SerializedName("itemsPerPage")
    @Expose
    private int itemsPerPage;
    @SerializedName("cartCount")
    @Expose
    private int cartCount;

    public BaseResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BaseResponse(Parcel in) {
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        success = in.readByte() != 0;
        message = in.readString();
        downloadRequest = in.readByte() != 0;
        downloadUrl = in.readString();
        downloadMessage = in.readString();
        emailVerified = in.readByte() != 0;
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        addons = in.createStringArrayList();
        itemsPerPage = in.readInt();
        cartCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must keep the same order and type as the matching read in the Parcel
        // constructor. A field added on one side only makes every later field, and every field of
        // a subclass, read from the wrong bytes.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeByte((byte) (downloadRequest ? 1 : 0));
        dest.writeString(downloadUrl);
        dest.writeString(downloadMessage);
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeStringList(addons);
        dest.writeInt(itemsPerPage);
        dest.writeInt(cartCount);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDownloadRequest() {
        return downloadRequest;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadMessage() {
        return downloadMessage;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public List<String> getAddons() {
        return addons;
    }

    public void setAddons(List<String> addons) {
        this.addons = addons;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
}
