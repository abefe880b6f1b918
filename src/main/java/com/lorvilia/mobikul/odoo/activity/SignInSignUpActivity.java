package com.lorvilia.mobikul.odoo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.customer.LoginPresenter;
import com.lorvilia.mobikul.odoo.databinding.SignInSignUpBinding;
import com.lorvilia.mobikul.odoo.fingerprint.FingerprintAuthCallback;
import com.lorvilia.mobikul.odoo.fragment.LoginFragment;
import com.lorvilia.mobikul.odoo.fragment.SignUpFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.FingerprintLoginHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.navigation.LoginNavigator;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The sign-in / sign-up screen. It shows the chooser (activity_sign_in_sign_up: close, sign in,
 * sign up, the extra sign-in button and the fingerprint icon, each as the shop's settings say) and
 * is the LoginNavigator its buttons and the sign-in form call: the sign-in form (LoginFragment) and
 * the sign-up form (SignUpFragment) open over the chooser in android.R.id.content, where the forms'
 * own links swap one for the other. Screens start it for a result, with the extra CALLING_ACTIVITY
 * (the product screen adds REQUEST_CODE); leaving without signing in answers RESULT_CANCELED.
 */
@SuppressWarnings("deprecation")
public class SignInSignUpActivity extends BaseActivity implements LoginNavigator {

    public SignInSignUpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_sign_in_sign_up);
        // LoginFragment takes this navigator from the binding, so it is set before any form shows.
        binding.setPresenter(this);
    }

    /**
     * The extra sign-in button (chooser and sign-in form) opens the sign-in form.
     */
    @Override
    public void openSignIn() {
        showSignInFragment();
    }

    @Override
    public void showSignInFragment() {
        FragmentHelper.addFragment(android.R.id.content, this, LoginFragment.newInstance(),
                LoginFragment.class.getSimpleName(), true, true);
    }

    @Override
    public void showSignUpFragment() {
        FragmentHelper.addFragment(android.R.id.content, this, SignUpFragment.newInstance(),
                SignUpFragment.class.getSimpleName(), true, true);
    }

    /**
     * Scans a finger and, once it is recognised, signs in again with the credentials stored at the
     * last sign-in (LoginPresenter.submitLogin). Without a ready sensor nothing starts
     * (FingerprintLoginHelper.isFingerprintReady tells the user why).
     */
    @Override
    public void startFingerprintLogin() {
        // The fingerprint API exists only from API 23 (M); on older devices this call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The system service can be absent, so a null manager also ends here, before any dialog is
        // built.
        final FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !new FingerprintLoginHelper().isFingerprintReady(this)) {
            return;
        }
        // The dialog's only button is labelled cancel, so pressing it just dismisses the dialog.
        SweetAlertDialog fingerprintDialog = new SweetAlertDialog(this)
                .setTitleText(getString(StringResources.fingerprint_authentication))
                .setContentText(getString(StringResources.place_your_finger_on_sensor))
                .setConfirmText(getString(StringResources.cancel));
        final FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(fingerprintManager, this, fingerprintDialog, null);
        // Dismissal decides the outcome. If ConfigHelper records the finger as authenticated, sign
        // in again. Otherwise, for example when the user cancels, the running scan is cancelled.
        fingerprintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ConfigHelper.isFingerprintAuthenticated(SignInSignUpActivity.this)) {
                    new LoginPresenter(SignInSignUpActivity.this, null).submitLogin();
                } else {
                    fingerprintAuthCallback.cancelAuthentication();
                }
            }
        });
        // The listener is set before the scan starts, so a dismissal caused by the callback is
        // already handled.
        fingerprintAuthCallback.startAuthentication(fingerprintManager, null);
        fingerprintDialog.show();
    }

    /**
     * Close: back to the calling screen without signing in.
     */
    @Override
    public void goBack() {
        // The calling screen started this one for a result; RESULT_CANCELED tells it no sign-in
        // happened.
        setResult(RESULT_CANCELED);
        finish();
    }
}
