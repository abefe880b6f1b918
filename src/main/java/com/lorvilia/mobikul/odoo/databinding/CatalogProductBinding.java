/*
 * Declares the catalog screen's binding contract: the views that callers reach directly as public
 * final fields, plus the product response and the title that subclass setters store in the
 * protected fields and bind into the layout.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;

public abstract class CatalogProductBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;


    public final AppCompatTextView emptyText;


    public final RecyclerView recyclerView;


    public final AppCompatTextView footerText;


    public final MaterialSearchView searchView;


    public final Toolbar toolbar;

    protected CatalogProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, FloatingActionButton addButton, AppCompatTextView emptyText, RecyclerView recyclerView, AppCompatTextView tvProductCatalogFooter, MaterialSearchView svProductCatalog, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.footerText = tvProductCatalogFooter;
        this.searchView = svProductCatalog;
        this.toolbar = toolbar;
    }

    /**
     * CatalogProductBindingImpl stores the value in mProduct, watches it for property changes and
     * schedules a rebind; getProduct then returns that same reference, or null before any call.
     */
    public abstract void setProduct(CatalogProductResponse product);

    public CatalogProductResponse getProduct() {
        return mProduct;
    }

    protected CatalogProductResponse mProduct;

    /**
     * Stored in mTitle and bound into a text view on the next binding pass; unlike the product,
     * the title is not watched for changes.
     */
    public abstract void setTitle(String title);

    protected String mTitle;
}
