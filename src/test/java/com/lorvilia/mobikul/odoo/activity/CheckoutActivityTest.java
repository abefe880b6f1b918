package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

/**
 * J35 checkout, signed in: the address, shipping and payment steps and their warnings, against the
 * store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private StoreServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void shippingAndPaymentStepsWarnUntilAChoiceIsMade() {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        View screen = checkout.getWindow().getDecorView();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Continue"));
        AppDriver.viewWithText(screen, "Continue").performClick();
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.shipping_method_rg) != null);
        assertTrue(AppDriver.visibleTexts(screen).toString().contains("Express delivery"));

        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please choose a shipping method."));
        ((RadioGroup) checkout.findViewById(ViewIds.shipping_method_rg)).getChildAt(2).performClick();
        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.payment_acquirer_rg) != null);
        assertTrue(AppDriver.visibleTexts(screen).toString().contains("Wire transfer"));

        tapContinue(checkout, "PaymentMethodFragment");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please choose a payment method."));
    }

    @Test
    public void buyNowChecksOutThroughEveryStepToThePlacedOrder() {
        CheckoutActivity checkout = reviewed(buyNow());
        View screen = checkout.getWindow().getDecorView();
        List<String> review = AppDriver.visibleTexts(screen);
        assertTrue(review.toString(), review.containsAll(Arrays.asList("Express delivery", "Cash on delivery", "Wool Scarf", "$33.48")));

        AppDriver.viewWithText(screen, "Place order").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please accept the terms and conditions"));
        AppDriver.viewWithText(screen, "I accept the terms and conditions").performClick();
        AppDriver.viewWithText(screen, "Place order").performClick();
        Intent[] placed = new Intent[1];
        AppDriver.idleUntil(() -> (placed[0] = shadowOf(checkout).getNextStartedActivity()) != null);
        assertEquals(0, server.customer("demo@example.com").getAsJsonArray("bag").size());
        OrderPlacedActivity done = Robolectric.buildActivity(OrderPlacedActivity.class, placed[0]).setup().get();
        AppDriver.viewWithText(done.getWindow().getDecorView(), "Your order id is SO0005").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(done.getWindow().getDecorView()).contains("Order SO0005"));
        AppDriver.viewWithText(done.getWindow().getDecorView(), "Continue shopping").performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPlaceOrderShowsTheAppsMessage() {
        Intent intent = buyNow();
        CheckoutActivity first = reviewed(intent);
        CheckoutActivity second = reviewed(intent);
        for (CheckoutActivity checkout : Arrays.asList(second, first)) {
            AppDriver.viewWithText(checkout.getWindow().getDecorView(), "I accept the terms and conditions").performClick();
            AppDriver.viewWithText(checkout.getWindow().getDecorView(), "Place order").performClick();
        }
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(first.getWindow().getDecorView()).contains("Your order could not be placed."));
    }

    /** Buys the Wool Scarf now from its product page; the checkout intent it starts. */
    private Intent buyNow() {
        ProductActivity product = AppDriver.openProduct(home, "Wool Scarf");
        AppDriver.viewWithText(product.getWindow().getDecorView(), "Buy now").performClick();
        Intent[] started = new Intent[1];
        AppDriver.idleUntil(() -> (started[0] = shadowOf(product).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Goes through the address, shipping (express) and payment (first acquirer) steps to the order review. */
    private static CheckoutActivity reviewed(Intent intent) {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        View screen = checkout.getWindow().getDecorView();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Continue"));
        AppDriver.viewWithText(screen, "Continue").performClick();
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.shipping_method_rg) != null);
        ((RadioGroup) checkout.findViewById(ViewIds.shipping_method_rg)).getChildAt(2).performClick();
        tapContinue(checkout, "ShippingMethodFragment");
        AppDriver.idleUntil(() -> checkout.findViewById(ViewIds.payment_acquirer_rg) != null);
        ((RadioGroup) checkout.findViewById(ViewIds.payment_acquirer_rg)).getChildAt(0).performClick();
        tapContinue(checkout, "PaymentMethodFragment");
        AppDriver.idleUntil(() -> checkout.mSupportFragmentManager.findFragmentByTag("OrderReviewFragment") != null);
        return checkout;
    }

    /** Taps the Continue button of the step (its fragment's tag). */
    private static void tapContinue(CheckoutActivity checkout, String step) {
        AppDriver.viewWithText(checkout.mSupportFragmentManager.findFragmentByTag(step).getView(), "Continue").performClick();
    }
}
