/*
 * Runs the marketplace's buyer side against a new store server per test. The landing page lists
 * seller cards with their ratings, product counts and products; a card opens the seller profile,
 * its "View all" opens the seller's product list, and the join button starts the become-seller
 * form. The seller profile, reached from a product page, shows the store's details, expands and
 * collapses its description, opens its products, and lets a guest sign in and come back signed in.
 * The policies row shows return and shipping tabs, or a message for a seller without policies.
 * Tests that open the landing page use the sw600dp qualifier, and openProfile keeps the last
 * profile controller so a recreated screen can be followed.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerPoliciesFragment;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.ProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import storeserver.StoreServer;

/**
 * The marketplace's buyer side from the app's start: J38 the landing page (the drawer's tablet row),
 * J39 a seller's profile and J40 its policies (and the message for a seller with none).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceLandingTest {
    private StoreServer server;
    /** The profile screen opened last (a recreated screen is a new instance). */
    private ActivityController<SellerProfileActivity> profileScreen;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void landingPageShowsTheSellersAndOpensProfileProductsAndBecomeSeller() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        Activity landing = AppDriver.openLanding(home);
        // Texts are read only after the page's banner image has been requested from the server,
        // that is, after the page has loaded.
        AppDriver.idleUntil(() -> server.requests("/images/marketplace-banner.png") > 0);
        List<String> texts = texts(landing);
        assertTrue(texts.toString(), texts.containsAll(List.of("Marketplace", "Shop from independent sellers", "Become a seller",
                "Volt Gadgets", "1 products", "Wireless Earbuds", "Maple Kitchenware", "2 products", "Ceramic Mug")));
        // The empty-list message must not show when there are sellers.
        assertFalse(texts.contains("No sellers yet"));

        // The rating bar is the fourth child of the card's first child, so a change to the card's
        // layout moves it.
        RatingBar rating = (RatingBar) ((ViewGroup) ((ViewGroup) card(landing, "Volt Gadgets")).getChildAt(0)).getChildAt(3);
        assertEquals(4.0f, rating.getRating(), 0f);
        card(landing, "Volt Gadgets").performClick();
        // Tapping the card starts the profile with the seller's id as a string extra; in the
        // seeded data this seller's id is "2".
        assertEquals("2", shadowOf(landing).getNextStartedActivity().getStringExtra("seller_id"));

        // The card's parent also holds that seller's "View all" button.
        AppDriver.viewWithText((View) card(landing, "Volt Gadgets").getParent(), "View all").performClick();
        Activity products = Robolectric.buildActivity(CatalogProductActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        // The product list started from the card shows this seller's products under the "Seller
        // products" title and none of another seller's.
        AppDriver.idleUntil(() -> texts(products).contains("Wireless Earbuds"));
        assertTrue(texts(products).contains("Seller products"));
        assertFalse(texts(products).contains("Ceramic Mug"));

        AppDriver.viewWithText(landing.getWindow().getDecorView(), "Become a seller").performClick();
        // Only the class of the started screen is checked; its form is covered elsewhere.
        assertEquals(BecomeSellerActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellerProfileFromTheProductPageShowsTheSellerAndAGuestSignsInBackToIt() {
        HomeActivity home = AppDriver.startAtHome();
        ProductActivity product = AppDriver.openProduct(home, "Wireless Earbuds");
        // The seller's name on the product page opens its profile, and that profile loads the
        // store description as HTML into its WebView.
        AppDriver.viewWithText(product.getWindow().getDecorView(), "Volt Gadgets").performClick();
        SellerProfileActivity profile = openProfile(shadowOf(product).getNextStartedActivity(), "Volt Gadgets");
        assertTrue(texts(profile).toString(), texts(profile).containsAll(List.of("Germany", "About the store", "Wireless Earbuds", "$49.00")));
        assertTrue(shadowOf(profile.binding.webView).getLastLoadDataWithBaseURL().data.contains("Small gadgets, fairly priced."));

        AppDriver.viewWithText(profile.getWindow().getDecorView(), "Read more").performClick();
        // Read more lets the WebView grow to its content: a height of -2 is
        // LayoutParams.WRAP_CONTENT.
        assertEquals(-2, profile.binding.webView.getLayoutParams().height);
        AppDriver.viewWithText(profile.getWindow().getDecorView(), "Read less").performClick();
        // Read less collapses the WebView again and brings back the Read more label.
        assertTrue(texts(profile).contains("Read more"));

        AppDriver.viewWithText(profile.getWindow().getDecorView(), "View all").performClick();
        Intent products = shadowOf(profile).getNextStartedActivity();
        // "View all" carries the seller id and the list title to the product list.
        assertEquals("2", products.getStringExtra("seller_id"));
        assertEquals("Seller products", products.getStringExtra("CATEGORY_NAME"));

        AppDriver.viewWithText(profile.getWindow().getDecorView(), "Sign in").performClick();
        // Sign in is started for a result. signInThrough completes it from that intent, and the
        // chooser's result code and intent are handed back to the profile by hand.
        ShadowActivity.IntentForResult signIn = shadowOf(profile).getNextStartedActivityForResult();
        Activity chooser = AppDriver.signInThrough(signIn.intent, "demo@example.com", "demo1234");
        shadowOf(profile).receiveResult(signIn.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The result recreates the profile, so the new instance is read through profileScreen
        // until it differs from the old one and has loaded again.
        AppDriver.idleUntil(() -> profileScreen.get() != profile && texts(profileScreen.get()).contains("Germany"));
        // Once signed in, the profile no longer offers Sign in.
        assertFalse(texts(profileScreen.get()).contains("Sign in"));
    }

    @Test
    public void policiesRowShowsTheReturnAndShippingPolicyTabs() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, "mia@maple.example.com", "maple1234");
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        AppDriver.idleUntil(() -> texts(home).contains("Seller profile"));
        // The seeded seller opens its own profile from the account tab's Seller profile row.
        AppDriver.viewWithText(home.getWindow().getDecorView(), "Seller profile").performClick();
        SellerProfileActivity profile = openProfile(shadowOf(home).getNextStartedActivity(), "Maple Kitchenware");
        assertTrue(texts(profile).contains("United States"));

        ((View) AppDriver.viewWithText(profile.getWindow().getDecorView(), "Policies").getParent()).performClick();
        // The tap above goes to the Policies label's parent row, and the tabs appear once the
        // policies have loaded.
        AppDriver.idleUntil(() -> texts(profile).containsAll(List.of("Return policy", "Shipping policy")));
        View policies = profile.getSupportFragmentManager().findFragmentByTag(SellerPoliciesFragment.class.getSimpleName()).getView();
        // The fragment is tagged with its class's simple name, and its first WebView holds the
        // return policy, the first tab.
        assertEquals("Returns within 30 days.", shadowOf(AppDriver.firstOf(policies, WebView.class)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void sellerWithNoPoliciesShowsTheMessage() {
        Activity landing = AppDriver.openLanding(AppDriver.startAtHome());
        // A guest reaches a seller without policies from its landing card.
        card(landing, "Paper Lantern Books").performClick();
        SellerProfileActivity profile = openProfile(shadowOf(landing).getNextStartedActivity(), "Paper Lantern Books");

        ((View) AppDriver.viewWithText(profile.getWindow().getDecorView(), "Policies").getParent()).performClick();
        AppDriver.idleUntil(() -> texts(profile).contains("The seller has not added policies."));
        // The message replaces the tabs rather than appearing beside them.
        assertFalse(texts(profile).contains("Return policy"));
    }

    /** Opens the profile screen the intent names, once it shows the seller's name. */
    private SellerProfileActivity openProfile(Intent intent, String name) {
        // The controller is kept in a field so a test can reach the profile after it is recreated.
        profileScreen = Robolectric.buildActivity(SellerProfileActivity.class, intent).setup();
        SellerProfileActivity profile = profileScreen.get();
        AppDriver.idleUntil(() -> texts(profile).contains(name));
        return profile;
    }

    /** The landing page's seller card that shows the name. */
    private static View card(Activity landing, String name) {
        // The name's text view sits two levels below the card view.
        return (View) AppDriver.viewWithText(landing.getWindow().getDecorView(), name).getParent().getParent();
    }

    private static List<String> texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView());
    }
}
