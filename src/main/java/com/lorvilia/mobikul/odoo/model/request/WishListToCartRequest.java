/*
 * Serializes a wishlist id as a JSON object with the single key wishlistId; for example, id "7"
 * gives {"wishlistId":"7"}, and mQty is never written.
 */
package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WishListToCartRequest.java
 */
public class WishListToCartRequest {
    //region primitive
    private final String KEY_WISHLIST_ID = "wishlistId";
    private String wishlistId;
    private int mQty = 1;
    //endregion

    //region constructors
    public WishListToCartRequest(String wishlistId) {
        this.wishlistId = wishlistId;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // With a null id, org.json's put removes the key instead of storing it, so toString
            // returns {}.
            data.put(KEY_WISHLIST_ID, wishlistId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
