/*
 * Runs the two login paths of the sign-in screen, plus the links from it to password reset and
 * sign-up. submitLogin reuses an auth token already saved in ConfigHelper, while loginWithPassword
 * builds a new token from the form's username and password. Both store the token through
 * ConfigHelper before calling ApiService.login, which takes only the context. On success the
 * saved-token path logs the login, updates shared preferences and goes home; the password path
 * hands over to FingerprintLoginHelper. A failed password login clears the saved token, so a later
 * submitLogin refuses to send a request. The context is cast to AppCompatActivity and Activity
 * throughout.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.Toast;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.dialog.ForgotPasswordFragment;
import com.lorvilia.mobikul.odoo.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.odoo.fragment.SignUpFragment;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FingerprintLoginHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.request.AuthenticationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter {

    private Context context;
    /**
     * Form fields for username and password; loginWithPassword validates them and
     * showForgotPasswordDialog prefills the reset dialog from the username.
     */
    private LoginRequestData loginData;


    public LoginPresenter(Context context, LoginRequestData loginData) {
        this.context = context;
        this.loginData = loginData;
    }

    public void submitLogin() {
        ActivityHelper.hideKeyboard((AppCompatActivity) context);

        // The token is trimmed before the check, so a token of only spaces counts as missing and
        // gets the same warning as bad login details, with no request sent.
        if (ConfigHelper.getAuthToken(context).trim().isEmpty()) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_enter_valid_login_details), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }

        ConfigHelper.setAuthToken(context, ConfigHelper.getAuthToken(context));

        ApiService.login(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LoginResponse>(context) {

                    // The progress dialog opens as soon as the request is subscribed.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        super.onNext(loginResponse);
                        if (loginResponse.isSuccess()) {
                            // The customer id comes from the reply and the username from
                            // ConfigHelper, not from loginData, since this path never reads the
                            // form.
                            AnalyticsHelper.logLogin(context, loginResponse.getCustomerId(), ConfigHelper.getUsername(context));
                            loginResponse.updateSharedPref(context, "");
                            StyleableToast.makeText(context, context.getString(StringResources.login_successful_message), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                            // Navigation to home with a cleared stack ends this path; unlike
                            // loginWithPassword there is no fingerprint prompt.
                            ActivityNavigator.navigateToHomeCleared(context);
                        } else {
                            // A failed reply keeps the saved token, unlike the password path
                            // below.
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_login_failure), loginResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void showForgotPasswordDialog() {
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // The username is lowercased to match what loginWithPassword sends, and the dialog is
        // tagged with its class name.
        ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance(loginData.getUsername().toLowerCase());
        forgotPasswordFragment.show(fm, ForgotPasswordFragment.class.getSimpleName());
    }

    public void loginWithPassword() {
        ActivityHelper.hideKeyboard((AppCompatActivity) context);
        if (loginData.isFormValidated()) {
            ConfigHelper.setAuthToken(context, Base64.encodeToString(new AuthenticationRequest(loginData.getUsername().toLowerCase(), loginData.getPassword()).toString().getBytes(), Base64.NO_WRAP));
            ApiService.login(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<LoginResponse>(context) {


                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            DialogHelper.showProgressDialog(context);
                        }

                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            super.onNext(loginResponse);
                            if (loginResponse.isSuccess()) {
                                final FingerprintLoginHelper fingerprintLoginHelper = new FingerprintLoginHelper();
                                // Build.VERSION_CODES.M is API level 23; older devices skip the
                                // fingerprint prompt and go straight to navigateAfterLogin.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    fingerprintLoginHelper.promptFingerprintLogin(context, loginResponse, loginData, null,null);
                                } else {
                                    fingerprintLoginHelper.navigateAfterLogin(context, loginResponse, loginData, null, null);
                                }
                            } else {
                                DialogHelper.showErrorDialog(context, context.getString(StringResources.error_login_failure), loginResponse.getMessage());
                                // Clearing the token to "" means a later submitLogin finds it
                                // empty after trim and stops at the warning snackbar.
                                ConfigHelper.setAuthToken(context, "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } else {
            // An invalid form sends nothing and leaves the stored token as it was.
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_enter_valid_login_details), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
        }
    }

    public void openSignInPage() {
        ActivityHelper.hideKeyboard((AppCompatActivity) context);

        // Replaces the whole activity content (android.R.id.content) with the sign-up fragment
        // rather than ViewIds.container, tagged with its class name.
        FragmentHelper.replaceFragment(android.R.id.content, context, SignUpFragment.newInstance(),
                SignUpFragment.class.getSimpleName(), false, false);
    }
}
