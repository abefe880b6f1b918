/*
 * Signs a customer in from the home screen, opens My orders from the account tab and checks the
 * orders screen against the local store server. The tests cover the first page of orders and
 * paging when the list is dragged, and an order's detail with addresses, delivery, lines and
 * totals, where tapping a line starts the product screen. They also cover the empty state for a
 * customer without orders. openOrders does the shared navigation and builds CustomerBaseActivity
 * from the intent recorded when the row was tapped. Data arrives asynchronously, so the tests poll
 * with AppDriver.idleUntil instead of asserting right after a tap.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import storeserver.StoreServer;

/**
 * J27 the customer's orders, opened from the account tab's "My orders" row: the list, paged as it
 * scrolls, its empty state, and an order's details whose line opens its product.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // A server is started per test so that its request counters, read by the paging test,
        // begin from that test's own calls.
        server = StoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fixes the screen size so that a known number of orders fits on screen, which decides whether
     * a drag reaches the end of the list.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void draggingTheOrdersThatFitTheScreenLoadsTheNextPage() {
        CustomerBaseActivity screen = openOrders("demo@example.com", "demo1234");
        View content = screen.findViewById(ViewIds.container);
        // SO0004 belongs to the first page. Waiting for it means the first request has returned.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("SO0004"));
        RecyclerView list = screen.findViewById(ViewIds.order_rv);
        // The first page holds three orders.
        assertEquals(3, list.getAdapter().getItemCount());

        // Drags bottom to top at most five times, stopping as soon as the server has seen a second
        // orders request. For example, if the first drag triggers page two, the loop ends after i
        // = 0. The bound stops the test from dragging forever if paging never fires.
        for (int i = 0; i < 5 && server.requests("/api/orders") < 2; i++) {
            AppDriver.drag(list, list.getWidth() / 2f, list.getHeight() - 10, list.getWidth() / 2f, 10);
        }
        // SO0001 arrives only with the second page.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("SO0001"));
        // Exactly two requests: the extra drags did not fetch a third page.
        assertEquals(2, server.requests("/api/orders"));
    }

    @Test
    public void anOrdersDetailShowsAddressesDeliveryLinesAndTotalsAndALineOpensItsProduct() {
        CustomerBaseActivity screen = openOrders("demo@example.com", "demo1234");
        View content = screen.findViewById(ViewIds.container);
        // The order number's grandparent is the tappable order row.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("SO0004"));
        ((View) AppDriver.viewWithText(content, "SO0004").getParent().getParent()).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("Wireless Earbuds"));
        List<String> shown = AppDriver.visibleTexts(content);
        // The shipping address is shown as one comma-joined line.
        assertTrue(shown.contains("Dana Demo, 12 Elm Street, Springfield, IL 62701, United States"));
        assertTrue(shown.containsAll(Arrays.asList("Shipping address", "Subtotal", "Tax", "Total", "Standard delivery", "$4.99", "Summer Dress", "Qty: 2", "Total: $99.80",
                "Discount: 17% off", "$153.79", "$12.30", "$166.09")));

        ((View) AppDriver.viewWithText(content, "Wireless Earbuds").getParent()).performClick();
        // Read from the application's shadow rather than the activity's, since the product is
        // started from within the order detail.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // Product 61 is the line's product, not the order's id.
        assertEquals("61", product.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void aCustomerWithoutOrdersSeesTheEmptyState() {
        // This customer has no orders, so the list is replaced by the empty state and its Continue
        // shopping action.
        CustomerBaseActivity screen = openOrders("mia@maple.example.com", "maple1234");
        View content = screen.findViewById(ViewIds.container);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).containsAll(Arrays.asList("No orders placed yet", "Continue shopping")));
    }

    /** Signs in from the app's start and opens "My orders" from the account tab. */
    private static CustomerBaseActivity openOrders(String email, String password) {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, email, password);
        // Selects home and then account, so the account tab is chosen anew whatever tab sign-in
        // left selected.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // The account fragment is found by its class's simple name, and its view exists only once
        // the fragment has been laid out.
        AppDriver.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView() != null);
        AppDriver.viewWithText(home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView(), "My orders").performClick();
        // The orders screen is not launched by Robolectric, so it is built from the intent started
        // by the My orders row.
        return Robolectric.buildActivity(CustomerBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
