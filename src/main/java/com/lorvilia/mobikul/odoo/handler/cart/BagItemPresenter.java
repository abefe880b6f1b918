package com.lorvilia.mobikul.odoo.handler.cart;

import android.content.Context;

import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

/**
 * Actions on one row of the bag: open its product, lower or edit its quantity, remove it. They
 * need what the app lacks yet (the row carries no product id, and ApiService has no request that
 * changes or removes a bag line), so they do nothing for now.
 */
public class BagItemPresenter {

    private final Context context;
    private final BagItemData item;

    public BagItemPresenter(Context context, BagItemData item) {
        this.context = context;
        this.item = item;
    }

    public void openProduct() {
    }

    public void decreaseQuantity() {
    }

    public void editQuantity() {
    }

    public void remove() {
    }
}
