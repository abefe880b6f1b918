/* Stand-in for BottomBar 2.x's BottomBarTab: one tab of the BottomBar stand-in, declared in the
 * layout inside the bar with its id and title (android:text, icon e.g. android:drawableTop). */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomBarTab extends TextView {

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
