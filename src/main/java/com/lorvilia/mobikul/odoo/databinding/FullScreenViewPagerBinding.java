/*
 * Abstract binding base for a full-screen pager layout. It has no bound variables and only exposes
 * the ExtendedViewPager, set once in the constructor, for outside code to drive.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.custom.ExtendedViewPager;

public abstract class FullScreenViewPagerBinding extends ViewDataBinding{
    protected FullScreenViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ExtendedViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public final ExtendedViewPager viewPager;
}
