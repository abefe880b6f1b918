package com.lorvilia.mobikul.odoo.model.customer.signin;

import android.content.Context;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.request.AuthenticationRequest;

/**
 * Answer to a sign-in: who the customer is (id, name, email, login, profile picture) and whether the
 * customer is a marketplace seller. updateSharedPref keeps these on the device for the screens that
 * read them later.
 */
public class LoginResponse extends BaseResponse {

    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerLogin")
    @Expose
    private String customerLogin;
    @SerializedName("customerProfileImage")
    @Expose
    private String customerProfileImage;
    @SerializedName("isSeller")
    @Expose
    private boolean isSeller;
    /**
     * The customer's seller id; empty when the customer is no seller.
     */
    @SerializedName("sellerId")
    @Expose
    private String sellerId;

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Stores the signed-in customer. A non-empty password also stores a new auth token built from the
     * customer's login and that password; an empty one keeps the token already stored (sign-in with
     * the stored token).
     */
    public void updateSharedPref(Context context, String password) {
        // Every field is stored on each call, so signing in as another customer overwrites all the
        // previous values, including the seller flag and seller id.
        ConfigHelper.setCustomerId(context, customerId);
        ConfigHelper.setCustomerName(context, customerName);
        ConfigHelper.setCustomerEmail(context, customerEmail);
        ConfigHelper.setCustomerLogin(context, customerLogin);
        ConfigHelper.setCustomerImage(context, customerProfileImage);
        ConfigHelper.setSeller(context, isSeller);
        ConfigHelper.setSellerId(context, sellerId);
        // isEmailVerified() is inherited from BaseResponse and is stored with the customer fields.
        ConfigHelper.setEmailVerified(context, isEmailVerified());
        // password must not be null; pass "" to keep the stored token. The token is the Base64 of
        // the request's toString() text, and NO_WRAP keeps it free of line breaks.
        if (!password.isEmpty()) {
            ConfigHelper.setAuthToken(context, Base64.encodeToString(new AuthenticationRequest(customerLogin, password).toString().getBytes(), Base64.NO_WRAP));
        }
    }
}
