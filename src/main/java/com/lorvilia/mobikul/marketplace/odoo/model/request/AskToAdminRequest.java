/*
 * Holds a title and a description and serializes them in toString as a JSON object. The getters
 * turn null fields into empty strings, so neither key ever carries null. If a JSONException
 * occurs, it is printed and whatever was built so far is returned.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class AskToAdminRequest {
    private String title;
    private String description;
    private static final String KEY_TITLE = "title";
    /**
     * The description travels under the key body, not description, so the server side sees it as
     * body.
     */
    private static final String KEY_DESCRIPTION = "body";

    public AskToAdminRequest(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_TITLE, getTitle());
            jsonObject.put(KEY_DESCRIPTION, getDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
