package com.lorvilia.mobikul.odoo.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * The reviews answer for a product: how many reviews it has.
 */
public class ProductReviewResponse extends BaseResponse {

    @SerializedName("reviewCount")
    @Expose
    private int reviewCount;

    public int getReviewCount() {
        return reviewCount;
    }
}
