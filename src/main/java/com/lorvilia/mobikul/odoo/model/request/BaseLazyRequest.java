package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a request for one page of a list (orders, addresses): where the page starts and how many
 * entries it holds.
 */
public class BaseLazyRequest {
    //region primitive
    private final String KEY_OFFSET = "offset";
    private final String KEY_LIMIT = "limit";

    private int offset;
    private int limit;
    //endregion

    //region constructors
    public BaseLazyRequest(int offset, int limit) {
        // Offset counts entries, not pages: with a limit of 10, the third page starts at offset
        // 20. Neither value is checked.
        this.offset = offset;
        this.limit = limit;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_OFFSET, offset);
            data.put(KEY_LIMIT, limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
