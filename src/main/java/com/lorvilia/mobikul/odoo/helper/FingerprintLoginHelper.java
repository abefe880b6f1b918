/*
 * Offers fingerprint login after a successful sign-in or sign-up, then finishes that flow. When
 * fingerprint hardware exists, promptFingerprintLogin shows a non-cancelable OK/Cancel dialog;
 * Cancel, or missing hardware, disables the feature and calls navigateAfterLogin at once. OK goes
 * through FingerprintDialogConfirmListener, which calls isFingerprintReady, then generateKey, then
 * initCipher on this same instance. The keyStore and cipher fields carry state between those
 * calls, so that order is required. navigateAfterLogin stores the session and leaves the screen,
 * using either the login result or the sign-up result.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpResponse;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import cn.pedant.SweetAlert.SweetAlertDialog;

@SuppressWarnings("deprecation")
public class FingerprintLoginHelper {
    /**
     * Assigned only in generateKey. initCipher loads it, so it stays null until generateKey has
     * run on this instance.
     */
    private KeyStore keyStore;
    /**
     * Package-private so the confirm listener can wrap it in a CryptoObject once initCipher has
     * returned true.
     */
    Cipher cipher;

    public void promptFingerprintLogin(final Context context, final LoginResponse loginResponse, final LoginRequestData loginRequestData, final SignUpResponse signUpResponse, final SignUpData signUpData) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) context
                .getSystemService(Context.FINGERPRINT_SERVICE);

        // Only hardware presence is checked here. Permission, enrolment and lock-screen security
        // are checked by isFingerprintReady after the user presses OK.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
            final SweetAlertDialog dialog = new SweetAlertDialog(context)
                    .setTitleText(context.getString(StringResources.fingerprint_login_header))
                    .setContentText(context.getString(StringResources.ask_for_fingerprint_login))
                    .setConfirmText(context.getString(StringResources.ok))
                    .setCancelText(context.getString(StringResources.cancel))
                    .setConfirmClickListener(new FingerprintDialogConfirmListener(this, context, fingerprintManager, loginResponse, loginRequestData, signUpResponse, signUpData))
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            ConfigHelper.setFingerprintEnabled(context, false);
                            navigateAfterLogin(context, loginResponse, loginRequestData, signUpResponse, signUpData);
                        }
                    });
            // With cancelable off, Back and outside taps do nothing, so the dialog closes only
            // through its OK or Cancel button.
            dialog.setCancelable(false);
            dialog.show();
            ImageView iv = new ImageView(context);
            iv.setImageDrawable(context.getResources().getDrawable(DrawableRes.ic_fp_40px));
            LinearLayout dialogLayout = dialog.findViewById(ViewIds.loading);

            // the fingerprint icon goes in front of the content text
            int index = dialogLayout.indexOfChild(dialogLayout.findViewById(ViewIds.content_text)) - 1;

            // Worked example: if the content text is child 3, index is 2. The icon takes slot 2,
            // and the former child 2 and the content text shift to 3 and 4. If the content text
            // were child 0, index -1 makes addView append the icon at the end.
            dialogLayout.addView(iv, index);

        } else {
            ConfigHelper.setFingerprintEnabled(context, false);
            navigateAfterLogin(context, loginResponse, loginRequestData, signUpResponse, signUpData);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            // AES/CBC/PKCS7 matches the block mode and padding the key is generated with in
            // generateKey.
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException e) {
            return false;
        }
        try {
            keyStore.load(null);
            // The lookup alias is the same string given to KeyGenParameterSpec.Builder in
            // generateKey; that shared alias is what connects the stored key to this cipher.
            SecretKey key = (SecretKey) keyStore.getKey("AndroidKeyStore", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerprintReady(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);


        int resourceId;
        // Checks run in order: permission, API level, enrolled fingerprints, secure lock screen.
        // The first failure shows its own toast and the method returns false. Below API 23, or if
        // either system service is missing, it returns false with no message.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            resourceId = StringResources.no_fingerprint_permission;
            com.muddzdev.styleabletoastlibrary.StyleableToast.makeText(context, context.getString(resourceId), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager != null && keyguardManager != null) {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    resourceId = StringResources.no_fingerprint_registered;
                    com.muddzdev.styleabletoastlibrary.StyleableToast.makeText(context, context.getString(resourceId), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                } else if (!keyguardManager.isKeyguardSecure()) {
                    resourceId = StringResources.no_lock_screen_security;
                    com.muddzdev.styleabletoastlibrary.StyleableToast.makeText(context, context.getString(resourceId), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void generateKey() {
        try {
            // Exceptions in this method are ignored. If the generator cannot be obtained,
            // keyGenerator stays null and key creation below is skipped.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
        }
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
        }
        try {
            keyStore.load(null);
            if (keyGenerator != null) {
                // The key requires user authentication, so a cipher using it works only after a
                // fingerprint match. Generating again under the same alias replaces the earlier
                // key.
                keyGenerator.init(
                        new
                                KeyGenParameterSpec.Builder("AndroidKeyStore",
                                KeyProperties.PURPOSE_ENCRYPT |
                                        KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(
                                        KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build());
                keyGenerator.generateKey();
            }
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
        }

    }

    public void navigateAfterLogin(Context context, LoginResponse loginResponse, LoginRequestData loginRequestData, SignUpResponse signUpResponse, SignUpData signUpData) {
        // The login result takes priority when both are given. The sign-up branch reads
        // signUpData's password, so signUpData must be non-null there. If both responses are null,
        // nothing happens.
        if (loginResponse != null && loginRequestData != null) {
            AnalyticsHelper.logLogin(context, loginResponse.getCustomerId(), ConfigHelper.getLoginToken(context));
            loginResponse.updateSharedPref(context, loginRequestData.getPassword());
            com.muddzdev.styleabletoastlibrary.StyleableToast.makeText(context, context.getString(StringResources.login_successful_message), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
            // The login path ends the screen with RESULT_OK for its caller. The sign-up path below
            // starts a fresh home task and finishes the current Activity. Both need an Activity
            // context.
            ActivityNavigator.finishLogin(context);
        } else if (signUpResponse != null) {
            AnalyticsHelper.logLogin(context, signUpResponse.getCustomerId(), ConfigHelper.getLoginToken(context));
            signUpResponse.getLogin().updateSharedPref(context, signUpData.getPassword());
            ActivityNavigator.navigateToHome(context, signUpResponse.getHomePageResponse());
            ((Activity) context).finish();

        }
    }
}
