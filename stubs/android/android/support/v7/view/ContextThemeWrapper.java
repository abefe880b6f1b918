/* Stand-in for the Android support library's ContextThemeWrapper (Glide 4 decodes themed drawables through it): the framework wrapper with the given theme. */
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        getTheme().setTo(theme);
    }
}
