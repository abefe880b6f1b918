/*
 * Abstract binding base that exposes a thumbnail image view and holds a bag item, which subclasses
 * receive through setBagItem.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

public abstract class BagItemBinding extends ViewDataBinding {
    public final AppCompatImageView thumbnail;
    protected BagItemData mBagItem;

    protected BagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * Abstract, so each concrete binding decides how the item reaches the views and when they
     * refresh.
     */
    public abstract void setBagItem(BagItemData bagItem);

}
