package com.lorvilia.mobikul.odoo.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the customer's order list; the amount and date are display texts, url is the path of
 * the order's details.
 */
public class OrderData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("amountTotal")
    @Expose
    private String amountTotal;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    /**
     * A display text as the server formats it. Nothing here parses it as a date.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The path the server hands out for this order's details, passed back as is to fetch them.
     */
    public String getUrl() {
        return url;
    }
}
