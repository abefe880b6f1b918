/* Stand-in for the Android data binding adapters' ViewBindingAdapter: the View setters the generated
 * bindings call (background, padding given as a float pixel size). */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingLeft(View view, float paddingPx) {
        view.setPadding(Math.round(paddingPx), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float paddingPx) {
        view.setPadding(view.getPaddingLeft(), Math.round(paddingPx), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, float paddingPx) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Math.round(paddingPx),
                view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingPx) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                Math.round(paddingPx));
    }
}
