/*
 * Exposes a seller products list layout's product RecyclerView and toolbar as public final fields,
 * and holds a response and title that subclasses set through the abstract setters. The container
 * passed to the constructor is not kept.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProductListResponse;

public abstract class SellerProductsListBinding extends ViewDataBinding {
    public final RecyclerView productListRv;
    public final Toolbar toolbar;
    protected SellerProductListResponse response;
    protected String title;

    protected SellerProductsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView productListRv
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productListRv = productListRv;
        this.toolbar = toolbar;
    }
    public abstract void setResponse(SellerProductListResponse response);
    /**
     * Returns whatever a subclass last assigned to response, or null if none has.
     */
    public SellerProductListResponse getResponse() {
        return response;
    }
    public abstract void setTitle(String title);

}
