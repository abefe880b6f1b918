package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.support.design.widget.Snackbar;

/**
 * Makes the message bars shown at the bottom of a screen; the caller shows them.
 */
public class SnackbarHelper {

    /**
     * ARGB: the top byte 0xFF makes the colour fully opaque.
     */
    private static final int WARNING_COLOR = 0xFFE65100;

    /**
     * Look of a message bar.
     */
    public enum SnackbarType {
        TYPE_WARNING
    }

    /**
     * A plain message bar over the activity's content.
     *
     * @param duration Snackbar.LENGTH_SHORT (-1), LENGTH_LONG (0) or LENGTH_INDEFINITE (-2)
     */
    public static Snackbar make(Activity activity, String message, int duration) {
        // android.R.id.content is the root of the activity's content, so the bar shows over any
        // layout.
        return Snackbar.make(activity.findViewById(android.R.id.content), message, duration);
    }

    /**
     * A message bar over the activity's content, coloured as its type says.
     */
    public static Snackbar make(Activity activity, String message, int duration, SnackbarType type) {
        Snackbar snackbar = make(activity, message, duration);
        if (type == SnackbarType.TYPE_WARNING) {
            // Only the background changes. Text and action keep their default colours.
            snackbar.getView().setBackgroundColor(WARNING_COLOR);
        }
        return snackbar;
    }
}
