package com.lorvilia.mobikul.odoo.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the customer's wishlist: the entry's id (to move it to the bag or remove it), the
 * product it holds (templateId opens the product) and the product's name, unit price text and
 * thumbnail.
 */
public class WishListData {

    /**
     * The entry's own id, distinct from templateId. Pass this one to move or remove the entry, and
     * templateId to open the product.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("templateId")
    @Expose
    private String templateId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The price as display text, not a number.
     */
    @SerializedName("priceUnit")
    @Expose
    private String priceUnit;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;

    public String getId() {
        return id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getThumbNail() {
        return thumbNail;
    }
}
