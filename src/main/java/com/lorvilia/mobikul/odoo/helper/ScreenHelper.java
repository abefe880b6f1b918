package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;

/**
 * Measures taken from the screen.
 */
public class ScreenHelper {

    /**
     * Narrowest width, in dp, of one product cell in a grid.
     */
    private static final int GRID_CELL_WIDTH_DP = 160;

    /**
     * How many products a grid row holds on this screen: as many cells of at least 160 dp as fit
     * across, and at least two.
     */
    public static int getGridSpanCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 2.625 is 411 dp, and 411 / 160 gives 2 cells. 1440 px at
        // density 2.0 is 720 dp, which gives 4 cells.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return Math.max(2, widthDp / GRID_CELL_WIDTH_DP);
    }

    /**
     * Scrolls the view down to the given position (the bottom of the header inside it), so that
     * what follows the header shows first.
     */
    public static void adjustScrollView(NestedScrollView scrollView, int headerBottom) {
        // Scrolls to an absolute position, not by an offset.
        scrollView.scrollTo(0, headerBottom);
    }
}
