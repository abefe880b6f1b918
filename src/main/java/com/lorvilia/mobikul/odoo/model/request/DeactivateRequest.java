package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the deactivate-account request: which kind of deactivation the customer chose (the
 * account screen passes its temporary or its permanent choice).
 */
public class DeactivateRequest {
    //region primitive
    private final String KEY_TYPE = "type";

    private String type;
    //endregion

    //region constructors
    public DeactivateRequest(String type) {
        this.type = type;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // A null type gives "{}"; any other value is sent as given.
            data.put(KEY_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
