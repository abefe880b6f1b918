package com.lorvilia.mobikul.odoo.model.customer.signin;

import android.content.Context;

/**
 * The forgot-password form: the username or email address the reset link is asked for, typed into
 * the dialog (two-way bound). It starts empty.
 */
public class SignInForgetPasswordData {

    /**
     * Starts as "" rather than null, so the field opens blank and the value is not null before the
     * first edit.
     */
    private String username = "";

    public SignInForgetPasswordData(Context context) {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
