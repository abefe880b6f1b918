/*
 * Declares a single checkable option view with a text label and a QuantityOptionHandler;
 * subclasses keep the two values in the protected fields and rebind the view from them.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.QuantityOptionHandler;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final AppCompatCheckedTextView optionView;

    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckedTextView optionView) {
        super(bindingComponent, root, localFieldCount);
        this.optionView = optionView;
    }

    public abstract void setListener(QuantityOptionHandler listener);

    public abstract void setLabel(String label);

    /**
     * Read when the option view is clicked.
     */
    protected QuantityOptionHandler listener;
    protected String label;

}
