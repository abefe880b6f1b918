/*
 * Extends BaseResponse with seller info and a list of wishlist integers, which Gson reads from the
 * keys SellerInfo and wishlists. The Parcel constructor lets BaseResponse read its part first and
 * then reads only sellerInfo. As a result, wishlists is null after unparcelling.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.List;

public class SellerProfilePageResponse extends BaseResponse {

    @SerializedName("wishlists")
    @Expose
    private List<Integer> wishlists = null;
    @SerializedName("SellerInfo")
    @Expose
    private SellerInfo sellerInfo;

    protected SellerProfilePageResponse(Parcel in) {
        super(in);
        sellerInfo = in.readParcelable(SellerInfo.class.getClassLoader());
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    public List<Integer> getWishlists() {
        return wishlists;
    }
}
