package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body asking for one page of the seller's order lines, optionally filtered by
 * state ("" = all).
 */
public class SellerOrdersListRequest {
    private String orderFilter;
    private int offset;
    private int limit;
    private static final String KEY_ORDER_FILTER = "orderFilter";
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_LIMIT = "limit";

    public SellerOrdersListRequest(String orderFilter, int offset, int limit) {
        this.orderFilter = orderFilter;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null filter removes the "orderFilter" key, whereas "" keeps the key with an empty
            // value.
            jsonObject.put(KEY_ORDER_FILTER, orderFilter);
            jsonObject.put(KEY_OFFSET, offset);
            jsonObject.put(KEY_LIMIT, limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
