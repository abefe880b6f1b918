/* Stand-in for the Android support library's DrawableCompat: hands on to the framework Drawable. */
package android.support.v4.graphics.drawable;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }
}
