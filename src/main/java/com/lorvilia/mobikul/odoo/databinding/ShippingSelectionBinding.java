/*
 * Declares a binding with one radio group fixed at construction and a
 * DefaultShippingAddressPresenter handler, kept in a protected field and set through an abstract
 * setter that subclasses implement.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.customer.DefaultShippingAddressPresenter;

public abstract class ShippingSelectionBinding extends ViewDataBinding {

    protected DefaultShippingAddressPresenter handler;

    public final RadioGroup shippingRadioGroup;

    protected ShippingSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , RadioGroup shippingRadioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.shippingRadioGroup = shippingRadioGroup;
    }

    public abstract void setHandler(DefaultShippingAddressPresenter Handler);
}
