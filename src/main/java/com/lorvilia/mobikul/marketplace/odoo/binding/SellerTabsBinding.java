/*
 * Declares the binding for a tabbed seller screen, exposing its TabLayout and ViewPager as public
 * fields so callers can wire the pager to the tabs; it has no bindable variables.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class SellerTabsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;

    protected SellerTabsBinding(Object bindingComponent, View root, int localFieldCount
            , TabLayout tabs
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
