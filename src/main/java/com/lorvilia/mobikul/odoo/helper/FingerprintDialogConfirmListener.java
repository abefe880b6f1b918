/*
 * Handles the OK press on the fingerprint-login offer. It closes the offer and, when the device is
 * ready, creates a key, opens a non-cancelable "place your finger" dialog and starts
 * authentication with the helper's cipher. From then on, FingerprintDismissListener finishes the
 * flow when that dialog closes. If readiness or cipher setup fails, fingerprint login is switched
 * off and the helper's navigateAfterLogin runs here. The fields keep the login or sign-up data, so
 * the dismiss listener can finish the same flow later.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.fingerprint.FingerprintAuthCallback;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FingerprintDialogConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final Context context;
    final FingerprintManager fingerprintManager;
    /**
     * Either loginResponse with loginRequestData, or signUpResponse with signUpData, drives
     * navigateAfterLogin; the other pair may be null.
     */
    final LoginResponse loginResponse;
    final LoginRequestData loginRequestData;
    final SignUpResponse signUpResponse;
    final SignUpData signUpData;
    final FingerprintLoginHelper helper;

    FingerprintDialogConfirmListener(FingerprintLoginHelper helper, Context context, FingerprintManager fingerprintManager, LoginResponse loginResponse, LoginRequestData loginRequestData, SignUpResponse signUpResponse, SignUpData signUpData) {
        this.helper = helper;
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.loginResponse = loginResponse;
        this.loginRequestData = loginRequestData;
        this.signUpResponse = signUpResponse;
        this.signUpData = signUpData;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if (helper.isFingerprintReady(context)) {
            // generateKey must run before initCipher, because it assigns the helper's keyStore,
            // which initCipher loads.
            helper.generateKey();
            SweetAlertDialog fingerprintDialog = new SweetAlertDialog(context).setContentText(context.getString(StringResources.place_your_finger_on_sensor))
                    .setTitleText(context.getString(StringResources.fingerprint_authentication)).setConfirmText(context.getString(StringResources.cancel)).showCancelButton(false);

            final FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(fingerprintManager, context, fingerprintDialog, null);
            // Closing the finger dialog hands control to FingerprintDismissListener, which calls
            // navigateAfterLogin itself. That is why this path returns below instead of
            // navigating.
            fingerprintDialog.setOnDismissListener(new FingerprintDismissListener(this, fingerprintAuthCallback));
            fingerprintDialog.setCancelable(false);
            if (helper.initCipher()) {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(helper.cipher);
                fingerprintAuthCallback.startAuthentication(fingerprintManager, cryptoObject);
                fingerprintDialog.show();
                // The return skips the fallback below, so navigation happens only once, from the
                // dismiss listener.
                return;
            } else {
                com.muddzdev.styleabletoastlibrary.StyleableToast.makeText(context, context.getString(StringResources.fingerprint_error), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
            }
        }
        // Reached when the device is not ready or the cipher could not be initialised: fingerprint
        // login is turned off and the user goes on without it.
        ConfigHelper.setFingerprintEnabled(context, false);
        helper.navigateAfterLogin(context, loginResponse, loginRequestData, signUpResponse, signUpData);
    }
}
