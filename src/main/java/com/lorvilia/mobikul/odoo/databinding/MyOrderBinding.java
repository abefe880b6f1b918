/*
 * Abstract binding for the order list layout that exposes its RecyclerView and keeps the order
 * response stored by setOrder implementations.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse;

public abstract class MyOrderBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected MyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setOrder(MyOrderReponse order);

    /**
     * Returns the field as last assigned, which is null until an implementation's setOrder sets
     * it.
     */
    public MyOrderReponse getOrder() {
        return mOrder;
    }

    protected MyOrderReponse mOrder;
}
