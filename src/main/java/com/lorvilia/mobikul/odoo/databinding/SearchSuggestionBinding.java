package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.search.ProductOpenAction;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

/**
 * Holds the product and the handler that the search suggestion row binds to. Concrete subclasses store
 * them through the two setters.
 */
public abstract class SearchSuggestionBinding extends ViewDataBinding {

    /**
     * Read on each data rebind and may be null, in which case the texts and thumbnail URL bind as
     * null.
     */
    protected ProductData product;

    /**
     * Read only at click time; while it is null, row clicks do nothing.
     */
    protected ProductOpenAction handler;

    protected SearchSuggestionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(ProductData product);
    public abstract void setHandler(ProductOpenAction handler);
}
