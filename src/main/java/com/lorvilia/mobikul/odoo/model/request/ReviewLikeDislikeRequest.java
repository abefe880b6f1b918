package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a vote on a review (a product's or a seller's): the review and whether it is a like
 * (true) or a dislike (false).
 */
public class ReviewLikeDislikeRequest {
    //region primitive
    private final String KEY_REVIEW_ID = "reviewId";
    private final String KEY_LIKE = "like";

    private int reviewId;
    private boolean like;
    //endregion

    //region constructors
    public ReviewLikeDislikeRequest(int reviewId, boolean like) {
        this.reviewId = reviewId;
        this.like = like;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_REVIEW_ID, reviewId);
            data.put(KEY_LIKE, like);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A put that throws is only logged, and the body is still returned with whichever keys
        // were set before the failure.
        return data.toString();
    }
}
