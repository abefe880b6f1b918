package com.lorvilia.mobikul.odoo.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews answer for a product: how many reviews it has, and the reviews.
 */
public class ProductReviewResponse extends BaseResponse {

    /**
     * This is the server's count, kept apart from reviews. The two are never checked against each
     * other here.
     */
    @SerializedName("reviewCount")
    @Expose
    private int reviewCount;
    @SerializedName("reviews")
    @Expose
    private List<Review> reviews = new ArrayList<>();

    public int getReviewCount() {
        return reviewCount;
    }

    public List<Review> getReviews() {
        return reviews;
    }
}
