/*
 * Runs the sign-up screen. The bound views supply a country id, a seller flag and a terms flag,
 * then start validation, which either shows a snackbar or calls signUp. signUp stores the login
 * credentials first, sends the request on an IO thread and handles the reply on the main thread.
 * Success leads through a dialog to fingerprint setup or straight navigation; failure clears the
 * credentials and shows a warning. Terms text is fetched on its own and shown as HTML in a dialog.
 * The context is cast to Activity and AppCompatActivity, so it must be one.
 */
package com.lorvilia.mobikul.odoo.adapter.account;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.SignUpBinding;
import com.lorvilia.mobikul.odoo.fragment.LoginFragment;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FingerprintLoginHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.TermAndConditionResponse;
import com.lorvilia.mobikul.odoo.model.request.AuthenticationRequest;
import com.lorvilia.mobikul.odoo.model.request.SignUpRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignUpPresenter {
    private final Context context;
    private final SignUpData signUpData;
    /**
     * Null until setCountryId is called; it is passed into the request as it stands.
     */
    private String countryId;
    /**
     * Sent with the request, and through setSeller it also decides whether the seller-only parts
     * of the form are shown.
     */
    private boolean seller = false;
    /**
     * Read only when terms and conditions are enabled in the config.
     */
    private boolean termsAccepted = false;
    private SignUpBinding binding;

    public SignUpPresenter(Context context, SignUpData signUpData, SignUpBinding binding) {
        this.context = context;
        this.signUpData = signUpData;
        this.binding = binding;
    }

    public void signUp() {
        DialogHelper.showProgressDialog(context);
        // Credentials are stored Base64-encoded; cleared again if the sign up fails
        ConfigHelper.setAuthCredentials(context, Base64.encodeToString(new AuthenticationRequest(signUpData.getEmail().toLowerCase(), signUpData.getPassword()).toString().getBytes(), Base64.NO_WRAP));
        ApiService.signUp(context, new SignUpRequest(context, signUpData.getName(), signUpData.getEmail(), signUpData.getPassword(),
                        false, seller, signUpData.getProfileURL(), countryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SignUpResponse>(context) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(SignUpResponse response) {
                        // The base subscriber gets the response before the success check below.
                        super.onNext(response);
                        if (response.isSuccess()) {
                            final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                            dialog.setTitleText(context.getString(StringResources.account_created_successfully));
                            dialog.setContentText(response.getMessage());
                            dialog.setConfirmText(context.getString(StringResources.continue_shopping));
                            // Dismisses the success dialog before moving on, so the next screen is
                            // not covered by it.
                            dialog.setConfirmClickListener(alertDialog -> {
                                alertDialog.dismiss();
                                final FingerprintLoginHelper fingerprintHelper = new FingerprintLoginHelper();
                                // The fingerprint prompt is used only from Android M (API 23) on.
                                // On older devices fingerprint login is switched off in the
                                // config, and the app navigates directly with the same response
                                // and form data.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    fingerprintHelper.promptFingerprintLogin(context, null, null, response, signUpData);
                                } else {
                                    ConfigHelper.setFingerprintLoginEnabled(context, false);
                                    fingerprintHelper.navigateAfterLogin(context, null, null, response, signUpData);
                                }
                            });
                            dialog.show();
                        } else {
                            ConfigHelper.setAuthCredentials(context, "");
                            // The context must be an Activity for this cast. A failed sign-up
                            // leaves the user on the form with the server's message.
                            SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                        }
                    }
                });
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setSeller(boolean checked) {
        seller = checked;
        // A true value makes both seller containers visible. A false value sets them to GONE, so
        // they take no layout space.
        binding.formContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
        binding.footerContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isSeller() {
        return seller;
    }

    public void openSignInFragment() {
        // The keyboard is hidden before the fragment swap so it does not stay open over the login
        // screen.
        ActivityHelper.hideKeyboard((android.support.v7.app.AppCompatActivity) context);
        // Swaps the activity's root content for a new LoginFragment, tagged by its class's simple
        // name.
        FragmentHelper.replaceFragment(android.R.id.content, context, LoginFragment.newInstance(), LoginFragment.class.getSimpleName(), false, false);
    }

    public void validateAndSignUp() {
        ActivityHelper.hideKeyboard((android.support.v7.app.AppCompatActivity) context);
        // The form is checked first, then the terms, and only when the config enables them. A
        // valid form with terms enabled and the box unchecked shows a snackbar and sends nothing.
        // An invalid form shows the error snackbar whatever the terms state is.
        if (signUpData.isFormValidated()) {
            if (ConfigHelper.isTermsAndConditionsEnabled(context) && !termsAccepted) {
                SnackbarHelper.make((Activity) context, context.getString(StringResources.plese_accept_tnc), Snackbar.LENGTH_LONG).show();
            } else {
                signUp();
            }
        } else {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_enter_valid_login_details), Snackbar.LENGTH_LONG).show();
        }
    }

    public void loadTermsAndConditions() {
        // Unlike signUp, the progress dialog is shown in onSubscribe, when the subscription
        // starts, not before the call.
        ApiService.getTermsAndConditions(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TermAndConditionResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(TermAndConditionResponse response) {
                        super.onNext(response);
                        // A response that is not a success shows nothing here.
                        if (response.isSuccess()) {
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            WebView webView = new WebView(context);
                            // The HTML is loaded as UTF-8 with empty base and history URLs. The
                            // WebView is wrapped in a vertical LinearLayout that becomes the
                            // dialog's whole view; no buttons are set on the builder.
                            webView.loadDataWithBaseURL("", response.getTermsAndConditions(), "text/html", "utf-8", "");
                            linearLayout.addView(webView);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setView(linearLayout);
                            builder.show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(context);
                    }
                });
    }
}
