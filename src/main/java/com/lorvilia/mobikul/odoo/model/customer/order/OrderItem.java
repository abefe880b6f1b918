/*
 * Each field is filled by Gson from the JSON key given in its @SerializedName and read back
 * unchanged by its getter. The class has no setters and no logic, so every value is exactly what
 * the order details answer held. Every field is a String, even ones that look numeric.
 */
package com.lorvilia.mobikul.odoo.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order's details. Quantity, prices and discount are display texts; discount is ""
 * when the line has none. templateId opens the product.
 */
public class OrderItem {

    /**
     * The product's template id, as text.
     */
    @SerializedName("templateId")
    @Expose
    private String templateId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * This is a display text, not a number, so parse it before doing arithmetic.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("priceUnit")
    @Expose
    private String priceUnit;
    /**
     * Compare with "" to test for no discount. A missing key still leaves the field null.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("priceTax")
    @Expose
    private String priceTax;
    @SerializedName("priceTotal")
    @Expose
    private String priceTotal;
    /**
     * The line's own state, held apart from the order's status in OrderDetailResponse.
     */
    @SerializedName("state")
    @Expose
    private String state;

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getQty() {
        return qty;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPriceTax() {
        return priceTax;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public String getState() {
        return state;
    }
}
