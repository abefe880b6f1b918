package com.lorvilia.mobikul.odoo.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a TouchImageView decide whether it can still scroll horizontally
     * before the pager takes over the gesture.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // The pager passes dx as the finger movement, so it is negated to ask the image
            // whether it can still pan in that direction; true keeps the swipe inside the image.
            return ((TouchImageView) v).canScrollHorizontallyBy(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
