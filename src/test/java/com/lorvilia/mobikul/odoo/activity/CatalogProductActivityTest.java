/*
 * Opens the product list screen by each of its entry points: a drawer category, a featured
 * category tile, a category banner, a custom banner, a search, a seller's products and a slider's
 * "View all". For each one the test checks the title, the result count and the product names
 * shown. Every test gets a fresh server and home screen before it runs, and the server is stopped
 * afterwards. catalogOpenedBy turns a tap into the intent it started, builds the list activity
 * from that intent and waits for the first page. The last tests cover paging on a tall and a short
 * screen, the list/grid button and the empty search.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerProfilePresenter;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.HomeFragment;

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

/** J8 the product list: each way in opens its products, paging, grid and list, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class CatalogProductActivityTest {
    /**
     * Started before each test and stopped after it. The scroll test also locks on this object to
     * hold back a reply.
     */
    private StoreServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        // The server must be up before startAtHome, because the start goes through the splash,
        // which requests the home page from it.
        server = StoreServer.start();
        home = AppDriver.startAtHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Builds the screen the tap started and waits for its first page. */
    private CatalogProductActivity catalogOpenedBy(Runnable tap) {
        // Under Robolectric the tap only records the intent it started; no activity gets built, so
        // the intent is taken from the application's shadow and built here.
        tap.run();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each tap is read
        // exactly once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, intent).setup().get();
        // The bound product stays null until the first page has arrived. Waiting for it means the
        // assertions see the loaded list, not a blank screen.
        AppDriver.idleUntil(() -> catalog.binding.getProduct() != null);
        return catalog;
    }

    private static List<String> texts(CatalogProductActivity catalog) {
        // Reads from the decor view so that the toolbar title and the result count are included
        // along with the product rows.
        return AppDriver.visibleTexts(catalog.getWindow().getDecorView());
    }

    private static void assertShows(CatalogProductActivity catalog, String... texts) {
        // The failure message is the whole list of texts, so a failing test shows what the screen
        // did display. containsAll ignores order and extra texts.
        assertTrue(texts(catalog).toString(), texts(catalog).containsAll(Arrays.asList(texts)));
    }

    private CatalogProductActivity search(String query) {
        // Goes through the search tab and sends the keyboard's search action, as a user would. The
        // query becomes the list's title, as searchListsProductsWhoseNameHoldsTheText checks.
        return catalogOpenedBy(() -> {
            home.binding.bottomBar.getTabWithId(ViewIds.navigation_search).performClick();
            EditText field = home.binding.searchView.binding.searchEdit;
            field.setText(query);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
    }

    private static boolean spinnerShown(View view) {
        // Depth-first search for a ProgressBar. isShown is true only if the bar and all of its
        // ancestors are visible, so a bar inside a hidden footer does not count.
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        // The instanceof test in the loop condition gives non-group views zero turns, so a leaf
        // that is not a ProgressBar falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinnerShown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void drawerCategoryListsItsProducts() {
        home.binding.drawerLayout.openDrawer(GravityCompat.START);
        // The view holding the category name sits inside its row, and the row, its parent, is what
        // takes the click.
        View row = (View) AppDriver.viewWithText(home.findViewById(ViewIds.category_rv), "Electronics").getParent();

        CatalogProductActivity catalog = catalogOpenedBy(row::performClick);

        assertShows(catalog, "Electronics", "1 results found", "Wireless Earbuds");
    }

    @Test
    public void featuredCategoryTileListsItsProducts() {
        HomeFragment page = AppDriver.homeFragment(home);
        // Two getParent steps climb from the tile's label to the tile view that handles the click.
        View tile = (View) AppDriver.viewWithText(page.binding.recyclerView, "Men").getParent().getParent();

        CatalogProductActivity catalog = catalogOpenedBy(tile::performClick);

        assertShows(catalog, "Men", "1 results found", "Linen Shirt");
    }

    @Test
    public void categoryBannerListsItsCategorysProducts() {
        // The pager's first child is the first banner page, and the first child inside that page
        // takes the click.
        ViewGroup banner = (ViewGroup) AppDriver.homeFragment(home).binding.bannerViewPager.getChildAt(0);

        CatalogProductActivity catalog = catalogOpenedBy(banner.getChildAt(0)::performClick);

        assertShows(catalog, "Summer dresses", "2 results found", "Summer Dress", "Wool Scarf");
    }

    @Test
    public void customBannerListsWhatItsDomainMatches() {
        ViewPager banners = AppDriver.homeFragment(home).binding.bannerViewPager;
        // Each drag from 90% to 10% of the width moves the pager one page. Two drags reach the
        // third banner, and the home page has three in all.
        for (int swipe = 0; swipe < 2; swipe++) {
            AppDriver.drag(banners, banners.getWidth() * 0.9f, banners.getHeight() / 2f, banners.getWidth() * 0.1f, banners.getHeight() / 2f);
        }
        // After the swipes, the pager's last child is used as the custom banner to tap.
        ViewGroup banner = (ViewGroup) banners.getChildAt(banners.getChildCount() - 1);

        CatalogProductActivity catalog = catalogOpenedBy(banner.getChildAt(0)::performClick);

        assertShows(catalog, "Everything under $25", "3 results found", "Wool Scarf", "Ceramic Mug", "Garden Hose 15 m");
    }

    @Test
    public void searchListsProductsWhoseNameHoldsTheText() {
        // The capitals in "SH" still match "Shirt", and only that one product, so the name match
        // ignores case.
        CatalogProductActivity catalog = search("SH");

        assertShows(catalog, "SH", "1 results found", "Linen Shirt");
    }

    @Test
    public void sellersProductsAreListed() {
        // Opens the list of seller 1's products straight from the presenter, using the home screen
        // as the starting point.
        CatalogProductActivity catalog = catalogOpenedBy(() -> new SellerProfilePresenter(home, null).openSellerProducts(1));

        assertShows(catalog, "2 results found", "Ceramic Mug", "Chef's Knife");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sliderViewAllListsTheSlidersProducts() {
        // The first child of the slider container is the first slider, "New arrivals", and its
        // "View all" opens the full list.
        ViewGroup slider = (ViewGroup) ((ViewGroup) home.findViewById(ViewIds.product_slider_container)).getChildAt(0);

        CatalogProductActivity catalog = catalogOpenedBy(AppDriver.viewWithText(slider, "View all")::performClick);

        assertShows(catalog, "New arrivals", "4 results found", "Summer Dress", "Wireless Earbuds", "Chef's Knife");
        // A page holds three; they fit this screen, so the list asks for the next page without a scroll.
        AppDriver.idleUntil(() -> texts(catalog).contains("Desk Lamp"));
        // Four is the first page of three plus one product from the second page. It is the item
        // count, which is four only when product rows alone fill the adapter and no loading row is
        // left behind.
        assertEquals(4, catalog.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void scrollingToTheEndLoadsTheNextPageWithASpinner() {
        ViewGroup slider = (ViewGroup) ((ViewGroup) home.findViewById(ViewIds.product_slider_container)).getChildAt(0);
        CatalogProductActivity catalog = catalogOpenedBy(AppDriver.viewWithText(slider, "View all")::performClick);
        View list = catalog.binding.recyclerView;
        // Before any scroll, the first page's loading state must already be gone.
        assertFalse(spinnerShown(catalog.binding.getRoot()));

        // While the test holds the server's lock, the next page can't be answered.
        synchronized (server) {
            // Drags upward at most ten times and stops as soon as the spinner shows. The bound
            // makes a list that never pages fail at the assertion below instead of looping.
            for (int i = 0; i < 10 && !spinnerShown(catalog.binding.getRoot()); i++) {
                AppDriver.drag(list, list.getWidth() / 2f, list.getHeight() - 10, list.getWidth() / 2f, 10);
            }
            assertTrue(spinnerShown(catalog.binding.getRoot()));
        }
        // Leaving the synchronized block lets the server answer. The fourth product, "Desk Lamp",
        // arrives only on the second page.
        AppDriver.idleUntil(() -> texts(catalog).contains("Desk Lamp"));

        assertFalse(spinnerShown(catalog.binding.getRoot()));
        // One request for the first page and one for the second: the repeated drags while the
        // spinner showed did not send any more.
        assertEquals(2, server.requests("/api/search"));
    }

    @Test
    public void buttonSwitchesBetweenListAndGrid() {
        HomeFragment page = AppDriver.homeFragment(home);
        View tile = (View) AppDriver.viewWithText(page.binding.recyclerView, "Women").getParent().getParent();
        CatalogProductActivity catalog = catalogOpenedBy(tile::performClick);
        View root = catalog.getWindow().getDecorView();

        // The first press switches the list to the grid, and the second press switches it back.
        catalog.binding.addButton.performClick();
        AppDriver.idleUntil(() -> true);
        int[] first = new int[2];
        int[] second = new int[2];
        // Compares the screen y position of two products. They are equal when the two share a grid
        // row and differ when one sits below the other.
        AppDriver.viewWithText(root, "Summer Dress").getLocationOnScreen(first);
        AppDriver.viewWithText(root, "Wool Scarf").getLocationOnScreen(second);
        assertEquals("side by side in the grid", first[1], second[1]);

        catalog.binding.addButton.performClick();
        AppDriver.idleUntil(() -> true);
        AppDriver.viewWithText(root, "Summer Dress").getLocationOnScreen(first);
        AppDriver.viewWithText(root, "Wool Scarf").getLocationOnScreen(second);
        assertNotEquals("one below the other in the list", first[1], second[1]);
    }

    @Test
    public void nothingMatchingShowsTheEmptyState() {
        // "zzz" matches no product name.
        CatalogProductActivity catalog = search("zzz");

        AppDriver.idleUntil(() -> texts(catalog).contains("No products found"));
        // The empty state replaces the count line; no "0 results found" is shown with it.
        assertFalse(texts(catalog).toString(), texts(catalog).contains("0 results found"));
    }
}
