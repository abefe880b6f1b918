package com.lorvilia.mobikul.odoo.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;

/**
 * Answer to a sign-up: the new customer's id, the login answer for the new account (stored like a
 * sign-in) and the home page the app opens next.
 */
public class SignUpResponse extends BaseResponse {

    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * Gson leaves this and the other fields null when the answer lacks their keys, so check for
     * null before calling updateSharedPref on it.
     */
    @SerializedName("login")
    @Expose
    private LoginResponse login;
    @SerializedName("homePageResponse")
    @Expose
    private HomePageResponse homePageResponse;

    public String getCustomerId() {
        return customerId;
    }

    public LoginResponse getLogin() {
        return login;
    }

    public HomePageResponse getHomePageResponse() {
        return homePageResponse;
    }
}
