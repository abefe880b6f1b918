/*
 * Abstract binding for a sign-up form that exposes its inputs, country spinner, error text,
 * toolbar and containers as final fields. It also holds the SignUpData and SignUpPresenter, which
 * subclasses receive through the abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.lorvilia.mobikul.odoo.adapter.account.SignUpPresenter;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;

public abstract class SignUpBinding extends ViewDataBinding {
/**
 * Read back through getSignUpData; nothing in this class assigns it.
 */
protected SignUpData signUpData;
@NonNull
public final  TextInputEditText nameInput;
protected SignUpPresenter presenter;
@NonNull
public final LinearLayout formContainer;
@NonNull
public final  Spinner countrySpinner;
@NonNull
public final  TextInputEditText emailInput;
@NonNull
public final  TextInputEditText passwordInput;
@NonNull
public final  TextInputEditText phoneInput;
@NonNull
public final  TextInputEditText confirmPasswordInput;
@NonNull
public final  AppCompatTextView errorText;
@NonNull
public final  Toolbar toolbar;
@NonNull
public final  LinearLayout footerContainer;


/**
 * Argument order decides the mapping: the first edit text becomes nameInput, and the next four
 * become emailInput, passwordInput, phoneInput and confirmPasswordInput, so swapped arguments at a
 * call site bind the wrong field.
 */
protected  SignUpBinding(Object obj,
                         View view,
                         int i,
                         TextInputEditText textInputEditText,
                         ScrollView scrollView,
                         LinearLayout linearLayout,
                         Spinner spinner,
                         TextInputEditText textInputEditText2,
                         TextInputEditText textInputEditText3,
                         TextInputEditText textInputEditText4,
                         TextInputEditText textInputEditText5,
                         AppCompatTextView appcompattextview,
                         Toolbar toolbar1,
                         LinearLayout linearLayout2) {
        super(obj, view, i);
        nameInput = textInputEditText;
        formContainer = linearLayout;
        countrySpinner = spinner;
        emailInput = textInputEditText2;
        passwordInput = textInputEditText3;
        phoneInput = textInputEditText4;
        confirmPasswordInput = textInputEditText5;
        errorText = appcompattextview;
        toolbar = toolbar1;
        footerContainer = linearLayout2;
        }

public abstract void setSignUpData(@Nullable SignUpData accountSignupData);

/**
 * Returns whatever was last stored in signUpData, or null before anything is.
 */
@Nullable
public SignUpData getSignUpData() {
        return signUpData;
        }

public abstract void setPresenter(@Nullable SignUpPresenter signUpPresenter);
        }
