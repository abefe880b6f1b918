/* Stand-in for the Android support design library's CoordinatorLayout: a plain framework FrameLayout (no behaviours), inflated from layouts. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
