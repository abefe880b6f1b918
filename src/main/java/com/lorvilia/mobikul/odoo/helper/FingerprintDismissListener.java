/*
 * Finishes the fingerprint flow when the finger dialog closes. A close without authentication
 * cancels the pending scan. An authenticated close writes the stored fingerprint data back through
 * ConfigHelper. Both cases then go on to the helper's navigateAfterLogin, using the data kept by
 * the confirm listener.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.content.DialogInterface;

import com.lorvilia.mobikul.odoo.fingerprint.FingerprintAuthCallback;

class FingerprintDismissListener implements DialogInterface.OnDismissListener {
    final FingerprintDialogConfirmListener listener;
    final FingerprintAuthCallback authCallback;

    FingerprintDismissListener(FingerprintDialogConfirmListener listener, FingerprintAuthCallback authCallback) {
        this.listener = listener;
        this.authCallback = authCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!ConfigHelper.isFingerprintAuthenticated(listener.context)) {
            authCallback.cancelAuthentication();
        } else {
            ConfigHelper.setFingerprintData(listener.context, ConfigHelper.getFingerprintData(listener.context));
        }
        listener.helper.navigateAfterLogin(listener.context, listener.loginResponse, listener.loginRequestData, listener.signUpResponse, listener.signUpData);
    }
}
