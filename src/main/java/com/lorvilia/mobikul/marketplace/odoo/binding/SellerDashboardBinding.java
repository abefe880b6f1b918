/*
 * Holds the seller dashboard's typed view references and three bindable inputs for a generated
 * subclass that fills the counts, search view and toolbar.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerListNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerDashboard;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Base class for the seller dashboard: five of its count text views, search and toolbar.
 */
public abstract class SellerDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView approvedOrdersText;
    @NonNull
    public final TextView approvedProductsText;
    @NonNull
    public final TextView newOrdersText;
    @NonNull
    public final TextView pendingProductsText;
    /**
     * Public and final, so code holding the binding reaches the search view directly without a
     * view lookup.
     */
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final TextView shippedOrdersText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bindable inputs, stored by the subclass's setters and read in its binding pass.
     */
    @Bindable
    protected SellerDashboard mDashboard;
    @Bindable
    protected SellerListNavigator mHandler;
    @Bindable
    protected String mTitle;

    /**
     * container, orderImage and productImage are accepted but not stored, so they cannot be
     * reached through this class.
     */
    protected SellerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView approvedOrdersText, TextView approvedProductsText, android.widget.FrameLayout container, TextView newOrdersText, ImageButton orderImage, TextView pendingProductsText, ImageButton productImage, MaterialSearchView searchView, TextView shippedOrdersText, Toolbar toolbar) {
        // _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size the
        // subclass's observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.approvedOrdersText = approvedOrdersText;
        this.approvedProductsText = approvedProductsText;
        this.newOrdersText = newOrdersText;
        this.pendingProductsText = pendingProductsText;
        this.searchView = searchView;
        this.shippedOrdersText = shippedOrdersText;
        this.toolbar = toolbar;
    }

    /**
     * Left to the subclass; in the shown bindings, such setters store the value, mark a dirty bit
     * and request a rebind.
     */
    public abstract void setHandler(@Nullable SellerListNavigator Handler);

    public abstract void setDashboard(@Nullable SellerDashboard Dashboard);

    /**
     * The title is a plain String, so it changes only through this setter.
     */
    public abstract void setTitle(@Nullable String Title);
}
