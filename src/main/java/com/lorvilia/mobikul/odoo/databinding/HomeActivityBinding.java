/*
 * Abstract binding for the home screen layout: a drawer layout holding a toolbar, a search view, a
 * bottom bar and a category list. The constructor receives every view of the layout but keeps only
 * five of them as public fields. A subclass implements the two setters that supply the menu
 * handler and an extras map.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.roughike.bottombar.BottomBar;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.navigation.MenuActionHandler;

import java.util.HashMap;

public abstract class HomeActivityBinding extends ViewDataBinding {
    protected MenuActionHandler mainHandler;
    protected HashMap mExtras;
    public final BottomBar bottomBar;
    public final RecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    public final MaterialSearchView searchView;
    public final Toolbar toolbar;

    protected HomeActivityBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , BottomBar bottomBar
            , RecyclerView categoryRecyclerView, FrameLayout fragmentContainer
            , DrawerLayout drawerLayout
            , CoordinatorLayout mainContainer
            , NestedScrollView navDrawerChild
            , NavigationView navView
            , MaterialSearchView searchView
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        // The category list arrives as categoryRecyclerView but is exposed as recyclerView. The
        // app bar, fragment container, main container, drawer child and navigation view are
        // accepted but not stored here.
        this.recyclerView = categoryRecyclerView;
        this.drawerLayout = drawerLayout;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public abstract void setCategoryHandler(MenuActionHandler categoryHandler);

    public abstract void setExtras(HashMap Extras);
}
