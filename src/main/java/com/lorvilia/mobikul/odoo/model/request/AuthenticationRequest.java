package com.lorvilia.mobikul.odoo.model.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A customer's credentials as JSON, {"login": ..., "password": ...}. Not sent as a body: the app
 * stores this text Base64-encoded as its token, which goes with every request.
 */
public class AuthenticationRequest {
    //region primitive
    private final String KEY_LOGIN = "login";
    private final String KEY_PASSWORD = "password";

    private String login;
    private String password;
    //endregion

    //region constructors
    public AuthenticationRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
    //endregion

    @Override
    public String toString() {
        // This text becomes the token, so renaming a key changes every token built from it. A null
        // login or password leaves its key out.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_LOGIN, login);
            data.put(KEY_PASSWORD, password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
