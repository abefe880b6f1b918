package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the add-to-wishlist request: the product (or variant) to add.
 */
public class AddToWishlistRequest {
    //region primitive
    private final String KEY_PRODUCT_ID = "productId";

    private String productId;
    //endregion

    //region constructors
    public AddToWishlistRequest(String productId) {
        this.productId = productId;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // With a null productId the body is "{}", because put with a null value removes the
            // key.
            data.put(KEY_PRODUCT_ID, productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
