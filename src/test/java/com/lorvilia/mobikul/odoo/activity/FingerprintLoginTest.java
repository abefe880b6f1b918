/*
 * Runs password sign-in through the account tab's chooser on a device that supports fingerprints,
 * with a sensor, one enrolled finger, a secure lock screen and a registered key store provider.
 * The tests check the offer dialog shown after sign-in, a scan that turns fingerprint login on
 * and, after logging out, a sign-in by fingerprint. setUp registers the provider under the
 * "AndroidKeyStore" name and tearDown removes it. openChooser saves the chooser's intent in
 * chooserRequest so that the home screen can later receive the chooser's result. signIn fills and
 * submits the login form, offer waits for the fingerprint dialog and scan makes the sensor report
 * a match.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.LoginFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Security;

import devicekeystore.AndroidKeyStoreProvider;
import storeserver.StoreServer;

/**
 * J18 fingerprint login offered after sign-in, J19 fingerprint sign-in after a log-out, against the
 * store server stand-in, with Robolectric's fingerprint sensor and lock screen and the key store
 * stand-in as the device.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    private StoreServer server;
    private Application app;
    /** The intent the account tab started the chooser with. */
    private Intent chooserRequest;

    @Before
    public void setUp() throws Exception {
        server = StoreServer.start();
        // Security.addProvider does nothing when a provider of the same name is already installed,
        // so any existing one is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        app = RuntimeEnvironment.getApplication();
        // Together with detected hardware, one enrolled finger and a secure lock screen, this
        // covers the device conditions the fingerprint tests set up. The no-sensor test changes
        // only the hardware flag.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removed so that later tests in the same JVM do not keep this provider.
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void acceptedOfferAndScanSwitchFingerprintLoginOnThenAScanSignsInAfterLogOut() {
        HomeActivity home = AppDriver.startAtHome();
        SignInSignUpActivity chooser = openChooser(home);
        signIn(chooser);

        // Accepting the offer leads to a prompt that asks for a finger before the setting is
        // turned on.
        click(offer(), cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("Place your finger on the sensor", text(ShadowDialog.getLatestDialog(), cn.pedant.SweetAlert.R.id.content_text));
        scan();
        // The chooser finishes once the scan is accepted, and the setting is already stored by
        // then.
        AppDriver.idleUntil(chooser::isFinishing);
        assertTrue(ConfigHelper.isFingerprintLoginEnabled(app));
        // Robolectric does not pass results between activities, so the chooser's result code and
        // data are handed to the home screen with the request intent saved earlier.
        shadowOf(home).receiveResult(chooserRequest, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Switching to another tab and back reloads the account tab, which now greets the
        // signed-in customer.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home.getWindow().getDecorView()).contains("Hello, Dana Demo"));

        // J19: log out with the account tab's row
        AppDriver.viewWithText(home.getWindow().getDecorView(), "Log out").performClick();
        AppDriver.idleUntil(() -> !ConfigHelper.isLoggedIn(app));
        // Logging out restarts the app at the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A new home screen and chooser show the fingerprint icon, because fingerprint login is
        // still enabled.
        SignInSignUpActivity again = openChooser(AppDriver.startAtHome());
        View icon = fingerprintIcon(again);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        scan();
        Intent next = nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dana Demo", ConfigHelper.getCustomerName(app));
        // Two requests: the password sign-in and the fingerprint sign-in both go through the login
        // endpoint.
        assertEquals(2, server.requests("/api/login"));
        assertTrue(AppDriver.visibleTexts(AppDriver.showHome(next).binding.bottomBar).contains("Account"));
    }

    @Test
    public void declinedOfferLeavesFingerprintLoginOff() {
        SignInSignUpActivity chooser = openChooser(AppDriver.startAtHome());
        signIn(chooser);

        // Declining the offer keeps the customer signed in but leaves fingerprint login off, so
        // the chooser hides the icon.
        click(offer(), cn.pedant.SweetAlert.R.id.cancel_button);
        AppDriver.idleUntil(chooser::isFinishing);
        assertTrue(ConfigHelper.isLoggedIn(app));
        assertFalse(ConfigHelper.isFingerprintLoginEnabled(app));
        assertEquals(View.GONE, fingerprintIcon(openChooser(AppDriver.startAtHome())).getVisibility());
    }

    @Test
    public void withoutSensorNoOfferAndFingerprintLoginStaysOff() {
        // Turned off before the chooser opens, so sign-in never sees a sensor.
        sensor().setIsHardwareDetected(false);
        SignInSignUpActivity chooser = openChooser(AppDriver.startAtHome());
        signIn(chooser);

        AppDriver.idleUntil(chooser::isFinishing);
        assertTrue(ConfigHelper.isLoggedIn(app));
        assertFalse(ConfigHelper.isFingerprintLoginEnabled(app));
        // Passes when no SweetAlert dialog is showing at all, which covers the offer dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the account tab as a guest and opens the sign-in / sign-up chooser it starts. */
    private SignInSignUpActivity openChooser(HomeActivity home) {
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // Saved here so the result the chooser sends back can be routed to this home screen.
        chooserRequest = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SignInSignUpActivity.class, chooserRequest).setup().get();
    }

    /** Chooser's sign-in button, then the seeded customer's email and password in the form, then log in. */
    private void signIn(SignInSignUpActivity chooser) {
        ((ViewGroup) chooser.binding.button.getParent()).getChildAt(1).performClick();
        // Waits for both the fragment and its binding, because the fields are reached through the
        // binding.
        AppDriver.idleUntil(() -> loginForm(chooser) != null && loginForm(chooser).binding != null);
        LoginFragment form = loginForm(chooser);
        form.binding.emailInput.setText("demo@example.com");
        form.binding.passwordInput.setText("demo1234");
        form.binding.loginButton.performClick();
    }

    private static LoginFragment loginForm(Activity activity) {
        // The login form is added under its class's simple name as the tag.
        return (LoginFragment) ((SignInSignUpActivity) activity).getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
    }

    /** Waits for the fingerprint offer after the sign-in answer. */
    private Dialog offer() {
        // Matches on the dialog's title so that another dialog, shown before the offer, does not
        // end the wait.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Sign in with fingerprint".equals(text(ShadowDialog.getLatestDialog(), cn.pedant.SweetAlert.R.id.title_text)));
        return ShadowDialog.getLatestDialog();
    }

    /** A recognised finger on the sensor. */
    private void scan() {
        // Reports a match to the callback the app passed when it started listening for a finger.
        sensor().authenticationSucceeds();
    }

    private ShadowFingerprintManager sensor() {
        // Shadow.extract gives Robolectric's controls for the app's fingerprint manager.
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    private static View fingerprintIcon(SignInSignUpActivity chooser) {
        // The fingerprint icon is the one image view among the sign-in button's sibling views.
        ViewGroup buttons = (ViewGroup) chooser.binding.button.getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof AppCompatImageView) {
                return buttons.getChildAt(i);
            }
        }
        // Fails with a clear message instead of a null view when the row holds no image view.
        throw new AssertionError("no fingerprint icon on the chooser");
    }

    private Intent nextStartedActivity() {
        // A one-cell array lets the lambda keep the intent that the poll removes from the queue.
        Intent[] next = new Intent[1];
        AppDriver.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the work that the click posted to the main looper, so the next dialog is ready
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
