/*
 * Abstract base binding that keeps the search view and toolbar of its layout as public fields for
 * subclasses and callers.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.view.View;

public abstract class CustomerBaseBinding extends android.databinding.ViewDataBinding {
    public final com.lorvilia.mobikul.odoo.custom.MaterialSearchView searchView;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * appbar, container and mainContent are accepted but not stored, so only searchView and
     * toolbar can be reached from this type.
     */
    protected CustomerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.support.design.widget.AppBarLayout appbar
            , android.widget.FrameLayout container
            , android.support.design.widget.CoordinatorLayout mainContent
            , com.lorvilia.mobikul.odoo.custom.MaterialSearchView searchView
            , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

}
