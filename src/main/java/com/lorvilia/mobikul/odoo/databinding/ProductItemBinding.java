/*
 * Abstract binding for a product list item that exposes its image and name views. It holds the
 * product, the wishlist handler and the selected and enabled flags for subclasses to bind.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.view.View;

public abstract class ProductItemBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.AppCompatImageView productImage;
    public final android.support.v7.widget.AppCompatTextView productName;
    protected com.lorvilia.mobikul.odoo.model.generic.ProductData product;
    /**
     * selected and enabled stay false, the Java default, until their setters run.
     */
    protected boolean selected;
    protected boolean enabled;
    protected com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler handler;

    protected ProductItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.AppCompatImageView productImage
            , android.support.v7.widget.AppCompatTextView productName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.productName = productName;
    }

    public abstract void setProduct(com.lorvilia.mobikul.odoo.model.generic.ProductData product);

    public abstract void setHandler(com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler handler);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);
}
