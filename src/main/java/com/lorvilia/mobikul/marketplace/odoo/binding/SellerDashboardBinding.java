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
 * Base class for the seller dashboard: four total text views, search, empty text and toolbar.
 */
public abstract class SellerDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView totalSalesText;
    @NonNull
    public final TextView totalOrdersText;
    @NonNull
    public final TextView totalProductsText;
    @NonNull
    public final TextView totalRevenueText;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SellerDashboard mDashboard;
    @Bindable
    protected SellerListNavigator mHandler;
    @Bindable
    protected String mTitle;

    /**
     * salesCardFrame, productsInfoButton and ordersInfoButton are accepted but not stored, so they
     * cannot be reached through this class.
     */
    protected SellerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView totalSalesText, TextView totalOrdersText, android.widget.FrameLayout salesCardFrame, TextView totalProductsText, ImageButton productsInfoButton, TextView totalRevenueText, ImageButton ordersInfoButton, MaterialSearchView searchView, TextView emptyText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalSalesText = totalSalesText;
        this.totalOrdersText = totalOrdersText;
        this.totalProductsText = totalProductsText;
        this.totalRevenueText = totalRevenueText;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable SellerListNavigator Handler);

    /**
     * The dashboard, handler and title are stored in the bindable fields above; subclasses decide
     * when to rebind.
     */
    public abstract void setDashboard(@Nullable SellerDashboard Dashboard);

    public abstract void setTitle(@Nullable String Title);
}
