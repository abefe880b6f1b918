/*
 * Abstract binding base for the forgot-password form. It holds the form data and the presenter for
 * the subclass and exposes the username input. The getter lets the caller read back the data
 * object, into which the subclass writes the username as it is typed.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.ForgotPasswordPresenter;
import com.lorvilia.mobikul.odoo.model.customer.signin.SignInForgetPasswordData;

public abstract class SignInForgetPasswordBinding extends ViewDataBinding{
    protected SignInForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameInput = usernameInput;
    }

    protected SignInForgetPasswordData forgetPasswordData;

    public abstract void setForgetPasswordData(SignInForgetPasswordData forgetPasswordData);

    public SignInForgetPasswordData getForgetPasswordData() {
        return forgetPasswordData;
    }

    protected ForgotPasswordPresenter presenter;

    public abstract void setPresenter(ForgotPasswordPresenter presenter);

    public final AppCompatEditText usernameInput;
}
