package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.checkout.OrderPlacedHandler;

/**
 * Base for the order placed screen, with its toolbar, holding an order id and an action handler
 * that subclasses bind.
 */
public abstract class OrderPlacedBinding extends  ViewDataBinding{
    /**
     * Assigned once in the constructor from the mapped views and exposed read-only to callers.
     */
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    protected String orderId ;
    protected OrderPlacedHandler handler;

    /**
     * The container view is accepted but not kept as a field.
     */
    protected OrderPlacedBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.FrameLayout container
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the id and request a rebind so the order id text is formatted again.
     */
    public abstract void setOrderId(String orderId);

    public abstract void setHandler(OrderPlacedHandler handler);
}
