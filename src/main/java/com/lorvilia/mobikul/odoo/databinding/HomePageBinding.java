/*
 * Declares the views of the home page and one bindable value, the HomePageResponse. The views are
 * the banner pager with its dot tabs, the category list, the product slider container and the
 * pull-to-refresh layout. Callers reach the views through the public fields, while the subclass
 * turns the response into the visibility of the list and of a progress bar.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;

public abstract class HomePageBinding extends ViewDataBinding {

    public final TabLayout bannerDotsTabLayout;
    public final ViewPager bannerViewPager;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat productSliderContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected HomePageBinding(Object bindingComponent, View root, int localFieldCount, TabLayout bannerDotsTabLayout, ViewPager bannerViewPager, RecyclerView recyclerView, LinearLayoutCompat productSliderContainer, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bannerDotsTabLayout = bannerDotsTabLayout;
        this.bannerViewPager = bannerViewPager;
        this.recyclerView = recyclerView;
        this.productSliderContainer = productSliderContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setHomePage(HomePageResponse homePage);

    /**
     * Last response passed to setHomePage; null until setHomePage stores a response.
     */
    protected HomePageResponse homePage;

}
