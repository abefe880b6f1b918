/*
 * Robolectric tests of the shopping bag screen. Before each test a store server is started, the
 * home activity opens, the demo customer signs in and intents recorded so far are cleared. As a
 * result, the first getNextStartedActivity in a test sees only what that test started. bagWith
 * fills the bag through product pages and builds the BagActivity from the intent the last page
 * records. Each test then taps through the bag and checks both its visible texts and the server's
 * stored bag lines.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storeserver.StoreServer;

/**
 * J16 the shopping bag: its lines and totals, each line's actions, clear bag, continue shopping and
 * checkout, the quantity rules and the empty bag, against the store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {
    private StoreServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        // Clears the intents started by sign-in, so later checks of the next started activity see
        // only the test's own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bagShowsBothProductsAndTheirTotalsAndEachActionChangesIt() {
        BagActivity bag = bagWith("Chef's Knife", "Wool Scarf");
        // Subtotal $53.00 is $34.00 + $19.00. Tax is 8% of that, $4.24, giving a grand total of
        // $57.24.
        assertShows(bag, "Chef's Knife", "$39.00", "$34.00", "13% off", "Wool Scarf", "$19.00", "Items(2)",
                "Subtotal", "$53.00", "Tax (8%)", "$4.24", "Grand total", "$57.24", "Total: $57.24");
        assertEquals("2", AppDriver.bagBadge(bag));
        tap(bag, "Checkout");
        // Checkout is only recorded as an intent, so the bag stays the current screen for the
        // steps below.
        assertEquals(CheckoutActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());

        ((ViewGroup) row(bag, "Chef's Knife").getChildAt(0)).getChildAt(0).performClick();
        Intent product = shadowOf(bag).getNextStartedActivity();
        assertEquals("32", product.getStringExtra("PRODUCT_ID"));

        AppDriver.viewWithText(row(bag, "Wool Scarf"), "Qty: 1").performClick();
        AppDriver.idleUntil(() -> true);
        // Picking 3 in the quantity dialog makes the subtotal $34.00 + 3 × $19.00 = $91.00, and
        // the server line for product 211 becomes 3.
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3").performClick();
        AppDriver.idleUntil(() -> texts(bag).contains("$91.00"));
        assertEquals(3, qty("211"));

        decrease(row(bag, "Wool Scarf"));
        // One step down gives $34.00 + 2 × $19.00 = $72.00.
        AppDriver.idleUntil(() -> texts(bag).contains("$72.00"));
        assertTrue(texts(bag).contains("Qty: 2"));
        assertEquals(2, qty("211"));

        AppDriver.viewWithText(row(bag, "Chef's Knife"), "Remove").performClick();
        AppDriver.idleUntil(() -> !texts(bag).contains("Chef's Knife"));
        assertEquals(1, bag().size());
        // The badge still reads 2 because the remaining line holds quantity 2.
        assertEquals("2", AppDriver.bagBadge(bag));

        tap(bag, "Empty bag");
        AppDriver.idleUntil(() -> texts(bag).contains("Your bag is empty"));
        assertEquals(0, bag().size());
        // An emptied bag leaves the badge with an empty text, not "0".
        assertEquals("", AppDriver.bagBadge(bag));
        tap(bag, "Continue shopping");
        assertEquals(HomeActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loweringAQuantityOfOneIsRefusedAndTheLineStays() {
        BagActivity bag = bagWith("Wool Scarf");

        decrease(row(bag, "Wool Scarf"));
        // Lowering a quantity of 1 shows this message instead of removing the line.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("The quantity of Wool Scarf can't go below 1. Remove it to take it out of your bag."));

        assertEquals(1, qty("211"));
        assertShows(bag, "Wool Scarf", "Qty: 1");
    }

    @Test
    public void anEnteredQuantityBecomesTheLinesQuantity() {
        BagActivity bag = bagWith("Wool Scarf");

        AppDriver.viewWithText(row(bag, "Wool Scarf"), "Qty: 1").performClick();
        AppDriver.idleUntil(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // More lets the quantity be typed. The field showing "1" is replaced with 12 before OK.
        AppDriver.viewWithText(dialog, "More").performClick();
        AppDriver.idleUntil(() -> true);
        AppDriver.<TextView>viewWithText(dialog, "1").setText("12");
        AppDriver.viewWithText(dialog, "OK").performClick();
        AppDriver.idleUntil(() -> texts(bag).contains("Qty: 12"));

        assertEquals(12, qty("211"));
        // 12 × $19.00 = $228.00; 8% tax is $18.24, giving $246.24.
        assertShows(bag, "$228.00", "Grand total", "$246.24");
    }

    @Test
    public void emptyBagFromTheToolbarSaysItIsEmpty() {
        // With nothing added, the bag is opened from the toolbar, and setUp has already cleared
        // the earlier intents.
        shadowOf(home).clickMenuItem(ViewIds.menu_item_bag);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppDriver.idleUntil(() -> texts(bag).contains("Your bag is empty"));

        assertShows(bag, "Add the things you like to your bag.", "Continue shopping");
        assertFalse("no lines or totals", texts(bag).contains("Checkout"));
        assertFalse("no progress left", AppDriver.firstOf(bag.getWindow().getDecorView(), ProgressBar.class).isShown());
    }

    /** Adds each product through its page (opened from home) and goes to the bag from the last added-to-bag dialog. */
    private BagActivity bagWith(String... names) {
        // Keeps the last product page, because the "Go to bag" intent is recorded on that page.
        ProductActivity product = null;
        for (String name : names) {
            ProductActivity page = AppDriver.openProduct(home, name);
            tap(page, "Add to bag");
            AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("1 x " + name + " added to your bag."));
            product = page;
        }
        // The latest dialog is the added-to-bag dialog of the last product.
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Go to bag").performClick();
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        AppDriver.idleUntil(() -> texts(bag).contains("Grand total"));
        return bag;
    }

    /** The bag's row (card) that shows the product name. */
    private static CardView row(Activity bag, String name) {
        View view = AppDriver.viewWithText(bag.getWindow().getDecorView(), name);
        // Climbs from the matched text to the card around it, so each action targets that
        // product's own row.
        while (!(view instanceof CardView)) {
            view = (View) view.getParent();
        }
        return (CardView) view;
    }

    private static void decrease(View row) {
        ArrayList<View> found = new ArrayList<>();
        // The decrease button is found by content description; get(0) fails if the row has none.
        row.findViewsWithText(found, "Decrease quantity", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private JsonArray bag() {
        return server.customer("demo@example.com").getAsJsonArray("bag");
    }

    /** The quantity the server holds for the product's line. */
    private int qty(String productId) {
        // Returns 0 when no line holds the id, which also covers an emptied bag.
        for (int i = 0; i < bag().size(); i++) {
            if (bag().get(i).getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return bag().get(i).getAsJsonObject().get("qty").getAsInt();
            }
        }
        return 0;
    }

    private static List<String> texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView());
    }

    private static void assertShows(Activity screen, String... texts) {
        // The failure message lists every visible text.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList(texts)));
    }

    private static void tap(Activity screen, String text) {
        AppDriver.viewWithText(screen.getWindow().getDecorView(), text).performClick();
        // Gives the app one idle pass after the tap before the caller checks anything.
        AppDriver.idleUntil(() -> true);
    }

}
