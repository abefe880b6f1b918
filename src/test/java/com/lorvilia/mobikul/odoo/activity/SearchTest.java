/*
 * Tests the home screen's search view: live suggestions while typing, submitting a query into the
 * catalog results, the stored search history, voice input, and opening and closing the view. Each
 * test starts a fresh StoreServer, starts at home, opens the search through the bottom bar's
 * search tab, and drives the MaterialSearchView through its binding. Robolectric only records
 * started activities, so the tests read the intents back from the activity's shadow and check
 * their extras. The server's request counter shows how many searches actually reached it.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import storeserver.StoreServer;

/** J7 search: suggestions while typing, submitting, the history and voice search, against the store server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Typing one letter must give exactly five suggestions, each with a single StyleSpan over the
     * matched letter. Tapping a suggestion must start ProductActivity with the product id and the
     * plain name.
     */
    @Test
    public void typingSuggestsFiveProductsWithTheMatchMarkedOnceAndOneOpensItsProduct() {
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);

        search.binding.searchEdit.setText("e");
        RecyclerView suggestions = search.binding.resultRecycler;
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(suggestions).contains("Linen Shirt"));

        for (String product : Arrays.asList("Linen Shirt", "Summer Dress", "Ceramic Mug", "Chef's Knife", "Garden Hose 15 m")) {
            Spanned name = (Spanned) AppDriver.<TextView>viewWithText(suggestions, product).getText();
            StyleSpan[] marks = name.getSpans(0, name.length(), StyleSpan.class);
            assertEquals(product, 1, marks.length);
            // Lower-cased so the check holds whatever case the matched letter has in the name.
            assertEquals("e", name.subSequence(name.getSpanStart(marks[0]), name.getSpanEnd(marks[0])).toString().toLowerCase());
        }
        assertFalse("seven products hold an e, five are suggested", AppDriver.visibleTexts(suggestions).contains("Desk Lamp"));

        ((View) AppDriver.viewWithText(suggestions, "Linen Shirt").getParent().getParent()).performClick();
        // The suggestion's clickable row is two levels above its name view. The start is only
        // recorded, so the next started intent is read back here.
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The product id travels as a string extra.
        assertEquals("11", product.getStringExtra("PRODUCT_ID"));
        assertEquals("the product screen's title is the plain name", "Linen Shirt", product.getStringExtra("PRODUCT_NAME"));
    }

    /**
     * The search key starts the catalog results with the query and closes the view. When the
     * search is opened again the query is a history row, and tapping that row refills the field
     * without starting anything.
     */
    @Test
    public void submittedQueryOpensTheResultsAndItsHistoryRowFillsTheQueryNextTime() {
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);

        search.binding.searchEdit.setText("lamp");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(CatalogProductRequestType.SEARCH_QUERY, results.getSerializableExtra("CATALOG_PRODUCT_REQ_TYPE"));
        assertEquals("lamp", results.getStringExtra("query"));
        assertFalse(search.isOpen());

        // Back from the results the home tab is selected again; the toolbar's search opens the search.
        tab(home, ViewIds.navigation_home).performClick();
        shadowOf(home).clickMenuItem(ViewIds.menu_item_search);
        // History rows live in recyclerView, a separate list from the suggestions in
        // resultRecycler.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(search.binding.recyclerView).contains("lamp"));
        View historyRow = (View) AppDriver.viewWithText(search.binding.recyclerView, "lamp").getParent();
        historyRow.performClick();

        assertEquals("lamp", search.binding.searchEdit.getText().toString());
        // With "lamp" in the field, the history list narrows to the one matching row.
        AppDriver.idleUntil(() -> search.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("the row's match is marked, not shown as tags", Arrays.asList("lamp"), AppDriver.visibleTexts(search.binding.recyclerView));
        assertTrue(search.isOpen());
        assertNull("a history row fills the field without submitting", shadowOf(home).getNextStartedActivity());
    }

    /**
     * Three spaces count as blank: no activity starts, the view stays open and no SEARCH_HISTORY
     * row is stored. With no speech recognizer registered, the voice button (filterButton in the
     * binding) is hidden.
     */
    @Test
    public void blankQueryDoesNothingAndNoRecognizerHidesTheVoiceButton() {
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);
        assertFalse(search.binding.filterButton.isShown());

        search.binding.searchEdit.setText("   ");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(search.isOpen());
        // Counts the history rows straight from the activity's database.
        assertEquals(0, DatabaseUtils.queryNumEntries(home.mSqLiteDatabase, "SEARCH_HISTORY"));
    }

    /**
     * Registers an activity that answers ACTION_RECOGNIZE_SPEECH, so the voice button shows. Its
     * returned phrase must then fill the field while the search stays open.
     */
    @Test
    public void voiceButtonAsksTheRecognizerAndItsResultFillsTheQuery() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognizer";
        // Registered before startAtHome, so the recognizer is already present when home and its
        // search view are built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);

        assertTrue(search.binding.filterButton.isShown());
        search.binding.filterButton.performClick();

        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The result list holds one phrase, and that phrase is what the field must then show.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("desk lamp"))));
        assertEquals("desk lamp", search.binding.searchEdit.getText().toString());
        assertTrue(search.isOpen());
    }

    /**
     * The back arrow closes the search and selects the home tab. After that, both the search tab
     * and the toolbar's search item must open it again.
     */
    @Test
    public void backArrowClosesTheSearchAndTheTabAndTheToolbarOpenItAgain() {
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);

        search.binding.backButton.performClick();
        assertFalse(search.isOpen());
        assertTrue("the arrow selects the home tab again, as the back key does", tab(home, ViewIds.navigation_home).isSelected());
        openSearchTab(home);

        search.binding.backButton.performClick();
        shadowOf(home).clickMenuItem(ViewIds.menu_item_search);
        assertTrue(search.isOpen());
    }

    /**
     * After the search is closed and reopened, typing one query must raise the server's search
     * count by exactly one, not once for each time the view was opened.
     */
    @Test
    public void searchOpenedAgainAsksOnceForEachQuery() {
        HomeActivity home = AppDriver.startAtHome();
        MaterialSearchView search = openSearchTab(home);
        search.binding.backButton.performClick();
        openSearchTab(home);
        // The first wait lets any request started by reopening finish before the count is taken.
        // The second wait lets any late request for the query arrive before the count is compared.
        waitFor(1000);
        int before = server.requests("/api/search");

        search.binding.searchEdit.setText("lamp");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(search.binding.resultRecycler).contains("Desk Lamp"));
        waitFor(1000);
        assertEquals(before + 1, server.requests("/api/search"));
    }

    /** Lets the app run for the time given, in milliseconds. */
    private static void waitFor(long millis) {
        // The deadline is wall-clock time, so the condition turns true only after the real span
        // has passed.
        long end = System.currentTimeMillis() + millis;
        AppDriver.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static MaterialSearchView openSearchTab(HomeActivity home) {
        tab(home, ViewIds.navigation_search).performClick();
        // Checked right after the tap, so opening the view must not wait on anything asynchronous.
        assertTrue(home.binding.searchView.isOpen());
        return home.binding.searchView;
    }

    private static View tab(HomeActivity home, int id) {
        return home.binding.bottomBar.getTabWithId(id);
    }
}
