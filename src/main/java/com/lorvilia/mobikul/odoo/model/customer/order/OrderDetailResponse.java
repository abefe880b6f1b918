/*
 * Gson fills each field from the JSON key named in its @SerializedName, and the getters hand the
 * values out unchanged. No field is computed or checked here. Because the class extends
 * BaseResponse, one object carries both the shared answer fields and the order details.
 */
package com.lorvilia.mobikul.odoo.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.checkout.Delivery;

import java.util.List;

/**
 * The details of one order: its head (name, date, status, amounts and addresses as display texts),
 * the delivery row (absent when the order has none) and its lines.
 */
public class OrderDetailResponse extends BaseResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The three amounts are kept as text, so this class does no arithmetic on them. Their
     * formatting is exactly as the JSON sent it.
     */
    @SerializedName("amountUntaxed")
    @Expose
    private String amountUntaxed;
    @SerializedName("amountTax")
    @Expose
    private String amountTax;
    @SerializedName("amountTotal")
    @Expose
    private String amountTotal;
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;
    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;
    /**
     * Gson leaves this null when the key is missing, so callers must check it before reading the
     * delivery row.
     */
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;
    /**
     * This is also null when the JSON has no items key. Otherwise the lines keep the order of the
     * JSON array.
     */
    @SerializedName("items")
    @Expose
    private List<OrderItem> items;

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public String getAmountUntaxed() {
        return amountUntaxed;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Returns the field as is, including null.
     */
    public Delivery getDelivery() {
        return delivery;
    }

    public List<OrderItem> getItems() {
        return items;
    }
}
