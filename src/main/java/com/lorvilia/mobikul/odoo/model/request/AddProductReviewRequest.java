package com.lorvilia.mobikul.odoo.model.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the add-review request: the stars (1-5), title and message of the review and the product
 * it is about. The body needs nothing from the context the caller passes.
 */
public class AddProductReviewRequest {
    //region primitive
    private final String KEY_RATING = "rating";
    private final String KEY_TITLE = "title";
    private final String KEY_MSG = "msg";
    private final String KEY_PRODUCT_ID = "productId";

    private int rating;
    private String title;
    private String msg;
    private String productId;
    //endregion

    //region constructors
    public AddProductReviewRequest(Context context, int rating, String title, String msg, String productId) {
        // Values are stored as passed; nothing here checks the rating range or empty text.
        this.rating = rating;
        this.title = title;
        this.msg = msg;
        this.productId = productId;
    }
    //endregion

    @Override
    public String toString() {
        // A null title, msg or productId leaves that key out of the body, because put with a null
        // value removes the key. Rating goes as a JSON number.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_RATING, rating);
            data.put(KEY_TITLE, title);
            data.put(KEY_MSG, msg);
            data.put(KEY_PRODUCT_ID, productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
