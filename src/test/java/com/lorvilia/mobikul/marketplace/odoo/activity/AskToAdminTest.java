/*
 * Runs the ask-the-admin journey against a new store server for each test. A signed-in seller
 * opens the form from the account tab, fills in the title and description, and sends them; the
 * test then checks the question stored under that customer on the server. A second case checks
 * that an empty title or a one-space description stops the form with that field's error, and that
 * no request reaches the server. openForm holds the shared steps from the home screen to the form
 * activity.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storeserver.StoreServer;

/**
 * J47 the seller asks the admin a question from the account tab's row, and the form's errors.
 */
@RunWith(RobolectricTestRunner.class)
public class AskToAdminTest {
    /**
     * A new server is started for each test, so the request counts and stored questions read below
     * come from that test alone.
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
    public void sellerSendsTheQuestionAndTheScreenCloses() {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        AppDriver.<TextView>viewWithText(screen, "Title").setText("Payout date");
        AppDriver.<TextView>viewWithText(screen, "Description").setText("When is this month's payout?");
        AppDriver.viewWithText(screen, "Send").performClick();
        // Sending finishes the form, so waiting on isFinishing lets the request complete before
        // the dialog and the server are checked.
        AppDriver.idleUntil(form::isFinishing);
        // The dialog texts are passed as the message, so a failure shows which texts were actually
        // there.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("Your question has been sent to the admin."));

        // The first entry of the customer's questions array on the server is expected to be the
        // question just sent.
        JsonObject question = server.customer("mia@maple.example.com").getAsJsonArray("questions").get(0).getAsJsonObject();
        assertEquals("Payout date", question.get("title").getAsString());
        assertEquals("When is this month's payout?", question.get("body").getAsString());
    }

    @Test
    public void emptyTitleOrDescriptionShowsItsFieldsError() {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        TextView title = AppDriver.viewWithText(screen, "Title");
        TextView description = AppDriver.viewWithText(screen, "Description");
        // Only the description is filled, so only the title gets an error and the description's
        // error stays null.
        description.setText("When is this month's payout?");
        AppDriver.viewWithText(screen, "Send").performClick();
        assertEquals("Title is required", String.valueOf(title.getError()));
        assertNull(description.getError());

        title.setText("Payout date");
        // A single space must count as an empty description.
        description.setText(" ");
        AppDriver.viewWithText(screen, "Send").performClick();
        assertEquals("Description is required", String.valueOf(description.getError()));
        // Neither tap reached the server, because validation stopped the form both times.
        assertEquals(0, server.requests("/api/marketplace/asktoadmin"));
    }

    /** Signs the seeded seller in, taps the account tab's "Ask the admin" row and opens the form it starts. */
    private static Activity openForm() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, "mia@maple.example.com", "maple1234");
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // The account tab's rows appear after the sign-in, so the tap waits until the row's text
        // is visible.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home.getWindow().getDecorView()).contains("Ask the admin"));
        AppDriver.viewWithText(home.getWindow().getDecorView(), "Ask the admin").performClick();
        // The tap only records the started intent, so the form activity is built from that intent
        // and set up here.
        Activity form = Robolectric.buildActivity(AskToAdminActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppDriver.idleUntil(() -> true);
        return form;
    }
}
