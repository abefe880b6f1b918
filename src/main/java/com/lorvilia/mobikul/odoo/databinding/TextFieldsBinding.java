/*
 * Declares two bindable strings, a product name and a price, kept in protected fields for the
 * subclass to copy into its text views.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TextFieldsBinding extends ViewDataBinding {

    protected TextFieldsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPrice(String price);

    public abstract void setName(String name);

    protected String name;
    protected String price;


}
