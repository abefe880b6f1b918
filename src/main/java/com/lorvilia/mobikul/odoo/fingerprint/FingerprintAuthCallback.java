package com.lorvilia.mobikul.odoo.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.databinding.FingerprintBinding;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Runs one fingerprint scan and shows its progress in the scanning dialog (or, when given, in the
 * fingerprint layout's text). A recognised finger marks the scan as passed
 * (ConfigHelper.isFingerprintAuthenticated) and closes the dialog, whose dismiss listener then
 * carries on; a dialog closed before that stops the scan with cancelAuthentication.
 * A signed-in customer's scan keeps their credentials (the login token) as the fingerprint data
 * and switches fingerprint login on; a scan with no one signed in (fingerprint sign-in) hands the
 * kept fingerprint data back as the login token.
 */
@TargetApi(Build.VERSION_CODES.M)
@SuppressWarnings("deprecation")
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    private final Context context;
    private final SweetAlertDialog dialog;
    private final FingerprintBinding binding;
    private CancellationSignal cancellationSignal;

    /**
     * @param fingerprintManager the manager the scan runs on (startAuthentication is handed it)
     * @param dialog             the scanning dialog, closed when the finger is recognised
     * @param binding            the fingerprint layout whose text shows the scan's messages, or null
     *                           to show them in the dialog
     */
    public FingerprintAuthCallback(FingerprintManager fingerprintManager, Context context, SweetAlertDialog dialog, FingerprintBinding binding) {
        this.context = context;
        this.dialog = dialog;
        this.binding = binding;
    }

    /**
     * Starts listening for a finger; until one is recognised the scan counts as not passed.
     */
    public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        // Reset before the scan starts, so a pass left from an earlier scan cannot count for this
        // one.
        ConfigHelper.setFingerprintAuthenticated(context, false);
        // A fresh signal for each scan, because a CancellationSignal stays cancelled once
        // cancelled.
        cancellationSignal = new CancellationSignal();
        // Flags 0 and no handler, so the callbacks arrive on the main thread.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    /**
     * Stops a scan still running.
     */
    public void cancelAuthentication() {
        // A null signal means no scan is running (none started, already ended or already
        // cancelled). The call then does nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The scan is over, so a later cancelAuthentication does nothing.
        cancellationSignal = null;
        if (ConfigHelper.getAuthToken(context).isEmpty()) {
            ConfigHelper.setAuthToken(context, ConfigHelper.getFingerprintData(context));
        } else {
            ConfigHelper.setFingerprintData(context, ConfigHelper.getAuthToken(context));
            ConfigHelper.setFingerprintLoginEnabled(context, true);
        }
        // Set after the token and fingerprint data are stored and before the dismiss. The dismiss
        // listener then sees a finished scan.
        ConfigHelper.setFingerprintAuthenticated(context, true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger was not recognised but the scan keeps running, so the signal is kept.
        showMessage(context.getString(StringResources.fingerprint_error));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        showMessage(helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // The scan has ended (also after cancelAuthentication); the user closes the dialog.
        cancellationSignal = null;
        showMessage(errString);
    }

    private void showMessage(CharSequence message) {
        // When both are given, the layout's text gets the message and the dialog's text is left
        // alone.
        if (binding != null) {
            binding.fingerprintText.setText(message);
        } else if (dialog != null) {
            dialog.setContentText(String.valueOf(message));
        }
    }
}
