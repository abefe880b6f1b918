/* Stand-in for BottomBar 2.x's OnTabReselectListener. */
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
