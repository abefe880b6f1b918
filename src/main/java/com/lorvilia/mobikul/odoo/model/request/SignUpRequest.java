package com.lorvilia.mobikul.odoo.model.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the sign-up request: the new customer's name, e-mail (the login) and password, whether
 * the account comes from a social sign-in, and whether it signs up as a seller too, in which case
 * the seller's profile URL and country id come with it (the sign-up screen hands the picked
 * country's id over as its "profile image"). The body needs nothing from the context the caller
 * passes.
 */
public class SignUpRequest {
    //region primitive
    private final String KEY_NAME = "name";
    private final String KEY_EMAIL = "email";
    private final String KEY_PASSWORD = "password";
    private final String KEY_SOCIAL_LOGIN = "socialLogin";
    private final String KEY_SELLER = "seller";
    private final String KEY_PROFILE_URL = "profileURL";
    private final String KEY_COUNTRY_ID = "countryId";

    private String name;
    private String email;
    private String password;
    private boolean socialLogin;
    private boolean seller;
    private String profileURL;
    private String countryId;
    //endregion

    //region constructors
    public SignUpRequest(Context context, String name, String email, String password, boolean socialLogin,
                         boolean seller, String profileURL, String countryId) {
        // The context argument is not stored, and nothing in the body depends on it.
        this.name = name;
        this.email = email;
        this.password = password;
        this.socialLogin = socialLogin;
        this.seller = seller;
        this.profileURL = profileURL;
        this.countryId = countryId;
    }
    //endregion

    @Override
    public String toString() {
        JSONObject data = new JSONObject();
        try {
            // Null strings drop their key, so only the fields that were set reach the server.
            data.put(KEY_NAME, name);
            data.put(KEY_EMAIL, email);
            data.put(KEY_PASSWORD, password);
            // The two flags are primitives, so they are present in every body, even when false.
            data.put(KEY_SOCIAL_LOGIN, socialLogin);
            data.put(KEY_SELLER, seller);
            // The profile URL and country id are put whatever the seller flag is. A null one is
            // simply left out.
            data.put(KEY_PROFILE_URL, profileURL);
            // The country id is sent as a JSON string, not as a number.
            data.put(KEY_COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
