package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import storeserver.StoreServer;

/**
 * J34 the notifications tab: the store's notifications with their read state, the read toggle,
 * swipe to delete (and a failed delete), and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private StoreServer server;
    private View content;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown, so every test runs against a server of
        // its own.
        server = StoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabShowsTheNotificationsAndTheReadToggleIsKeptOnTheServer() {
        openNotifications();
        assertTrue(AppDriver.visibleTexts(content).containsAll(Arrays.asList(
                "Welcome", "Thanks for shopping with us.", "2 days ago", "Summer sale")));
        ToggleButton read = toggle("Welcome");
        assertEquals(false, read.isChecked());

        read.performClick();
        // Waits on the server rather than the toggle, because the toggle flips on the click
        // whether or not the change was kept.
        AppDriver.idleUntil(() -> server.notification("1").get("read").getAsBoolean());
        // Reopening reloads the rows, so the checked toggle below comes from the server and not
        // from the click.
        openNotifications();
        assertTrue(toggle("Welcome").isChecked());
        assertEquals(false, toggle("Summer sale").isChecked());
    }

    @Test
    public void swipingDeletesTheNotificationsAndNoneLeftShowsTheEmptyState() throws Exception {
        openNotifications();
        swipe("Welcome");
        // Both must hold: the row leaving the list and the notification leaving the server.
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(content).contains("Welcome") && server.notification("1") == null);
        // The server's answer reaches the list after the row went: let it settle before the next swipe.
        Thread.sleep(300);
        // The condition always holds, so this only lets queued main-thread work run.
        AppDriver.idleUntil(() -> true);
        swipe("Summer sale");
        AppDriver.idleUntil(() -> server.notification("2") == null);

        // The empty state is checked on a freshly opened tab, after the last notification is gone
        // from the server.
        openNotifications();
        assertTrue(AppDriver.visibleTexts(content).contains("No notifications yet"));
    }

    @Test
    public void aFailedDeletePutsTheRowBackWithAMessage() {
        openNotifications();
        // With the server stopped, the delete request cannot succeed.
        server.stop();
        swipe("Welcome");
        // The message is searched from the root view because it may show outside the tab's
        // container.
        View bar = content.getRootView();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(bar).contains("The request timed out."));
        // A translation of 0 means the swiped row is back in its place.
        assertEquals(0f, row("Welcome").getTranslationX(), 0f);
    }

    /** Starts the app and opens the notifications tab, until its list or empty state shows. */
    private void openNotifications() {
        HomeActivity home = AppDriver.startAtHome();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_notification).performClick();
        content = home.findViewById(ViewIds.container);
        // Either text means loading has finished: the second title of the list, or the empty
        // state.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(content).contains("Summer sale")
                || AppDriver.visibleTexts(content).contains("No notifications yet"));
    }

    private View row(String title) {
        // The title's parent is taken as the row; toggle() and swipe() rely on this.
        return (View) AppDriver.viewWithText(content, title).getParent();
    }

    /** The read toggle on the row with the title. */
    private ToggleButton toggle(String title) {
        ViewGroup row = (ViewGroup) row(title);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ToggleButton) {
                return (ToggleButton) row.getChildAt(i);
            }
        }
        throw new AssertionError("no read toggle on " + title);
    }

    /** A finger swipe from right to left across the row with the title. */
    private void swipe(String title) {
        View row = row(title);
        // Before layout the height is 0, which would put the finger at the row's top edge.
        AppDriver.idleUntil(() -> row.getHeight() > 0);
        View list = row;
        // The row must sit inside a RecyclerView, or the walk up fails on a parent that is not a
        // View.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] rowAt = new int[2];
        int[] listAt = new int[2];
        row.getLocationOnScreen(rowAt);
        list.getLocationOnScreen(listAt);
        // A row with its banner loaded can be taller than the list: the finger goes across its shown part.
        float top = rowAt[1] - listAt[1];
        // Middle of the row's visible part: top 100, height 900 and list height 600 give (100 +
        // 600) / 2 = 350.
        float y = (top + Math.min(top + row.getHeight(), list.getHeight())) / 2f;
        // From 90% to 5% of the list's width: right to left at the same height.
        AppDriver.drag(list, list.getWidth() * 0.9f, y, list.getWidth() * 0.05f, y);
    }
}
