/*
 * Exposes a seller orders list layout's order RecyclerView and toolbar as public final fields, and
 * holds a response and title that subclasses set through the abstract setters. The container
 * passed to the constructor is not kept.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrdersListResponse;

public abstract class SellerOrdersListBinding extends ViewDataBinding {
    public final RecyclerView orderListRv;
    public final Toolbar toolbar;
    protected SellerOrdersListResponse response;
    protected String title;

    protected SellerOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView orderListRv
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderListRv = orderListRv;
        this.toolbar = toolbar;
    }
    public abstract void setResponse(SellerOrdersListResponse response);
    /**
     * Returns whatever a subclass last assigned to response, or null if none has.
     */
    public SellerOrdersListResponse getResponse() {
        return response;
    }
    public abstract void setTitle(String title);

}
