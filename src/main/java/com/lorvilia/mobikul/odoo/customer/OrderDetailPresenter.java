/*
 * Opens the detail screen of one order from its list entry: it sets the activity title, then
 * replaces ViewIds.container with an OrderDetailFragment for the order's URL.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.app.Activity;
import android.content.Context;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.OrderDetailFragment;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;

public class OrderDetailPresenter {
    private final Context context;
    private final OrderData orderData;

    public OrderDetailPresenter(Context context, OrderData orderData) {
        this.context = context;
        this.orderData = orderData;
    }

    /**
     * The context is cast to Activity to set the title, so it must be one; the fragment is tagged
     * with its class name.
     */
    public void openOrderDetail() {
        ((Activity) context).setTitle(context.getString(StringResources.my_order));
        FragmentHelper.replaceFragment(ViewIds.container, context,
                OrderDetailFragment.newInstance(orderData.getUrl()),
                OrderDetailFragment.class.getSimpleName(), true, false);
    }
}
