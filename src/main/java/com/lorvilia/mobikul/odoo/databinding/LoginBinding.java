/*
 * Abstract binding for a login layout. It exposes the button, email and password inputs,
 * forgot-password text and toolbar, and holds the login request, presenter and navigator variables
 * that subclasses assign through the abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LoginBinding extends ViewDataBinding {

    public final android.support.v7.widget.AppCompatButton loginButton;
    public final android.support.design.widget.TextInputEditText emailInput;
    public final android.support.v7.widget.AppCompatTextView forgotPassword;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.TextInputEditText passwordInput;
    protected com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData loginRequest;
    protected com.lorvilia.mobikul.odoo.customer.LoginPresenter accountHandler;
    protected com.lorvilia.mobikul.odoo.navigation.LoginNavigator signinHandler;

    /**
     * titleContainer is received but not kept, so it has no field here.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ScrollView titleContainer
            , android.support.v7.widget.AppCompatButton loginButton
            , android.support.design.widget.TextInputEditText emailInput
            , android.support.v7.widget.AppCompatTextView forgotPassword
            , android.support.v7.widget.Toolbar toolbar
            , android.support.design.widget.TextInputEditText passwordInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.forgotPassword = forgotPassword;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
    }

    /**
     * The three setters are abstract; the protected fields loginRequest, accountHandler and
     * signinHandler hold the matching values for subclasses to read.
     */
    public abstract void setLoginRequest(com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData loginRequest);

    public abstract void setAccountHandler(com.lorvilia.mobikul.odoo.customer.LoginPresenter accountHandler);

    public abstract void setSigninHandler(com.lorvilia.mobikul.odoo.navigation.LoginNavigator signinHandler);

    /**
     * Only loginRequest has a getter; it returns the field as last assigned, which is null before
     * any assignment.
     */
    public com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData getLoginRequest() {
        return loginRequest;
    }
}
