/*
 * Abstract binding that exposes the layout's RadioGroup as a final field and holds a
 * CheckoutNavigator handler. Subclasses implement setHandler, and the constructor forwards the
 * local field count to ViewDataBinding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.checkout.CheckoutNavigator;

public abstract class ShippingMethodBinding extends ViewDataBinding {

    protected CheckoutNavigator handler;

    public final RadioGroup shippingMethodGroup;

    protected ShippingMethodBinding(Object bindingComponent, View root, int localFieldCount
        , RadioGroup shippingMethodGroup) {
        super(bindingComponent, root, localFieldCount);
        this.shippingMethodGroup = shippingMethodGroup;
    }

    public abstract void setHandler(CheckoutNavigator Handler);
}
