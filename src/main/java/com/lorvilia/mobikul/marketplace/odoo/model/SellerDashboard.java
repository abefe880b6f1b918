/*
 * Gson model of the counts inside SellerDashboardResponse: three product counts by approval state
 * and three order-line counts by state. Nothing sets them after deserialization, so each instance
 * is a read-only snapshot of one answer.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The seller's dashboard counts: products by approval state and sale order lines (sol) by state.
 */
public class SellerDashboard {

    /**
     * If a key is missing from the JSON, its count stays at 0, which looks the same as a real
     * zero.
     */
    @SerializedName("approvedProductCount")
    @Expose
    private int approvedProductCount;
    @SerializedName("pendingProductCount")
    @Expose
    private int pendingProductCount;
    @SerializedName("rejectedProductCount")
    @Expose
    private int rejectedProductCount;
    /**
     * The field and its getter keep the underscore from the JSON key, as in getNew_solCount.
     */
    @SerializedName("new_solCount")
    @Expose
    private int new_solCount;
    @SerializedName("approved_solCount")
    @Expose
    private int approved_solCount;
    @SerializedName("shipped_solCount")
    @Expose
    private int shipped_solCount;

    public int getApprovedProductCount() {
        return approvedProductCount;
    }

    public int getPendingProductCount() {
        return pendingProductCount;
    }

    public int getRejectedProductCount() {
        return rejectedProductCount;
    }

    public int getNew_solCount() {
        return new_solCount;
    }

    public int getApproved_solCount() {
        return approved_solCount;
    }

    public int getShipped_solCount() {
        return shipped_solCount;
    }
}
