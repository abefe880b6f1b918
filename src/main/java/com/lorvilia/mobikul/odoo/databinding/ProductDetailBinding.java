package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.search.ProductOpenAction;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

/**
 * Holds the product and the variant that the detail layout binds to. Concrete subclasses store
 * them through the two setters.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {

    protected ProductData product;

    protected ProductOpenAction variant;

    protected ProductDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(ProductData product);
    public abstract void setVariant(ProductOpenAction variant);
}
