/*
 * Builds the become-seller JSON body from a profile URL and a country id, creating it again on
 * each toString call.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body of a become-seller request: the chosen profile URL and country.
 */
public class BecomeSellerRequest {
    private String profileURL;
    private String countryId;
    private static final String KEY_PROFILE_URL = "profileURL";
    private static final String KEY_COUNTRY_ID = "countryId";

    public BecomeSellerRequest(String profileURL, String countryId) {
        this.profileURL = profileURL;
        this.countryId = countryId;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null URL or country is
            // left out of the body instead of being sent as null.
            jsonObject.put(KEY_PROFILE_URL, profileURL);
            jsonObject.put(KEY_COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
