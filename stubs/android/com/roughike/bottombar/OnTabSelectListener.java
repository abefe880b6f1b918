/* Stand-in for BottomBar 2.x's OnTabSelectListener. */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
