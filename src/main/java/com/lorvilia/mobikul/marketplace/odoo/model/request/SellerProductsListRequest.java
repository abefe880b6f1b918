/*
 * Builds the JSON body of the seller product list call from an approval state and a page window.
 * To page by ten, use offset 0, then 10, then 20, with limit 10 each time.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body asking for one page of the seller's products of one approval state
 * (e.g. "new").
 */
public class SellerProductsListRequest {
    private String productType;
    private int offset;
    private int limit;
    private static final String KEY_PRODUCT_TYPE = "productType";
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_LIMIT = "limit";

    public SellerProductsListRequest(String productType, int offset, int limit) {
        this.productType = productType;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put drops the key when productType is null, so the body then carries only offset and
            // limit.
            jsonObject.put(KEY_PRODUCT_TYPE, productType);
            jsonObject.put(KEY_OFFSET, offset);
            jsonObject.put(KEY_LIMIT, limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
