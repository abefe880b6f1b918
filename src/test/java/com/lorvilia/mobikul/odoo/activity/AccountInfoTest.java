/*
 * Signs a customer in through the launcher and the real sign-in form, opens the account info
 * screen from the account tab, and taps its rows. It checks both the texts shown and what the
 * StoreServer recorded for that customer. openAccountInfo builds the screen from the intent home
 * queued; tap and texts then work on that screen's window. The personal data test changes the
 * server's request state partway through, so the same check row shows a different message.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import storeserver.StoreServer;

/**
 * J30 resend the verification link, J31 deactivate the account and J32 personal data, on the account
 * info screen that a signed-in customer opens from the account tab; and their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    private StoreServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
        // The application supplies the login state, the queue of started activities, the granted
        // permissions and the download manager.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unverifiedCustomerResendsTheVerificationLink() {
        CustomerBaseActivity screen = openAccountInfo("noor@example.com", "noor1234");

        tap(screen, "Resend verification link");
        // For an unverified customer the answer appears as text on the screen. The verified case
        // below answers in a dialog instead.
        AppDriver.idleUntil(() -> texts(screen).contains("We have sent a link to verify your email to noor@example.com."));

        // The server counts verification mails per customer, and one tap must send exactly one.
        assertEquals(1, server.customer("noor@example.com").get("verificationsSent").getAsInt());
    }

    @Test
    public void verifiedCustomerIsToldTheEmailIsVerifiedAlready() {
        CustomerBaseActivity screen = openAccountInfo("demo@example.com", "demo1234");

        tap(screen, "Resend verification link");
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Your email demo@example.com is verified already."));

        // The field is absent altogether, so no mail was ever recorded.
        assertFalse(server.customer("demo@example.com").has("verificationsSent"));
    }

    @Test
    public void deactivatedCustomerIsLoggedOutAndCanNotSignInAgain() {
        CustomerBaseActivity screen = openAccountInfo("demo@example.com", "demo1234");

        tap(screen, "Deactivate temporarily");
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Do you want to deactivate your account?"));
        // The confirm dialog is a SweetAlert dialog, so its button is found by that library's id.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Logout is complete once the app's stored login is cleared.
        AppDriver.idleUntil(() -> !ConfigHelper.isLoggedIn(app));

        // The app restarts at the splash screen; that intent is taken from the application's
        // queue.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("temporary", server.customer("demo@example.com").get("deactivated").getAsString());
        // Clearing the queue makes startAtHome read the intent the new splash starts, not an older
        // one.
        shadowOf(app).clearNextStartedActivities();
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.viewWithText(home.binding.bottomBar, "Sign in").performClick();
        // The sign-in is done by hand because AppDriver.signInThrough waits for the sign-in screen
        // to finish. A refused sign-in never finishes it, so that helper would time out.
        SignInSignUpActivity chooser = Robolectric.buildActivity(SignInSignUpActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        AppDriver.viewWithText(chooser.getWindow().getDecorView(), "Sign in").performClick();
        AppDriver.idleUntil(() -> chooser.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null);
        View form = chooser.getSupportFragmentManager().findFragmentByTag("LoginFragment").getView();
        AppDriver.<TextView>viewWithText(form, "Email or username").setText("demo@example.com");
        AppDriver.<TextView>viewWithText(form, "Password").setText("demo1234");
        AppDriver.viewWithText(form, "Sign in").performClick();
        // The refusal appears as a dialog, and the customer stays signed out.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("This account has been deactivated."));
        assertFalse(ConfigHelper.isLoggedIn(app));
    }

    @Test
    public void cancelledDeactivationKeepsTheAccount() {
        CustomerBaseActivity screen = openAccountInfo("demo@example.com", "demo1234");

        tap(screen, "Deactivate permanently");
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Do you want to deactivate your account?"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Runs the main looper once, so any request the cancel started has been sent before the
        // count is read.
        AppDriver.idleUntil(() -> true);

        assertEquals(0, server.requests("/api/account/deactivate"));
        assertNull(server.customer("demo@example.com").get("deactivated"));
        assertTrue(ConfigHelper.isLoggedIn(app));
    }

    @Test
    public void requestedPersonalDataIsDownloadedIntoDownloadsOnceTheServerHasIt() throws Exception {
        CustomerBaseActivity screen = openAccountInfo("demo@example.com", "demo1234");

        tap(screen, "Request my personal data");
        // The first tap only files the request; the screen says so.
        AppDriver.idleUntil(() -> texts(screen).contains("We are preparing your personal data; check its state here later."));
        tap(screen, "Check my personal data request");
        // Before the server marks the data ready, checking the request says it is being prepared
        // and offers no download row.
        AppDriver.idleUntil(() -> texts(screen).contains("We are preparing your personal data; you can download it here once it is ready."));
        assertFalse(texts(screen).contains("Download my personal data"));
        // Moves the request to ready on the server, so the next check offers the download.
        server.dataReady("demo@example.com");
        tap(screen, "Check my personal data request");
        AppDriver.idleUntil(() -> texts(screen).contains("Download my personal data"));
        // The permission is granted before the tap, so no permission prompt comes between the tap
        // and the download request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, "Download my personal data");

        // Robolectric's download manager records requests without fetching them, so the test reads
        // the request back.
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // baseUrl ends with a slash, so the path is appended without a leading one.
        assertEquals(server.baseUrl() + "api/account/data/1", request.getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AccountInfo").getPath(),
                request.getDestination().getPath());
        // The file's contents are fetched from the same address to confirm they are this
        // customer's data.
        try (InputStream file = new URL(request.getUri().toString()).openStream()) {
            assertTrue(new String(file.readAllBytes(), StandardCharsets.UTF_8).contains("\"email\":\"demo@example.com\""));
        }
    }

    /** Signs in from the app's start and opens the account tab's account info screen. */
    private CustomerBaseActivity openAccountInfo(String email, String password) {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, email, password);
        // Selects Home and then Account so the account tab is shown after sign-in.
        AppDriver.viewWithText(home.binding.bottomBar, "Home").performClick();
        AppDriver.viewWithText(home.binding.bottomBar, "Account").performClick();
        AppDriver.idleUntil(() -> texts(home).contains("Account info"));
        AppDriver.viewWithText(home.getWindow().getDecorView(), "Account info").performClick();
        // Built from the intent the Account info row queued on home.
        CustomerBaseActivity screen = Robolectric.buildActivity(CustomerBaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the looper once, so the screen's first load has been handled before the caller taps
        // it.
        AppDriver.idleUntil(() -> true);
        return screen;
    }

    private static void tap(android.app.Activity screen, String label) {
        AppDriver.viewWithText(screen.getWindow().getDecorView(), label).performClick();
    }

    private static List<String> texts(android.app.Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView());
    }

}
