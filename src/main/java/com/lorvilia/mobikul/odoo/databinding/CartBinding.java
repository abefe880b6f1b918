/*
 * Abstract binding base for the cart screen. It keeps the presenter and cart that the subclass
 * binds. It also publishes the items RecyclerView and the toolbar as public final fields, set once
 * in the constructor, so code outside the binding can configure them directly.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.handler.cart.BagPresenter;
import com.lorvilia.mobikul.odoo.model.cart.BagResponse;

public abstract class CartBinding extends ViewDataBinding{
    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          FrameLayout container, RecyclerView itemsRecyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
        this.toolbar = toolbar;
    }

    protected BagPresenter presenter;

    public abstract void setPresenter(BagPresenter presenter);

    protected BagResponse cart;

    public abstract void setCart(BagResponse cart);

    public final RecyclerView itemsRecyclerView;

    public final Toolbar toolbar;

}
