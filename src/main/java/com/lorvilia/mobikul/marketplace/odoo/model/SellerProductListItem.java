package com.lorvilia.mobikul.marketplace.odoo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the seller's product list: name, thumbnail, unit price, quantity and approval
 * state as display texts.
 */
public class SellerProductListItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("priceUnit")
    @Expose
    private String priceUnit;
    /**
     * Price and quantity arrive as texts and are shown as sent, so parse them before calculating
     * with them.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("state")
    @Expose
    private String state;

    public String getName() {
        return name;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getQty() {
        return qty;
    }

    public String getState() {
        return state;
    }
}
