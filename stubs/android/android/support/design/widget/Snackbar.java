/* Stand-in for the Android support design library's Snackbar: a dark bar with one line of text, shown at the bottom of the content view (android.R.id.content) of the given view's window (see BaseTransientBottomBar). */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    private Snackbar(ViewGroup parent, View view, int duration) {
        super(parent, view, duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = view.getRootView().findViewById(android.R.id.content);
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFF323232);
        bar.setElevation(6 * density);
        bar.setPadding((int) (24 * density), (int) (14 * density), (int) (24 * density), (int) (14 * density));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new Snackbar(parent, bar, duration);
    }
}
