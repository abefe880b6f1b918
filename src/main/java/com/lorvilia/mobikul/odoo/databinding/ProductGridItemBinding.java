/*
 * Declares the binding surface for a product grid cell. It holds an image view and a name view
 * fixed at construction, plus five bindable values: product data, a wishlist handler, a title, and
 * the wishlist and discount flags. These are set through abstract setters that subclasses
 * implement and back with the protected fields.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

public abstract class ProductGridItemBinding extends ViewDataBinding {

    protected ProductWishlistHandler handler;
    protected ProductData product;
    protected String title;
    protected boolean inWishlist;
    protected boolean showDiscount;

    public final AppCompatImageView productImageView;
    public final AppCompatTextView productNameView;

    /**
     * The views arrive already looked up by the subclass and are stored as final public fields, so
     * callers reach them directly without a lookup.
     */
    protected ProductGridItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView productImageView
        , AppCompatTextView productNameView) {
        super(bindingComponent, root, localFieldCount);
        this.productImageView = productImageView;
        this.productNameView = productNameView;
    }

    public abstract void setProduct(ProductData Product);

    public abstract void setHandler(ProductWishlistHandler Handler);

    public abstract void setTitle(String Title);

    public abstract void setInWishlist(boolean InWishlist);

    public abstract void setShowDiscount(boolean ShowDiscount);
}
