package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for a seller review: rating, title and message.
 */
public class SellerReviewRequest {
    private float rating;
    private String title;
    private String msg;
    private static final String KEY_RATING = "rating";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";

    /**
     * The rating is not range-checked here. Any float, including zero or negative, is passed
     * through as given.
     */
    public SellerReviewRequest(float rating, String title, String msg) {
        this.rating = rating;
        this.title = title;
        this.msg = msg;
    }

    public float getRating() {
        return rating;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Writes rating, title and msg in that order. A null title or msg becomes "" rather than a
     * missing key.
     */
    @Override
    public String toString() {
        JSONObject resultantJsonObject = new JSONObject();
        try {
            resultantJsonObject.put(KEY_RATING, getRating());
            resultantJsonObject.put(KEY_TITLE, getTitle());
            resultantJsonObject.put(KEY_MSG, getMsg());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultantJsonObject.toString();
    }
}
