/*
 * Declares the landing page binding: three views the layout provides, four bindable inputs, and
 * the setters a generated subclass implements to store an input and refresh the views.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.MarketplaceLandingPageData;

public abstract class LandingPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final RecyclerView sellersList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Subclasses read these fields in their binding pass and change them only through the setters
     * below.
     */
    @Bindable
    protected SellerNavigator mHandler;
    @Bindable
    protected Boolean mButtonVisible;
    @Bindable
    protected MarketplaceLandingPageData mData;
    @Bindable
    protected String mTitle;

    /**
     * The view references are fixed here and never reassigned. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected LandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView bannerImage, RecyclerView sellersList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.sellersList = sellersList;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable SellerNavigator Handler);

    public abstract void setData(@Nullable MarketplaceLandingPageData Data);

    /**
     * In the shown subclass, a null value hides the action button.
     */
    public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

    public abstract void setTitle(@Nullable String Title);
}
