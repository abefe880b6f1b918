/*
 * Signs in a seeded customer and drives the checkout through the address, shipping, payment and
 * review steps, then places the order and uses the order-placed screen. buyNow opens a product
 * page and captures the checkout intent that its Buy now button starts. reviewed builds a checkout
 * from that intent and takes it through each step to the review. tapContinue presses the Continue
 * button inside a named step's fragment. Tests check the warnings shown when Continue is pressed
 * with nothing chosen, going back through the step header, the failed-order message and the prompt
 * shown to a customer with no address. A fresh server is started before each test and stopped
 * after it.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import org.robolectric.shadows.ShadowDialog;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storeserver.StoreServer;

/**
 * J35 checkout, signed in: the address prompt, the shipping and payment steps and their warnings,
 * the step header, the order review and the placed order, against the store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private StoreServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        // The server must be running before startAtHome, because the splash requests the home page
        // from it.
        server = StoreServer.start();
        home = AppDriver.startAtHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void shippingAndPaymentStepsWarnUntilAChoiceIsMade() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        // Built without an intent. Here the checkout opens straight from the activity class
        // instead of from Buy now.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        View screen = checkout.getWindow().getDecorView();
        // The address step's Continue is drawn at once; it goes on only after the addresses have come.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).toString().contains("12 Harbor Road"));
        AppDriver.viewWithText(screen, "Continue").performClick();
        // The shipping step counts as shown once its radio group is in the view tree.
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.shipping_method_rg) != null);
        assertTrue(AppDriver.visibleTexts(screen).toString().contains("Express delivery"));

        // With no shipping method chosen, Continue keeps the step and shows its warning.
        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please choose a shipping method."));
        ((RadioGroup) checkout.findViewById(ViewIds.shipping_method_rg)).getChildAt(2).performClick();
        // The third option in the group was chosen above, so Continue now moves on to payment.
        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.payment_acquirer_rg) != null);
        assertTrue(AppDriver.visibleTexts(screen).toString().contains("Wire transfer"));

        // Same rule for payment: Continue with no acquirer chosen only warns.
        tapContinue(checkout, "PaymentMethodFragment");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please choose a payment method."));
    }

    @Test
    public void buyNowChecksOutThroughEveryStepToThePlacedOrder() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        CheckoutActivity checkout = reviewed(buyNow());
        View screen = checkout.getWindow().getDecorView();
        List<String> review = AppDriver.visibleTexts(screen);
        // The review lists the shipping and payment choices made in reviewed, the product bought
        // and the order total.
        assertTrue(review.toString(), review.containsAll(Arrays.asList("Express delivery", "Cash on delivery", "Wool Scarf", "$33.48")));

        // The first Place order press is made without the terms box ticked, so it only shows the
        // terms warning.
        AppDriver.viewWithText(screen, "Place order").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please accept the terms and conditions"));
        AppDriver.viewWithText(screen, "I accept the terms and conditions").performClick();
        AppDriver.viewWithText(screen, "Place order").performClick();
        // A one-cell array lets the lambda store the intent, since a lambda cannot assign a local
        // variable.
        Intent[] placed = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept in the array
        // on the first poll that finds it.
        AppDriver.idleUntil(() -> (placed[0] = shadowOf(checkout).getNextStartedActivity()) != null);
        // Placing the order empties the customer's bag on the server.
        assertEquals(0, server.customer("demo@example.com").getAsJsonArray("bag").size());
        // Robolectric does not build the started screen by itself, so the order-placed screen is
        // built from the captured intent.
        OrderPlacedActivity done = Robolectric.buildActivity(OrderPlacedActivity.class, placed[0]).setup().get();
        assertEquals("Order placed", done.getTitle().toString());
        List<String> placedTexts = AppDriver.visibleTexts(done.getWindow().getDecorView());
        assertTrue("the order id is below the toolbar", placedTexts.indexOf("Order placed") < placedTexts.indexOf("Your order id is SO0005"));
        // Tapping the order id line shows that order's details on the same screen.
        AppDriver.viewWithText(done.getWindow().getDecorView(), "Your order id is SO0005").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(done.getWindow().getDecorView()).contains("Order SO0005"));
        AppDriver.viewWithText(done.getWindow().getDecorView(), "Continue shopping").performClick();
        // Continue shopping leads back to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPlaceOrderShowsTheAppsMessage() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        // One buy-now intent feeds two separate checkouts of the same purchase.
        Intent intent = buyNow();
        CheckoutActivity first = reviewed(intent);
        CheckoutActivity second = reviewed(intent);
        // The second checkout places its order first, so the first checkout is the one whose place
        // order fails and must show the app's message.
        for (CheckoutActivity checkout : Arrays.asList(second, first)) {
            AppDriver.viewWithText(checkout.getWindow().getDecorView(), "I accept the terms and conditions").performClick();
            AppDriver.viewWithText(checkout.getWindow().getDecorView(), "Place order").performClick();
        }
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(first.getWindow().getDecorView()).contains("Your order could not be placed."));
    }

    @Test
    public void reachedStepsInTheHeaderGoBackToTheirStep() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        CheckoutActivity checkout = reviewed(buyNow());
        // The step header holds one entry for each checkout step.
        View header = checkout.findViewById(ViewIds.top_bar);
        // Once the review is reached, its header entry can be tapped.
        assertTrue(AppDriver.viewWithText(header, "Review").isEnabled());

        AppDriver.viewWithText(header, "Shipping").performClick();
        // Going back to Shipping removes the payment step's fragment. The wait ends when that
        // fragment is gone.
        AppDriver.idleUntil(() -> checkout.mSupportFragmentManager.findFragmentByTag("PaymentMethodFragment") == null);
        assertTrue(checkout.mSupportFragmentManager.findFragmentByTag("ShippingMethodFragment").isVisible());
        // The steps after the current one are disabled again, while the current step stays
        // enabled.
        assertFalse(AppDriver.viewWithText(header, "Review").isEnabled());
        assertTrue(AppDriver.viewWithText(header, "Shipping").isEnabled());

        AppDriver.viewWithText(header, "Address").performClick();
        // Going back to Address removes the shipping step in turn, and its header entry becomes
        // disabled.
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.shipping_method_rg) == null);
        assertFalse(AppDriver.viewWithText(header, "Shipping").isEnabled());
    }

    @Test
    public void theReviewStepInTheHeaderKeepsTheOrderReview() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        CheckoutActivity checkout = reviewed(buyNow());
        // Tapping the step already shown does not leave the review.
        AppDriver.viewWithText(checkout.findViewById(ViewIds.top_bar), "Review").performClick();
        AppDriver.idleUntil(() -> true);
        assertTrue(AppDriver.visibleTexts(checkout.getWindow().getDecorView()).contains("Place order"));
    }

    @Test
    public void customerWithNoAddressAddsOneFromThePromptAndStaysInThisCheckout() throws Exception {
        // This seeded customer has no saved address, so the checkout asks to add one.
        AppDriver.signIn(home, "noor@example.com", "noor1234");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Add a new address to place your order?"));
        // Confirms the dialog's prompt and opens the new-address form inside the checkout.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The form is ready once its country picker has given the form its first country.
        AppDriver.idleUntil(() -> checkout.mSupportFragmentManager.findFragmentByTag("NewAddressFragment") != null
                && ((NewAddressFragment) checkout.mSupportFragmentManager.findFragmentByTag("NewAddressFragment")).binding.getAddressForm() != null
                && !((NewAddressFragment) checkout.mSupportFragmentManager.findFragmentByTag("NewAddressFragment")).binding.getAddressForm().getCountryId().isEmpty());
        View form = checkout.mSupportFragmentManager.findFragmentByTag("NewAddressFragment").getView();
        // Each pair is a field label found on the form and the text typed into that field.
        String[][] fields = {{"Name", "Noor Haddad"}, {"Street", "5 Cedar Lane"}, {"City", "Austin"}, {"ZIP code", "73301"}, {"Phone", "512-5550100"}};
        for (String[] field : fields) {
            AppDriver.<TextView>viewWithText(form, field[0]).setText(field[1]);
        }
        AppDriver.viewWithText(form, "Save").performClick();

        // Saving closes the form and returns to the address step, which now lists the new street.
        AppDriver.idleUntil(() -> checkout.mSupportFragmentManager.findFragmentByTag("NewAddressFragment") == null
                && AppDriver.visibleTexts(checkout.getWindow().getDecorView()).toString().contains("5 Cedar Lane"));
        // The server holds exactly one address for this customer, saved with the street entered
        // above.
        JsonArray addresses = server.customer("noor@example.com").getAsJsonArray("addresses");
        assertEquals(1, addresses.size());
        assertEquals("5 Cedar Lane", addresses.get(0).getAsJsonObject().get("street").getAsString());
        // The checkout on top takes the app's checkout intent itself: no second one opens over it.
        Intent again = shadowOf(checkout).getNextStartedActivity();
        // Resolves the started intent through the package manager. A single-top launch mode means
        // the platform delivers it to the checkout already on top.
        ActivityInfo info = checkout.getPackageManager().getActivityInfo(again.getComponent(), 0);
        assertEquals(CheckoutActivity.class.getName(), info.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
    }

    /** Buys the Wool Scarf now from its product page; the checkout intent it starts. */
    private Intent buyNow() {
        // Opens the product page for "Wool Scarf" from the home screen.
        ProductActivity product = AppDriver.openProduct(home, "Wool Scarf");
        AppDriver.viewWithText(product.getWindow().getDecorView(), "Buy now").performClick();
        Intent[] started = new Intent[1];
        AppDriver.idleUntil(() -> (started[0] = shadowOf(product).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Goes through the address, shipping (express) and payment (first acquirer) steps to the order review. */
    private static CheckoutActivity reviewed(Intent intent) {
        // Builds a new checkout on every call, so two calls with the same intent give two
        // independent checkouts.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        View screen = checkout.getWindow().getDecorView();
        // The address step's Continue is drawn at once; it goes on only after the addresses have come.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).toString().contains("12 Harbor Road"));
        AppDriver.viewWithText(screen, "Continue").performClick();
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.shipping_method_rg) != null);
        ((RadioGroup) checkout.findViewById(ViewIds.shipping_method_rg)).getChildAt(2).performClick();
        // The third shipping option is chosen by tapping it just before this line.
        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.payment_acquirer_rg) != null);
        ((RadioGroup) checkout.findViewById(ViewIds.payment_acquirer_rg)).getChildAt(0).performClick();
        // The first payment acquirer is chosen by tapping it just before this line.
        tapContinue(checkout, "PaymentMethodFragment");
        // The review fragment's tag marks the end of the walk through the steps.
        AppDriver.idleUntil(() -> checkout.mSupportFragmentManager.findFragmentByTag("OrderReviewFragment") != null);
        return checkout;
    }

    /** Taps the Continue button of the step (its fragment's tag). */
    private static void tapContinue(CheckoutActivity checkout, String step) {
        // Looks only inside the named step's view. Fragments of other steps can still be attached
        // with their own Continue buttons.
        AppDriver.viewWithText(checkout.mSupportFragmentManager.findFragmentByTag(step).getView(), "Continue").performClick();
    }
}
