package com.lorvilia.mobikul.odoo.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * The answer to putting a product in the bag: the common fields and the name of the product added.
 */
public class AddToCartResponse extends BaseResponse {

    @SerializedName("productName")
    @Expose
    private String productName;

    /**
     * This is null when the answer has no productName.
     */
    public String getProductName() {
        return productName;
    }
}
