/*
 * Runs the become-a-seller journey from the marketplace landing page's join button, with the
 * sw600dp qualifier that the landing page needs. A signed-in customer picks a country, enters a
 * profile URL, reads the terms in a dialog, accepts them and sends the request, which the server
 * keeps under that customer. A guest tapping the same button gets the sign-up fragment instead,
 * and choosing to be a seller there shows the profile URL field. An empty URL or unaccepted terms
 * block sending. openForm holds the shared path to the form, and each test gets its own server.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storeserver.StoreServer;

/**
 * J43 becoming a seller from the landing page's join button: a signed-in customer's request with its
 * terms, a guest's sign-up form with the seller choice, and the form's errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class BecomeSellerTest {
    /**
     * A new server per test keeps the request count checked in the error case at zero unless that
     * test sends something.
     */
    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedInCustomerReadsTheTermsAndSendsTheRequest() {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        // Spinner position 2 is expected to arrive as countryId "3", so in the seeded country list
        // the positions and the ids differ by one.
        AppDriver.firstOf(screen, Spinner.class).setSelection(2);
        AppDriver.<TextView>viewWithText(screen, "Profile URL").setText("danas-corner");
        AppDriver.viewWithText(screen, "Terms and conditions").performClick();
        // The terms load asynchronously, so the test waits until a dialog exists and holds a
        // WebView before reading it.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && termsIn(ShadowDialog.getLatestDialog()) != null);
        WebView terms = termsIn(ShadowDialog.getLatestDialog());
        // The terms HTML goes through loadDataWithBaseURL, which the shadow records, so its data
        // must hold the seeded terms text.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("Orders are binding once confirmed."));
        ShadowDialog.getLatestDialog().dismiss();

        // Ticking the terms is required; without it, sending only shows the error checked in the
        // last test.
        AppDriver.viewWithText(screen, "I accept the terms and conditions").performClick();
        AppDriver.viewWithText(screen, "Send").performClick();
        // Success finishes the form and shows the thank-you toast.
        AppDriver.idleUntil(form::isFinishing);
        assertEquals("Thank you! Your request to become a seller has been sent for approval.", ShadowToast.getTextOfLatestToast());
        // The server keeps the request as the customer's sellerRequest, with the profile URL and
        // the country id as strings.
        JsonObject request = server.customer("demo@example.com").getAsJsonObject("sellerRequest");
        assertEquals("danas-corner", request.get("profileURL").getAsString());
        assertEquals("3", request.get("countryId").getAsString());
    }

    @Test
    public void guestGetsTheSignUpFormWithTheSellerChoice() {
        // No one is signed in, so the join button opens the sign-up form rather than the request
        // form.
        Activity landing = AppDriver.openLanding(AppDriver.startAtHome());
        AppDriver.viewWithText(landing.getWindow().getDecorView(), "Become a seller").performClick();
        // The sign-up fragment is looked up by tag in the landing's framework fragment manager,
        // not the support one.
        AppDriver.idleUntil(() -> landing.getFragmentManager().findFragmentByTag("SignUpFragment") != null);
        View signUp = landing.getFragmentManager().findFragmentByTag("SignUpFragment").getView();
        assertTrue(AppDriver.visibleTexts(signUp).contains("Sign up"));
        AppDriver.viewWithText(signUp, "Become a seller").performClick();
        AppDriver.idleUntil(() -> true);
        // This last lookup is the check that choosing to be a seller now shows the Profile URL
        // field.
        AppDriver.viewWithText(signUp, "Profile URL");
    }

    @Test
    public void emptyProfileUrlAndUnacceptedTermsShowTheFormsErrors() {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        // With both the URL and the terms missing, the profile URL error is the one shown first.
        AppDriver.viewWithText(screen, "Send").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Profile URL is required"));

        AppDriver.<TextView>viewWithText(screen, "Profile URL").setText("danas-corner");
        // Once the URL is filled, sending shows the terms error instead.
        AppDriver.viewWithText(screen, "Send").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please accept the terms and conditions"));
        // Neither attempt reached the become-seller endpoint.
        assertEquals(0, server.requests("/api/marketplace/becomeseller"));
    }

    private static WebView termsIn(Dialog dialog) {
        // Gives the first WebView in the dialog's window; the wait in the first test polls this.
        return AppDriver.firstOf(dialog.getWindow().getDecorView(), WebView.class);
    }

    /** Signs the demo customer in, taps the landing page's join button and opens the form, once its countries are there. */
    private static Activity openForm() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        Activity landing = AppDriver.openLanding(home);
        AppDriver.viewWithText(landing.getWindow().getDecorView(), "Become a seller").performClick();
        Activity form = Robolectric.buildActivity(BecomeSellerActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        // The countries arrive from the server after the form starts, so the test waits for the
        // spinner's adapter before any selection is made.
        AppDriver.idleUntil(() -> AppDriver.firstOf(form.getWindow().getDecorView(), Spinner.class).getAdapter() != null);
        return form;
    }
}
