/*
 * Declares the bound views and the four bindable values of a cart item row: the item data, the
 * click presenter, and two flags for discount and remove. Subclasses keep each value in the
 * protected fields below and refresh the views from them, while callers change values only through
 * the abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.handler.cart.BagItemPresenter;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

public abstract class CartItemBinding extends ViewDataBinding {

    public final AppCompatImageView decreaseButton;
    public final AppCompatImageView productImage;
    public final AppCompatButton quantityButton;

    public abstract void setItem(BagItemData item);

    public abstract void setHandler(BagItemPresenter handler);

    protected CartItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView decreaseButton, RelativeLayout header, AppCompatImageView productImage, AppCompatButton quantityButton) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = decreaseButton;
        this.productImage = productImage;
        this.quantityButton = quantityButton;
    }

    public abstract void setHasDiscount(boolean hasDiscount);

    public abstract void setShowRemove(boolean showRemove);

    /**
     * Last values handed to the setters; the subclass reads them when it rebinds or when a click
     * arrives.
     */
    protected BagItemData item;
    protected BagItemPresenter handler;
    protected boolean hasDiscount;
    protected boolean showRemove;

}
