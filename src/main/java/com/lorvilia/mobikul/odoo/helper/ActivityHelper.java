package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.ViewIds;

/**
 * Small things the screens and their presenters do to the screen: the soft keyboard, the toolbar
 * menu, the status bar, and texts from the shop's settings.
 */
public class ActivityHelper {

    /**
     * Hides the soft keyboard of the screen the context is.
     */
    public static void hideKeyboard(Context context) {
        // The cast throws ClassCastException unless the context is an Activity, so an application
        // context cannot be passed here.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With no view focused, the decor view still gives a window token, so the keyboard can be
        // hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for the view (a text field that has the focus).
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks without forcing; the view should already hold the focus, or the
        // keyboard may not show.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Whether the device has an app that turns speech into text.
     */
    public static boolean isVoiceSearchAvailable(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Flags 0 apply no filter; an empty list of matching activities gives false.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * The toolbar menu of a screen that has nothing to search (notifications, orders, wishlist):
     * the search item is hidden. A screen without that item is left as it is.
     */
    public static void prepareOptionsMenu(Menu menu) {
        // findItem returns null when this screen's menu has no search item.
        MenuItem searchItem = menu.findItem(ViewIds.menu_item_search);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
    }

    /**
     * Lets the screen show its state again: its toolbar menu (bag count, wishlist item) is built
     * anew.
     */
    public static void updateActivity(Context context) {
        ((Activity) context).invalidateOptionsMenu();
    }

    /**
     * Colours the status bar of the screen in the app's primary colour.
     */
    public static void setupStatusBar(Context context) {
        Activity activity = (Activity) context;
        // Window.setStatusBarColor exists only from API 21 on.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * A text from the shop's settings, which may hold HTML, as plain text for a text view.
     */
    public static String format(String text) {
        // fromHtml drops the tags and decodes entities; trim removes the line breaks that block
        // tags leave at the ends.
        return Html.fromHtml(text).toString().trim();
    }
}
