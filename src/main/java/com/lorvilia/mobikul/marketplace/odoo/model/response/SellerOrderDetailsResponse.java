/*
 * Gson fills the single field from the JSON key sellerOrderLineDetail. It stays null when that key
 * is absent.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLineDetail;

public class SellerOrderDetailsResponse {

    @SerializedName("sellerOrderLineDetail")
    @Expose
    public SellerOrderLineDetail sellerOrderLineDetail;
}
