/* Stand-in for the Android support design library's NavigationView: a plain framework FrameLayout holding the drawer's own content (no menu inflation), inflated from layouts. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
