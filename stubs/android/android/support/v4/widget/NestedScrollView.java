/* Stand-in for the Android support library's NestedScrollView: the framework ScrollView (scrolls its one child vertically) under the support name, inflated from layouts. */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
