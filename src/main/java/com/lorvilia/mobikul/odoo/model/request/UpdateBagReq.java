/*
 * Serializes a quantity as a JSON object with the single key set_qty; for example, a quantity of 3
 * gives {"set_qty":3}.
 */
package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBagReq {
    //region primitive
    private static final String TAG = "UpdateBagReq";
    private final String KEY_SET_QTY = "set_qty";

    private int mQty = 1;
    //endregion

    //region constructors
    public UpdateBagReq(int qty) {
        this.mQty = qty;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // An int value with a non-null key is always accepted, so the catch block is not
            // reached here.
            data.put(KEY_SET_QTY, mQty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
