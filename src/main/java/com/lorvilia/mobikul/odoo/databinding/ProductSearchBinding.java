/*
 * Abstract binding for a product search screen. Its constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and stores the search views (buttons, search field,
 * progress bar, two RecyclerViews, filter container, frame and divider) as public final fields
 * that callers reach directly. A catalog product response and a SearchViewActions presenter are
 * kept as protected variables, written by a concrete subclass through the abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.search.SearchViewActions;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;

public abstract class ProductSearchBinding extends ViewDataBinding {
    // views
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton micButton;
    public final AppCompatImageButton filterButton;
    public final AppCompatEditText searchEdit;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat filterContainer;
    public final FrameLayout frameLayout;
    public final RecyclerView resultRecycler;
    public final View divider;
    // variables
    protected CatalogProductResponse product;
    protected SearchViewActions presenter;
    
    /**
     * The view fields are final, so the subclass constructor must supply every reference here;
     * they cannot be swapped later.
     */
    protected ProductSearchBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageButton backButton, AppCompatImageButton micButton, AppCompatImageButton filterButton, AppBarLayout appbarLayout, AppCompatEditText searchEdit, ProgressBar progressBar, RecyclerView recyclerView, LinearLayoutCompat filterContainer, FrameLayout frameLayout, RecyclerView resultRecycler, View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.micButton = micButton;
        this.filterButton = filterButton;
        this.searchEdit = searchEdit;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.filterContainer = filterContainer;
        this.frameLayout = frameLayout;
        this.resultRecycler = resultRecycler;
        this.divider = divider;
    }
    /**
     * Only declared here; the subclass decides how a new product or presenter reaches the views.
     */
    public abstract void setProduct(CatalogProductResponse Product);
    public abstract void setPresenter(SearchViewActions Presenter);
}
