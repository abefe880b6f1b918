/*
 * Abstract binding base that exposes a recycler view and a toolbar and holds a title string, which
 * subclasses apply through setTitle.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class SubCategoryBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Protected slot for the value given to setTitle; how it reaches the toolbar is left to the
     * implementation.
     */
    protected String title;

    protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);
}
