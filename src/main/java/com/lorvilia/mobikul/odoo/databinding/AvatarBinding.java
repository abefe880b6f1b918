/*
 * Abstract data-binding base for a layout whose one exposed view is an image view, which a
 * subclass passes in through the constructor.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
