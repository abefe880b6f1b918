/*
 * The constructor stores neither argument and release has no body, so this class holds no state.
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.content.Context;

import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLine;

public class OrderLinePresenter {

    public OrderLinePresenter(Context context, SellerOrderLine orderLine) {
    }

    public void release() {
    }

}
