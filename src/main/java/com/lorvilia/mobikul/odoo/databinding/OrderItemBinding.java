/*
 * Abstract base for an order-item binding that holds an OrderItem and an OrderItemPresenter and
 * keeps no view references of its own; a subclass implements both setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.OrderItemPresenter;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderItem;

public abstract class OrderItemBinding extends ViewDataBinding {
  protected OrderItem orderItem;
  protected OrderItemPresenter handler;

  protected OrderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setOrderItem(OrderItem orderItem);
  public abstract void setHandler(OrderItemPresenter handler);
}
