/* Stand-in for the Android support design library's AppBarLayout: a vertical framework LinearLayout holding the toolbar (no scroll behaviour), inflated from layouts. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
