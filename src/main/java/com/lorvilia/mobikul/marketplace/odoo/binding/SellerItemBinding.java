/*
 * Declares the binding for a marketplace landing-page seller item. It exposes the seller's product
 * RecyclerView and holds two bindable variables, a SellerNavigator listener and a SellerInfo
 * seller, which the concrete binding reads during binding and when a click arrives. The static
 * inflate methods inflate item_marketplace_landing_page_seller and cast the result, so callers get
 * a typed binding without naming the subclass.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;

public abstract class SellerItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView sellerProducts;

    // variables
    @Bindable
    protected SellerNavigator listener;
    @Bindable
    protected SellerInfo seller;

    protected SellerItemBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView sellerProducts
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sellerProducts = sellerProducts;
    }

    @NonNull
    public static SellerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout, so this cast depends on the
        // layout being the seller item layout.
        return (SellerItemBinding)inflateInternal(inflater, R.layout.item_marketplace_landing_page_seller, root, attachToRoot, bindingComponent);
    }

    public abstract void setListener(@Nullable SellerNavigator Listener);
    public abstract void setSeller(@Nullable SellerInfo Seller);
}
