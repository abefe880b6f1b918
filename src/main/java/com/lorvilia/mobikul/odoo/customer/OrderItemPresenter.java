/*
 * Opens the product detail screen for an item in an order, passing its template id and name as
 * extras.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderItem;

public class OrderItemPresenter {
    private final Context context;
    private final OrderItem orderItem;

    public OrderItemPresenter(Context context, OrderItem orderItem) {
        this.context = context;
        this.orderItem = orderItem;
    }

    public void openProductDetail() {
        // The target activity class is read from the application object, cast to AppConfig, rather
        // than named here.
        Intent productDetailIntent = new Intent(context, ((AppConfig) context.getApplicationContext()).getProductDetailActivity());
        productDetailIntent.putExtra("PRODUCT_ID", orderItem.getTemplateId());
        productDetailIntent.putExtra("PRODUCT_NAME", orderItem.getName());
        context.startActivity(productDetailIntent);
    }
}
