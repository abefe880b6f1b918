/*
 * Abstract data-binding base for an order detail layout: it keeps the scroll view and recycler
 * view handed in at construction, and an OrderDetailResponse variable that a concrete subclass
 * stores and binds through setOrderDetail.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.customer.order.OrderDetailResponse;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    /**
     * Only a subclass's setOrderDetail assigns this; nothing in this class reads it.
     */
    protected OrderDetailResponse orderDetail;

    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView scrollView
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    public abstract void setOrderDetail(OrderDetailResponse orderDetail);
}
