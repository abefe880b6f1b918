/*
 * Declares the checkout screen's toolbar and content container together with its two bindable
 * values, the CheckoutActivityData and the CheckoutHandler presenter.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.checkout.CheckoutHandler;
import com.lorvilia.mobikul.odoo.model.checkout.CheckoutActivityData;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayoutCompat container;

    /**
     * The content frame arrives in the view list, but only the toolbar and the container are kept
     * as fields.
     */
    protected CheckoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout content, Toolbar toolbar, LinearLayoutCompat container) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setCheckoutData(CheckoutActivityData checkoutData);

    public abstract void setPresenter(CheckoutHandler presenter);

    /**
     * Returns the value most recently stored in checkoutData by a subclass setter.
     */
    public CheckoutActivityData getCheckoutData() {
        return checkoutData;
    }

    protected CheckoutActivityData checkoutData;
    protected CheckoutHandler presenter;

}
