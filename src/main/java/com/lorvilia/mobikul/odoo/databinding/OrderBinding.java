/*
 * Abstract binding for an order detail screen that holds no view fields; it keeps OrderData and
 * OrderDetailPresenter variables that a concrete subclass writes through the abstract setOrder and
 * setPresenter.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.OrderDetailPresenter;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;

public abstract class OrderBinding extends ViewDataBinding {
    // variables
    protected OrderData order;
    protected OrderDetailPresenter presenter;

    protected OrderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setOrder(OrderData Order);

    public abstract void setPresenter(OrderDetailPresenter Presenter);

}
