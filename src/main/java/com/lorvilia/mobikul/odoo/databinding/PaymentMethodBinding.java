/*
 * Abstract binding for a payment method screen: the constructor hands its arguments to
 * ViewDataBinding and stores the payment RadioGroup as a public final field, and a subclass
 * handles the PaymentHandler presenter through setPresenter.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.checkout.PaymentHandler;

public abstract class PaymentMethodBinding extends ViewDataBinding {
    // views
    public final RadioGroup paymentGroup;
    // variables
    protected PaymentHandler presenter;

    protected PaymentMethodBinding(Object bindingComponent, View root, int localFieldCount
            , RadioGroup paymentGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.paymentGroup = paymentGroup;
    }

    public abstract void setPresenter(PaymentHandler Presenter);

}
