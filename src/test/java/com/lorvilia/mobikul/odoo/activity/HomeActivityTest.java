/*
 * Checks the app's start from the splash screen to the home page, the home page's banners,
 * categories and product sliders, pull-to-refresh and the two-press back exit. Most tests go
 * through startAtHome, which makes one home page request to the server. One test builds the page
 * from JSON and passes it in the home screen's intent, so the server is never asked. Another test
 * stops the server first to show the splash's timeout message. A fresh server is started before
 * each test and stopped after it.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.GsonBuilder;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.HomeFragment;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.ui.threading.HomePageStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import storeserver.StoreServer;

/** J1 start (splash to home) and J2 browse the home page, against the store server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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
    public void startShowsTheStoresHomePage() {
        HomeActivity home = AppDriver.startAtHome();

        HomeFragment page = AppDriver.homeFragment(home);
        // Three banner pages, built from the home page the server returned.
        assertEquals(3, page.binding.bannerViewPager.getAdapter().getCount());
        List<String> texts = AppDriver.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Men", "Women", "Kitchen", "New arrivals", "Summer Dress", "$49.90", "Best sellers")));
        assertTrue(texts.containsAll(java.util.Arrays.asList("Home", "Search", "Notifications", "Sign in")));
        // Exactly one home page request: the splash's request.
        assertEquals(1, server.requests("/api/homepage"));
        // The splash stored the shop's settings and the page itself, as the rest of the app reads them.
        assertEquals(3, ConfigHelper.getItemsPerPage(home));
        assertTrue(ConfigHelper.isWishlistEnabled(home));
        // The stored page is read back with the same three banners that the pager shows.
        assertEquals(3, new HomePageStore(home).getHomePage().getBannerImages().size());
    }

    @Test
    public void unreachableServerKeepsTheSplashAndSaysSo() {
        // Stopped before the splash is built, so its home page request cannot get an answer.
        server.stop();

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(splash.getWindow().getDecorView()).contains("The request timed out."));

        // On this error the splash stays open and no next screen is started.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bannersPageSlidersShowProductsAndPullRefreshesThePage() {
        HomeActivity home = AppDriver.startAtHome();
        HomeFragment page = AppDriver.homeFragment(home);

        ViewPager banners = page.binding.bannerViewPager;
        // A drag from 90% to 10% of the width moves the pager by one page.
        AppDriver.drag(banners, banners.getWidth() * 0.9f, banners.getHeight() / 2f, banners.getWidth() * 0.1f, banners.getHeight() / 2f);
        assertEquals(1, banners.getCurrentItem());
        assertTrue(((ViewGroup) home.findViewById(ViewIds.banner_dots_tab_layout)).isShown());

        ViewGroup sliders = home.findViewById(ViewIds.product_slider_container);
        // The server's page holds two product sliders, and the first one lists four products.
        assertEquals(2, sliders.getChildCount());
        RecyclerView firstSlider = sliders.getChildAt(0).findViewById(ViewIds.products_rv);
        assertEquals(4, firstSlider.getAdapter().getItemCount());

        ViewGroup refresh = home.findViewById(ViewIds.swipe_refresh_layout);
        // A drag down from near the top of the refresh layout triggers a pull-to-refresh.
        AppDriver.drag(refresh, refresh.getWidth() / 2f, 10, refresh.getWidth() / 2f, 600);
        AppDriver.idleUntil(() -> server.requests("/api/homepage") == 2);
        // After the refresh the container holds two sliders again, so the sliders are rebuilt
        // rather than added a second time.
        AppDriver.idleUntil(() -> sliders.getChildCount() == 2);
    }

    @Test
    public void unknownSliderModeIsLeftOut() {
        // With excludeFieldsWithoutExposeAnnotation, only fields marked @Expose are read. The
        // lenient parser accepts the unquoted keys and single quotes.
        HomePageResponse response = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
                "{success:true, bannerImages:[], featuredCategories:[], categories:[], languageMap:{},"
                        + " productSliders:[{title:'Shown', sliderMode:'fixed', products:[]},"
                        + " {title:'Unknown', sliderMode:'carousel', products:[]}]}", HomePageResponse.class);
        // The home screen is started with this page already passed in the intent.
        ActivityNavigator.navigateToHome(RuntimeEnvironment.getApplication(), response);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        HomeActivity home = AppDriver.showHome(intent);

        ViewGroup sliders = home.findViewById(ViewIds.product_slider_container);
        // Only the "fixed" slider is kept. The one with the unknown "carousel" mode is left out.
        assertEquals(1, sliders.getChildCount());
        assertTrue(AppDriver.visibleTexts(sliders).contains("Shown"));
        assertEquals("a passed page is shown without asking the server", 0, server.requests("/api/homepage"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomeActivity home = AppDriver.startAtHome();

        // The first back press only shows the toast and keeps the screen open.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The second press comes right after the first, well within the two seconds, so the screen
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
