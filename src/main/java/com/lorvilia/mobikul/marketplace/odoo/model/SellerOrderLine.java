/*
 * Gson model of one row of the seller's order list. Every value, date and sub total included, is
 * kept as the string the server sent, so nothing here parses dates or formats amounts. A key
 * absent from the JSON makes its getter return null.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the seller's order list: order reference, customer, date, state and sub total as
 * display texts.
 */
public class SellerOrderLine {

    @SerializedName("orderReference")
    @Expose
    private String orderReference;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("orderState")
    @Expose
    private String orderState;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    public String getOrderReference() {
        return orderReference;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
