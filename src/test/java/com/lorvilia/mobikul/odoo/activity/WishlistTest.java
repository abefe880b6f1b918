/*
 * Drives the app from its home screen through sign-in and the account tab into the wishlist
 * screen, then checks what that screen shows and what its buttons change on a local StoreServer.
 * Each test gets its own server from setUp, which tearDown stops. openWishlist has to run first in
 * every test, because it sets the screen and content fields that the assertions and row() read.
 * After a click, the tests wait until the screen has dropped the entry, and only then read the
 * customer's JSON record from the server.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import storeserver.StoreServer;

/**
 * J28 the wishlist screen, opened from the account tab's "Wishlist" row: the entries with their
 * count, a row opening its product, move to bag, remove, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {
    private StoreServer server;
    /**
     * Null until openWishlist builds the wishlist activity; getTitle() on it carries the entry
     * count.
     */
    private CustomerBaseActivity screen;
    /**
     * The activity's container view, the root every text lookup in these tests searches.
     */
    private View content;

    @Before
    public void setUp() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wishlistShowsItsEntriesAndCountAndARowOpensItsProduct() {
        openWishlist("demo@example.com", "demo1234");
        assertTrue(AppDriver.visibleTexts(content).contains("Summer Dress"));
        // The demo account holds two entries here, Summer Dress and Chef's Knife (the later tests
        // act on each), so the title reads "Wishlist (2)".
        assertEquals("Wishlist (2)", screen.getTitle().toString());

        ((View) AppDriver.viewWithText(content, "Chef's Knife").getParent()).performClick();
        // The parent of the name's text view, the same view row() returns, is clicked. The next
        // started activity recorded by Robolectric's shadow application is the one that click
        // launched.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The extra is the string "32", not the "311" the move test finds on the server for the
        // same row.
        assertEquals("32", product.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void moveToBagTakesTheEntryOffTheWishlistIntoTheBag() {
        openWishlist("demo@example.com", "demo1234");
        // "Add to bag" is searched only inside Chef's Knife's row, since every row has a button
        // with that text.
        AppDriver.viewWithText(row("Chef's Knife"), "Add to bag").performClick();

        // Waits until the name is no longer shown, so the server record below is read after the
        // screen has reacted to the move.
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(content).contains("Chef's Knife"));
        JsonObject customer = server.customer("demo@example.com");
        // JsonPrimitive equality compares values, so this checks that the string id "311" is gone
        // from the stored wishlist array.
        assertFalse(customer.getAsJsonArray("wishlist").contains(new JsonPrimitive("311")));
        // Only the bag's first entry is read, so this expects the moved product to sit at index 0
        // of the bag.
        assertEquals("311", customer.getAsJsonArray("bag").get(0).getAsJsonObject().get("productId").getAsString());
        // The count in the title follows the list: two entries minus the moved one gives "Wishlist
        // (1)".
        assertEquals("Wishlist (1)", screen.getTitle().toString());
    }

    @Test
    public void removeTakesTheEntryOffTheWishlist() {
        openWishlist("demo@example.com", "demo1234");
        ArrayList<View> remove = new ArrayList<>();
        // The remove control has no text; it is found by its content description "Remove" within
        // Summer Dress's row. get(0) throws if the row has none.
        row("Summer Dress").findViewsWithText(remove, "Remove", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        remove.get(0).performClick();

        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(content).contains("Summer Dress"));
        // "202" is the id the server stores for Summer Dress.
        assertFalse(server.customer("demo@example.com").getAsJsonArray("wishlist").contains(new JsonPrimitive("202")));
        // Removing one entry leaves the other row in place.
        assertTrue(AppDriver.visibleTexts(content).contains("Chef's Knife"));
    }

    @Test
    public void anEmptyWishlistShowsItsEmptyState() {
        // This account's wishlist is empty, so openWishlist stops waiting on the empty message,
        // not on Chef's Knife.
        openWishlist("noor@example.com", "noor1234");
        assertTrue(AppDriver.visibleTexts(content).contains("Continue shopping"));
        assertEquals("Wishlist (0)", screen.getTitle().toString());
    }

    /** Signs in from the app's start, opens "Wishlist" from the account tab and waits for its list. */
    private void openWishlist(String email, String password) {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, email, password);
        // The home tab is selected first and the account tab second; the account fragment is then
        // looked up under its class's simple name.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        AppDriver.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView() != null);
        AppDriver.viewWithText(home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView(), "Wishlist").performClick();
        // Robolectric records the intent from the "Wishlist" click but does not start it, so the
        // activity is built from that intent and taken through setup here.
        screen = Robolectric.buildActivity(CustomerBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        content = screen.findViewById(ViewIds.container);
        // Waits for either a known entry or the empty message, so the demo account and the account
        // with no entries both pass through here.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("Chef's Knife") || AppDriver.visibleTexts(content).contains("Your wishlist is empty"));
    }

    /** The wishlist row that shows the product's name. */
    private ViewGroup row(String name) {
        // Expects the name's text view to be a direct child of its row, and that parent to be a
        // ViewGroup.
        return (ViewGroup) AppDriver.viewWithText(content, name).getParent();
    }
}
