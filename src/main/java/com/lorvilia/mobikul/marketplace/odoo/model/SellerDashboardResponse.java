/*
 * Gson wrapper for the dashboard answer: the BaseResponse fields plus the "sellerDashboard"
 * object. getSellerDashboard returns null when that key is absent from the JSON.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * Answer to the seller dashboard request: the dashboard counts.
 */
public class SellerDashboardResponse extends BaseResponse {

    @SerializedName("sellerDashboard")
    @Expose
    private SellerDashboard sellerDashboard;

    public SellerDashboard getSellerDashboard() {
        return sellerDashboard;
    }
}
