/*
 * Drives the home screen's side drawer under Robolectric against a local store server that is
 * started before each test and stopped after it. The tests check that category rows open either a
 * sub-category screen or a product list, and that the language dialog stores the chosen locale and
 * recreates the screen. They also check that the share and rate rows start the expected intents,
 * and that the automatic rating prompt appears only when both the launch count and the days since
 * first launch are high enough. openDrawer reaches the drawer through the toolbar's menu button,
 * and clickRow taps category rows. Robolectric records started activities without launching them,
 * so a test builds the target from the recorded intent when it needs to look inside it. The prompt
 * tests seed ConfigHelper before calling AppDriver.startAtHome, because the check runs at start.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.RadioButton;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import storeserver.StoreServer;

/**
 * The side drawer's jobs as a new guest reaches them from the app's start: J3 categories, J4 language,
 * J5 share the app, J6 rate the app (from the drawer and the automatic prompt).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000. The L suffix keeps the arithmetic in
     * long: 30 * DAY is 2,592,000,000, which is past the int maximum of 2,147,483,647.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test so that the app's requests made during startAtHome find a
        // server.
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        // Stopped after each test so that a server never outlives the test that started it.
        server.stop();
    }

    @Test
    public void parentCategoryOpensItsSubCategoriesAndALeafItsProducts() {
        HomeActivity home = AppDriver.startAtHome();

        // Electronics is a leaf category, so its row starts the product list directly with the
        // category id, rather than a sub-category screen.
        clickRow(openDrawer(home), "Electronics");
        // getNextStartedActivity removes and returns the oldest recorded start, so each call
        // consumes one intent.
        Intent leaf = shadowOf(home).getNextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), leaf.getComponent().getClassName());
        assertEquals("7", leaf.getStringExtra("CATEGORY_ID"));
        // Tapping a row also closes the drawer.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Home & Garden has children, so its row starts SubCategoryActivity. setup() runs that
        // activity through create, start and resume.
        clickRow(openDrawer(home), "Home & Garden");
        Activity sub = Robolectric.buildActivity(SubCategoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs work posted to the main thread so that the sub-category list is filled before its
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The parent's name comes first, followed by its children in order.
        assertEquals(List.of("Home & Garden", "Kitchen", "Garden"), AppDriver.visibleTexts(sub.getWindow().getDecorView()));

        clickRow(sub.getWindow().getDecorView(), "Kitchen");
        Intent kitchen = shadowOf(sub).getNextStartedActivity();
        // A sub-category opens the product list as a general category request for id 5.
        assertEquals(CatalogProductRequestType.GENERAL_CATEGORY, kitchen.getSerializableExtra("CATALOG_PRODUCT_REQ_TYPE"));
        assertEquals("5", kitchen.getStringExtra("CATEGORY_ID"));
        Activity list = Robolectric.buildActivity(CatalogProductActivity.class, kitchen).setup().get();
        // Products load asynchronously from the server, so the test polls until one of Kitchen's
        // products shows.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("Chef's Knife"));
        List<String> texts = AppDriver.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Kitchen", "Ceramic Mug")));
        // A product from another category must not leak into this list.
        assertFalse(texts.contains("Linen Shirt"));
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndTheScreenCreatedAgain() {
        HomeActivity home = AppDriver.startAtHome();
        AppDriver.viewWithText(openDrawer(home), "Language").performClick();
        // Lets the language dialog be shown before the test fetches it as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.visibleTexts(dialog).containsAll(List.of("English", "Français", "Deutsch")));
        // Registered before choosing a language, so the list records only the activity created by
        // the recreation.
        List<Activity> created = watchCreatedActivities();

        AppDriver.viewWithText(dialog, "Français").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is stored as a language-and-country code, not just the language.
        assertEquals("fr_FR", ConfigHelper.getLanguageCode(home));
        // The application's own configuration switches to the new locale, not only that of the
        // current screen.
        assertEquals("fr", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(home.isDestroyed());
        // Exactly one new activity is created, and it is a different instance from the destroyed
        // home screen.
        assertEquals(1, created.size());
        assertNotSame(home, created.get(0));
        assertEquals("FR", created.get(0).getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    @Test
    public void storedLanguageIsAppliedAtStartAndPreCheckedInTheDialog() {
        // Stored before the app starts, so startup has to read it and apply it.
        ConfigHelper.setLanguageCode(RuntimeEnvironment.getApplication(), "de_DE");
        HomeActivity home = AppDriver.startAtHome();
        assertEquals("de", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        AppDriver.viewWithText(openDrawer(home), "Language").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // The radio button for the stored language starts checked, and the other two stay
        // unchecked.
        assertTrue(AppDriver.<RadioButton>viewWithText(dialog, "Deutsch").isChecked());
        assertFalse(AppDriver.<RadioButton>viewWithText(dialog, "English").isChecked());
        assertFalse(AppDriver.<RadioButton>viewWithText(dialog, "Français").isChecked());
    }

    @Test
    public void shareRowOpensTheChooserWithTheAppsLink() {
        HomeActivity home = AppDriver.startAtHome();

        AppDriver.viewWithText(openDrawer(home), "Share the app").performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with
        // the app's link as its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.storefront", send.getStringExtra(Intent.EXTRA_TEXT));
        // As with category rows, the share row closes the drawer.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateRowShowsTheDialogWhoseRateButtonOpensTheStoreListing() {
        HomeActivity home = AppDriver.startAtHome();

        AppDriver.viewWithText(openDrawer(home), "Rate the app").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate now is the only action checked here; it must open the store listing and dismiss the
        // dialog.
        AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Rate now").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent listing = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        // The listing URI names the app's package.
        assertEquals("market://details?id=com.lorvilia.mobikul.odoo", listing.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promptAfterEnoughLaunchesAndDaysAndLaterStartsTheCountAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // Nine launches and a first launch four days ago are enough for the prompt to show on this
        // start.
        ConfigHelper.setLaunchCount(app, 9);
        ConfigHelper.setFirstLaunchTime(app, System.currentTimeMillis() - 4 * DAY);
        AppDriver.startAtHome();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remind me later").performClick();
        // Remind me later dismisses the dialog and resets both counters, so the wait starts again.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(0, ConfigHelper.getLaunchCount(app));
        // The first launch time is reset to about now, which is less than a day before the check
        // runs.
        assertTrue(System.currentTimeMillis() - ConfigHelper.getFirstLaunchTime(app) < DAY);
    }

    @Test
    public void noPromptWithoutBothEnoughLaunchesAndEnoughDays() {
        Context app = RuntimeEnvironment.getApplication();
        // Many launches but only two days: no prompt.
        ConfigHelper.setLaunchCount(app, 20);
        ConfigHelper.setFirstLaunchTime(app, System.currentTimeMillis() - 2 * DAY);
        AppDriver.startAtHome();
        // getLatestDialog is null only when no dialog at all has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // The reverse case, too few launches but many days, also gives no prompt. Both conditions
        // are needed.
        ConfigHelper.setLaunchCount(app, 8);
        ConfigHelper.setFirstLaunchTime(app, System.currentTimeMillis() - 30 * DAY);
        AppDriver.startAtHome();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Opens the side drawer by its toolbar button, as a user does; returns the drawer. */
    private static View openDrawer(HomeActivity home) {
        ArrayList<View> button = new ArrayList<>();
        // Finds the menu button by its content description, as an accessibility user would; get(0)
        // fails if no view has that description.
        home.binding.toolbar.findViewsWithText(button, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        // Fails the test early if the click did not open the drawer.
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        return home.findViewById(ViewIds.nav_view_start);
    }

    /** Taps the category row that reads the name. */
    private static void clickRow(View screen, String name) {
        ((View) AppDriver.viewWithText(screen, name).getParent()).performClick();
    }

    /** The activities created from now on (a recreated screen is a new instance). */
    private static List<Activity> watchCreatedActivities() {
        // A live list: it is filled as activities are created after this call, so the caller reads
        // it later.
        List<Activity> created = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation is recorded, because a recreated screen shows up as a new
                // instance.
                created.add(activity);
            }

            // The remaining callbacks are required by the interface and are not needed here.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Returned while still empty; entries appear only after later lifecycle events.
        return created;
    }
}
