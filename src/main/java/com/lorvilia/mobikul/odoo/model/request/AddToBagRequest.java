package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the add-to-bag request: which product (or variant) and how many.
 */
public class AddToBagRequest {
    //region primitive
    private final String KEY_PRODUCT_ID = "productId";
    private final String KEY_QTY = "qty";

    private String productId;
    private int qty;
    //endregion

    //region constructors
    public AddToBagRequest(String productId, int qty) {
        this.productId = productId;
        this.qty = qty;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // A null productId leaves the key out. qty goes as a number without checks, so 0 or a
            // negative is sent as given.
            data.put(KEY_PRODUCT_ID, productId);
            data.put(KEY_QTY, qty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
