package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.checkout.CheckoutNavigator;

public abstract class PaymentSelectionBinding extends ViewDataBinding {

    /**
     * The subclass's click callbacks dispatch to this handler. The radio group is filled by
     * callers.
     */
    protected CheckoutNavigator handler;

    public final RadioGroup paymentRadioGroup;

    protected PaymentSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , RadioGroup paymentRadioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.paymentRadioGroup = paymentRadioGroup;
    }

    public abstract void setHandler(CheckoutNavigator Handler);
}
