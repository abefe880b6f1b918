/*
 * Abstract data-binding base for a product image layout; its title and FullScreenImageLauncher
 * variables are stored and bound by a subclass's setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.productaction.FullScreenImageLauncher;

public abstract class ProductImageBinding extends ViewDataBinding {

    protected String title;
    protected FullScreenImageLauncher item;

    /**
     * Takes no view arguments, so this class exposes no child views as fields.
     */
    protected ProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);
    public abstract void setItem(FullScreenImageLauncher item);

}
