/* Stand-in for BottomBar 2.x (com.roughike:bottom-bar): a horizontal bar whose tabs are the
 * BottomBarTab views placed in it (in the layout, as its children, each with an id and a title).
 * The first tab starts selected. Clicking a tab, or selectTabWithId, selects it and tells the select
 * listener; doing so on the selected tab tells the reselect listener instead. Setting the select
 * listener tells it the tab selected now. */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private BottomBarTab selected;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarTab) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    selectTabWithId(tab.getId());
                }
            });
            if (selected == null) {
                selected = (BottomBarTab) child;
                selected.setSelected(true);
            }
        }
    }

    public BottomBarTab getTabWithId(int tabId) {
        return (BottomBarTab) findViewById(tabId);
    }

    public void selectTabWithId(int tabId) {
        BottomBarTab tab = getTabWithId(tabId);
        if (tab == selected) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(tabId);
            }
            return;
        }
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = tab;
        tab.setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (selected != null) {
            listener.onTabSelected(selected.getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }
}
