/* Stand-in for the Android support library's Toolbar: the framework android.widget.Toolbar under the support name, so that setSupportActionBar can hand it on to Activity.setActionBar. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
