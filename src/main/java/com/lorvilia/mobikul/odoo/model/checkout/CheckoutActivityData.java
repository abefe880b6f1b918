/*
 * Keeps, on the device only, whether each checkout step button can be clicked. Every setter stores
 * its flag and then notifies the flag's generated BR id, so views bound to that flag update at
 * once.
 */
package com.lorvilia.mobikul.odoo.model.checkout;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.odoo.BR;

/**
 * State of the checkout steps on the device: which of the step buttons (shipping method, payment
 * method, order review) can be clicked.
 */
public class CheckoutActivityData extends BaseObservable {

    /**
     * All three flags start false, so no step can be clicked until a setter turns it on.
     */
    private boolean shippingMethodClickable;
    private boolean paymentMethodClickable;
    private boolean orderReviewClickable;

    @Bindable
    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    @Bindable
    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    @Bindable
    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    /**
     * The notify must follow the assignment, because the binding reads the getter when it is
     * notified and would otherwise see the old value.
     */
    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        notifyPropertyChanged(BR.shippingMethodClickable);
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(BR.paymentMethodClickable);
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(BR.orderReviewClickable);
    }
}
