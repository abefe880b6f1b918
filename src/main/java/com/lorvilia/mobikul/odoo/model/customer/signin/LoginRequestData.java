package com.lorvilia.mobikul.odoo.model.customer.signin;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;

/**
 * The sign-in form, two-way bound to its screen: the username (or email address) and the password.
 * Both are required. Their errors show once a validation has been asked for.
 */
public class LoginRequestData extends BaseObservable {

    private final Context context;
    /**
     * Both fields start as "", so the error getters can call trim and isEmpty before anything is
     * typed. The setters must not be given null.
     */
    private String username = "";
    private String password = "";
    private boolean displayError;

    public LoginRequestData(Context context) {
        this.context = context;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.username);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    /**
     * "Email or username is required" while errors show and the username is blank, else "".
     */
    @Bindable
    public String getUsernameError() {
        // The username is trimmed, so "   " counts as missing.
        if (displayError && username.trim().isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.email_or_username), context.getString(StringResources.error_is_required));
        }
        return "";
    }

    /**
     * "Password is required" while errors show and the password is empty, else "".
     */
    @Bindable
    public String getPasswordError() {
        // The password is not trimmed, so "   " is accepted as filled.
        if (displayError && password.isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.password), context.getString(StringResources.error_is_required));
        }
        return "";
    }

    @Bindable
    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Turns the error display on and tells whether both fields are filled.
     */
    public boolean isFormValidated() {
        displayError = true;
        // Announces displayError so the bound error texts are read again.
        notifyPropertyChanged(BR.displayError);
        // A first call both shows the errors and returns false when a field is empty.
        return getUsernameError().isEmpty() && getPasswordError().isEmpty();
    }
}
