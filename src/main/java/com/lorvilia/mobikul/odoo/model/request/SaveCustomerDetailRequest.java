package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the save-account-details request: a new name, a new password and a new profile picture
 * (Base64). Any of them may be null; a null one is left out of the body and stays as it is.
 */
public class SaveCustomerDetailRequest {
    //region primitive
    private final String KEY_NAME = "name";
    private final String KEY_NEW_PASSWORD = "newPassword";
    private final String KEY_IMAGE = "image";

    private String name;
    private String newPassword;
    private String image;
    //endregion

    //region constructors
    public SaveCustomerDetailRequest(String name, String newPassword, String image) {
        this.name = name;
        this.newPassword = newPassword;
        this.image = image;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // put with a null value drops the key
            data.put(KEY_NAME, name);
            data.put(KEY_NEW_PASSWORD, newPassword);
            // The image is sent exactly as given, so the caller must already have encoded it as
            // Base64 text.
            data.put(KEY_IMAGE, image);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With all three fields null, every key is dropped and the body is the empty object "{}".
        return data.toString();
    }
}
