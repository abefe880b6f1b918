/*
 * Drives the app from its launcher as the seeded seller, opens the seller dashboard from the
 * account tab, and checks each count row and the order or product list it starts. Robolectric does
 * not launch started screens by itself. openDashboard and openList therefore take the intent the
 * previous screen queued on its shadow and build the next activity from it, so each step depends
 * on the one before it. scrollToTheEnd counts the server's requests for a list path to tell when
 * paging has stopped.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import storeserver.StoreServer;

/**
 * The seeded seller's side from the account tab: J44 the dashboard's counts, J45 the order lines of
 * each state and J46 the products of each state, paged, and their empty states.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerDashboardTest {
    /**
     * A new server is started before each test and stopped after it, so each test gets its own
     * instance.
     */
    private StoreServer server;
    /**
     * Set by openDashboard and read afterwards by the first test and by openList for its queued
     * intents.
     */
    private SellerDashBoardActivity dashboard;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void dashboardShowsTheSeedsCountsAndEachCountOpensItsList() {
        openDashboard();
        assertFalse("the search panel starts hidden", dashboard.findViewById(ViewIds.search_view).isShown());
        // Each row holds the label shown on the dashboard, the extra key the started intent must
        // carry, and that key's value. The key also picks the expected screen: order_type means
        // SellerOrdersListActivity, anything else SellerProductsListActivity. For example, "1
        // approved orders" expects the orders list with order_type "approved".
        String[][] counts = {{"4 pending products", "product_type", "pending"}, {"2 approved products", "product_type", "approved"},
                {"0 rejected products", "product_type", "rejected"}, {"0 new orders", "order_type", "new"},
                {"1 approved orders", "order_type", "approved"}, {"4 shipped orders", "order_type", "shipped"}};
        for (String[] count : counts) {
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass
            // reads only the intent its own click started.
            AppDriver.viewWithText(dashboard.getWindow().getDecorView(), count[0]).performClick();
            Intent list = shadowOf(dashboard).getNextStartedActivity();
            // The label is the assertion message, so a failure names the row that went wrong.
            assertEquals(count[0], (count[1].equals("order_type") ? SellerOrdersListActivity.class : SellerProductsListActivity.class).getName(),
                    list.getComponent().getClassName());
            assertEquals(count[2], list.getStringExtra(count[1]));
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void shippedOrdersListTheSellersLinesWithLabelsAndScrollingLoadsTheNextPage() {
        SellerOrdersListActivity orders = openList(SellerOrdersListActivity.class, "4 shipped orders");
        View screen = orders.getWindow().getDecorView();
        // Rows arrive from the server on other threads, so the test waits for them before
        // asserting.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("SO0002"));
        assertTrue(AppDriver.visibleTexts(screen).containsAll(List.of("Order no.", "Date", "Customer", "Subtotal",
                "SO0002", "Dana Demo", "2024-04-15", "Delivered", "$50.00")));
        // visibleTexts returns texts in tree order, so comparing indexes checks that the label is
        // drawn before its value.
        assertTrue("a label comes before its value", AppDriver.visibleTexts(screen).indexOf("Order no.") < AppDriver.visibleTexts(screen).indexOf("SO0002"));
        assertEquals("Seller orders", orders.binding.toolbar.getTitle().toString());
        RecyclerView list = orders.binding.orderListRv;

        // Three requests means the first page plus two more pages.
        scrollToTheEnd(list, "/api/marketplace/orders", () -> orders.binding.getResponse().isLazyLoading());
        // Four rows matches the "4 shipped orders" count the dashboard showed.
        assertEquals(4, list.getAdapter().getItemCount());
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("$34.00"));
    }

    @Test
    public void approvedOrdersShowTheLineToShip() {
        SellerOrdersListActivity orders = openList(SellerOrdersListActivity.class, "1 approved orders");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(orders.getWindow().getDecorView()).containsAll(List.of("SO0003", "To ship", "$12.50")));
        // A single row matches the dashboard's count of 1.
        assertEquals(1, orders.binding.orderListRv.getAdapter().getItemCount());
    }

    @Test
    public void noNewOrdersShowsTheEmptyState() {
        SellerOrdersListActivity orders = openList(SellerOrdersListActivity.class, "0 new orders");
        // With a count of 0, the list shows its empty-state text instead of rows.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(orders.getWindow().getDecorView()).contains("No orders placed yet"));
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void pendingProductsListTheSellersProductsAndScrollingLoadsTheNextPage() {
        SellerProductsListActivity products = openList(SellerProductsListActivity.class, "4 pending products");
        View screen = products.getWindow().getDecorView();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).containsAll(List.of("Butter Dish", "$16.00", "10", "Pending")));
        RecyclerView list = products.binding.productListRv;

        // As with orders, paging must reach three requests to the products path.
        scrollToTheEnd(list, "/api/marketplace/products", () -> products.binding.getResponse().isLazyLoading());
        assertEquals(4, list.getAdapter().getItemCount());
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Salad Bowl"));
    }

    @Test
    public void approvedProductsAreThoseTheShopSells() {
        SellerProductsListActivity products = openList(SellerProductsListActivity.class, "2 approved products");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(products.getWindow().getDecorView()).containsAll(List.of("Ceramic Mug", "Chef's Knife", "Approved")));
        // Two rows, matching the dashboard's count of 2.
        assertEquals(2, products.binding.productListRv.getAdapter().getItemCount());
    }

    @Test
    public void noRejectedProductsShowsTheEmptyState() {
        SellerProductsListActivity products = openList(SellerProductsListActivity.class, "0 rejected products");
        // A zero count shows the products list's own empty-state text.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(products.getWindow().getDecorView()).contains("No products found"));
    }

    /** Signs the seeded seller in from the app's start and opens the dashboard from the account tab, once it shows. */
    private void openDashboard() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.signIn(home, "mia@maple.example.com", "maple1234");
        // Selecting home and then account makes the account tab the one shown after sign-in.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // The fragment is found by its simple class name used as its tag. The row below can only
        // be clicked once its view exists.
        AppDriver.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView() != null);
        AppDriver.viewWithText(home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName()).getView(), "Seller dashboard").performClick();
        // The intent the account row queued on home is what the dashboard is built from.
        dashboard = Robolectric.buildActivity(SellerDashBoardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The counts load asynchronously, so the dashboard is ready once one known count is drawn.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(dashboard.getWindow().getDecorView()).contains("4 pending products"));
    }

    /** Opens the dashboard and the list its count opens. */
    private <T extends Activity> T openList(Class<T> screen, String count) {
        openDashboard();
        AppDriver.viewWithText(dashboard.getWindow().getDecorView(), count).performClick();
        // Builds whichever list class the caller names from the intent the count's click queued on
        // the dashboard.
        return Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** Drags the list up until the app has asked the path for the second page and the one after it, and handled the answer. */
    private void scrollToTheEnd(RecyclerView list, String path, BooleanSupplier loading) {
        // Makes at most 10 drags and stops as soon as the path has seen 3 requests. Each drag goes
        // from 10px above the bottom to 10px below the top, at half the width, which pushes the
        // content up.
        for (int i = 0; i < 10 && server.requests(path) < 3; i++) {
            AppDriver.drag(list, list.getWidth() / 2f, list.getHeight() - 10, list.getWidth() / 2f, 10);
            // Waits until the binding reports no lazy load in flight, so the next drag cannot
            // overlap a page that is still loading.
            AppDriver.idleUntil(() -> !loading.getAsBoolean());
        }
        // Fails if 10 drags never reached 3 requests, or if a drag made the total pass 3.
        assertEquals(3, server.requests(path));
    }
}
