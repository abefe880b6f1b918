/*
 * Opens product pages from the home screen's sliders and banner. The tests check detail content,
 * quantity choice, add to bag, variant choice, the guest sign-in detour, the out-of-stock state
 * and buy now. Bag results are checked in the local store server's record of the customer's bag.
 * Each test starts the server and the app at home. productOpenedBy runs a tap, builds
 * ProductActivity from the recorded intent and waits for its presenter, keeping the controller so
 * a test can pause and resume the page. The tap helper clicks by visible text and then idles, and
 * line builds the JSON the server stores for a bag entry, so bag entries are compared as strings.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.FullScreenImageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import storeserver.StoreServer;

/**
 * J9 product detail, J10 quantity, J11 add to bag (signed in, as a guest, out of stock) and J12 buy
 * now, from the home screen against the store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    private StoreServer server;
    private HomeActivity home;
    /**
     * The controller of the product page opened last, set by productOpenedBy and used to drive its
     * lifecycle.
     */
    private ActivityController<ProductActivity> controller;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the demo customer in through the account tab's login form. */
    private void signIn() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        // Clears starts recorded during sign-in, so the next getNextStartedActivity returns a
        // start made after it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps the product in the home page slider (0: New arrivals, 1: Best sellers) and waits for its page. */
    private ProductActivity openFromSlider(int slider, String name) {
        ViewGroup sliders = home.findViewById(ViewIds.product_slider_container);
        // The slider index picks the slider: 0 holds new arrivals and 1 holds best sellers.
        View card = AppDriver.viewWithText(sliders.getChildAt(slider), name);
        // The text view itself has no click listener, so the loop climbs to the first ancestor
        // that has one, the product card.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        return productOpenedBy(card::performClick);
    }

    private ProductActivity productOpenedBy(Runnable tap) {
        tap.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs the page through create, start and resume.
        controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        ProductActivity product = controller.get();
        // The presenter is set once the product data has loaded, and tests read the page only
        // after that.
        AppDriver.idleUntil(() -> product.mBinding.getPresenter() != null);
        return product;
    }

    private static List<String> texts(Activity screen) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView());
    }

    private static void assertShows(Activity screen, String... texts) {
        // The shown texts serve as the failure message, so a missing string can be spotted.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList(texts)));
    }

    private static void tap(Activity screen, String text) {
        AppDriver.viewWithText(screen.getWindow().getDecorView(), text).performClick();
        // Uses a condition that is already true, only for the idling that idleUntil does.
        AppDriver.idleUntil(() -> true);
    }


    private JsonArray bag() {
        // The bag as the server stores it for the demo customer, one JSON object per line.
        return server.customer("demo@example.com").getAsJsonArray("bag");
    }

    private static String line(String productId, int qty) {
        // For example, line("211", 12) gives {"productId":"211","qty":12}, with the same key order
        // and no spaces as a Gson JsonObject's toString, so the strings compare equal.
        return "{\"productId\":\"" + productId + "\",\"qty\":" + qty + "}";
    }

    @Test
    public void sliderProductShowsItsDetailSellerAndVariantsAndAnImageFullScreen() {
        ProductActivity product = openFromSlider(0, "Wireless Earbuds");

        // Shows both the list price and the sale price, along with stock, rating, seller and the
        // first colour variant.
        assertShows(product, "Wireless Earbuds", "$59.00", "$49.00", "Only 30 left in stock", "4.0 out of 5",
                "Bluetooth earbuds with a charging case.", "Volt Gadgets", "Small gadgets, fairly priced.", "Colour", "Black");
        View struck = AppDriver.viewWithText(product.mBinding.getRoot(), "$59.00");
        // The strike through the list price is drawn as the view's background.
        assertNotNull("the list price is struck through", struck.getBackground());
        // The strike must cover only the price text, so the view stays narrower than half its
        // parent.
        assertTrue("the strike spans the price only", struck.getWidth() < ((View) struck.getParent()).getWidth() / 2);

        // Tapping the seller's name starts the seller page with seller id 2.
        tap(product, "Volt Gadgets");
        Intent seller = shadowOf(product).getNextStartedActivity();
        assertEquals("2", seller.getStringExtra("seller_id"));

        // Tapping the first image page opens FullScreenImageFragment, which is found by its simple
        // class name.
        product.mBinding.viewPag.getChildAt(0).performClick();
        AppDriver.idleUntil(() -> product.getSupportFragmentManager().findFragmentByTag(FullScreenImageFragment.class.getSimpleName()) != null);
        assertTrue(product.getSupportFragmentManager().findFragmentByTag(FullScreenImageFragment.class.getSimpleName()).getView().isShown());
    }

    @Test
    public void productBannerOpensItsProduct() {
        ViewPager banners = AppDriver.homeFragment(home).binding.bannerViewPager;
        // A right-to-left drag from 90% to 10% of the width turns the banner to its next page.
        AppDriver.drag(banners, banners.getWidth() * 0.9f, banners.getHeight() / 2f, banners.getWidth() * 0.1f, banners.getHeight() / 2f);
        // The current page is looked up by its index among the pager's children.
        ViewGroup banner = (ViewGroup) banners.getChildAt(banners.getCurrentItem());

        // A method reference bound to that banner's first child, which carries the click.
        ProductActivity product = productOpenedBy(banner.getChildAt(0)::performClick);

        assertShows(product, "Wireless Earbuds", "$49.00", "Volt Gadgets");
    }

    @Test
    public void quantityFromTheListAndFromMoreIsWhatTheBagGets() {
        signIn();
        ProductActivity product = openFromSlider(1, "Wool Scarf");

        // Tapping the quantity label opens a list dialog, and choosing 3 updates the label.
        tap(product, "Qty: 1");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.viewWithText(dialog, "3").performClick();
        AppDriver.idleUntil(() -> texts(product).contains("Qty: 3"));

        tap(product, "Qty: 3");
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // More swaps the list for an editable field that holds the current quantity, which is why
        // the field is found by the text 3.
        AppDriver.viewWithText(more, "More").performClick();
        AppDriver.idleUntil(() -> true);
        AppDriver.<TextView>viewWithText(more, "3").setText("12");
        AppDriver.viewWithText(more, "OK").performClick();
        AppDriver.idleUntil(() -> texts(product).contains("Qty: 12"));

        tap(product, "Add to bag");
        AppDriver.idleUntil(() -> bag().size() == 1);
        // The typed quantity of 12, not a listed one, reaches the bag.
        assertEquals(line("211", 12), bag().get(0).toString());
    }

    @Test
    public void signedInCustomerAddsToTheBagSeesTheCountAndGoesToTheBag() {
        signIn();
        ProductActivity product = openFromSlider(1, "Wool Scarf");

        tap(product, "Add to bag");
        // The added-to-bag dialog comes only after the server answers, so the test waits for its
        // Go to bag action.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Go to bag"));

        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().containsAll(List.of("Wool Scarf", "1 x Wool Scarf added to your bag.")));
        assertEquals(line("211", 1), bag().get(0).toString());
        // The bag badge counts the one item just added.
        assertEquals("1", AppDriver.bagBadge(product));

        Dialog added = ShadowDialog.getLatestDialog();
        AppDriver.viewWithText(added.getWindow().getDecorView(), "Go to bag").performClick();
        assertEquals(BagActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping stands for leaving the page for the bag.
        controller.pause().stop();
        AppDriver.idleUntil(() -> true);
        // The dialog is closed once the page is left.
        assertFalse("the dialog is closed", added.isShowing());
        // Coming back to the page must not show the dialog again.
        controller.start().resume();
        AppDriver.idleUntil(() -> true);
        assertFalse("and stays closed back on the product", added.isShowing());
    }

    @Test
    public void choosingAVariantSendsThatVariantsProductId() {
        signIn();
        ProductActivity shirt = openFromSlider(1, "Linen Shirt");
        assertShows(shirt, "Size", "Small", "Medium", "Large");
        // Choosing Medium changes the product id sent to the bag to 102.
        tap(shirt, "Medium");
        tap(shirt, "Add to bag");
        AppDriver.idleUntil(() -> bag().size() == 1);
        assertEquals(line("102", 1), bag().get(0).toString());

        ProductActivity earbuds = openFromSlider(0, "Wireless Earbuds");
        ((Spinner) earbuds.mBinding.toolbarContainer.findViewWithTag("selectcolor")).setSelection(1);
        tap(earbuds, "Add to bag");
        AppDriver.idleUntil(() -> bag().size() == 2);
        // The new line is appended, so it is the bag's second entry.
        assertEquals(line("602", 1), bag().get(1).toString());
    }

    @Test
    public void guestIsSentToSignInAndComesBackToTheProductWithItInTheBag() {
        ProductActivity product = openFromSlider(1, "Wool Scarf");

        tap(product, "Add to bag");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A guest who adds to the bag gets a sign-in prompt instead of a bag request.
        assertTrue(AppDriver.visibleTexts(ask.getWindow().getDecorView()).contains("Please sign in to continue."));
        // Cleared so that the next start read from the product is the sign-in screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idleUntil(() -> true);
        // Sign-in is started for a result, so the product page can resume the add when it returns.
        ShadowActivity.IntentForResult signIn = shadowOf(product).getNextStartedActivityForResult();
        SignInSignUpActivity chooser = AppDriver.signInThrough(signIn.intent, "demo@example.com", "demo1234");
        // Hands the sign-in screen's result back to the product page, as returning from it would.
        shadowOf(product).receiveResult(signIn.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // After sign-in the product is added without another tap, and the added dialog appears.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Go to bag"));

        assertEquals(line("211", 1), bag().get(0).toString());
    }

    @Test
    public void outOfStockProductHasNoBagOrBuyButtons() {
        ProductActivity product = openFromSlider(1, "Garden Hose 15 m");

        assertShows(product, "Garden Hose 15 m", "Out of stock");
        // An out-of-stock product shows neither the bag action nor the buy action.
        assertFalse(texts(product).contains("Add to bag"));
        assertFalse(texts(product).contains("Buy now"));
    }

    @Test
    public void buyNowAddsTheItemAndOpensCheckout() {
        signIn();
        ProductActivity product = openFromSlider(1, "Wool Scarf");

        tap(product, "Buy now");
        AppDriver.idleUntil(() -> bag().size() == 1);
        assertEquals(line("211", 1), bag().get(0).toString());
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // Polls until a start is recorded, capturing it in the same step, because checkout starts
        // only after the bag request returns.
        AppDriver.idleUntil(() -> (next[0] = shadowOf(product).getNextStartedActivity()) != null);
        assertEquals(CheckoutActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
