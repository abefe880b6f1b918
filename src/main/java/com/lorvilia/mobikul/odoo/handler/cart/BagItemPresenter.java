package com.lorvilia.mobikul.odoo.handler.cart;

import android.content.Context;

import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

/**
 * Actions on one row of the bag: open its product, lower or edit its quantity, remove it. They
 * need the bag screen and the bag requests, which are not part of the app yet, so they do nothing
 * for now.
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
