/*
 * Exposes the screen's button as a public final field and keeps the LoginNavigator presenter that
 * the concrete subclass writes in setPresenter.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.LoginNavigator;

/**
 * Base for the sign-in/sign-up screen binding: one button and a login navigator presenter.
 */
public abstract class SignInSignUpBinding extends ViewDataBinding {
    // views
    public final AppCompatButton button;
    // variables
    protected LoginNavigator presenter;

    protected SignInSignUpBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setPresenter(LoginNavigator presenter);

    /**
     * Returns the presenter as last written by a subclass, or null before then.
     */
    public LoginNavigator getPresenter() {
        return presenter;
    }
}
