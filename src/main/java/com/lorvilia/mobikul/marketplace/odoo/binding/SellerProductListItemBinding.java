/*
 * Abstract data-binding base for one seller product row, exposing its image and name views and the
 * bound item. The static inflate methods inflate the item_seller_product_list layout and cast the
 * result to this type, using the default binding component when none is given. The generated
 * subclass implements setItem.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerProductListItem;

public abstract class SellerProductListItemBinding extends ViewDataBinding {

    public final AppCompatImageView productImage;
    public final AppCompatTextView productName;
    protected SellerProductListItem item;

    protected SellerProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView productImage, AppCompatTextView productName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.productName = productName;
    }

    public static SellerProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerProductListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only because the binding generated for this layout extends this class.
        return (SellerProductListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_product_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(SellerProductListItem item);
}
