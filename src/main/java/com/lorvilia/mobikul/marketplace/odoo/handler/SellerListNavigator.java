/*
 * Opens seller order and product list screens, each method building an explicit intent with a
 * single type string extra. Orders go to SellerOrdersListActivity under IntentExtras.orderType
 * with "approved", "new" or "shipped". Products go to SellerProductsListActivity under
 * IntentExtras.productType with "approved", "pending" or "rejected".
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.marketplace.odoo.activity.SellerOrdersListActivity;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerProductsListActivity;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;

public class SellerListNavigator {
    /**
     * Used both to build each intent and to start it, so every screen is launched from this
     * context.
     */
    private final Context context;

    public SellerListNavigator(Context context) {
        this.context = context;
    }

    public void openApprovedOrders() {
        Intent intent = new Intent(context, SellerOrdersListActivity.class);
        intent.putExtra(IntentExtras.orderType, "approved");
        context.startActivity(intent);
    }

    public void openNewOrders() {
        Intent intent = new Intent(context, SellerOrdersListActivity.class);
        intent.putExtra(IntentExtras.orderType, "new");
        context.startActivity(intent);
    }

    public void openShippedOrders() {
        Intent intent = new Intent(context, SellerOrdersListActivity.class);
        intent.putExtra(IntentExtras.orderType, "shipped");
        context.startActivity(intent);
    }

    /**
     * Product types share the value "approved" with orders but go under a different key and
     * activity.
     */
    public void openApprovedProducts() {
        Intent intent = new Intent(context, SellerProductsListActivity.class);
        intent.putExtra(IntentExtras.productType, "approved");
        context.startActivity(intent);
    }

    public void openPendingProducts() {
        Intent intent = new Intent(context, SellerProductsListActivity.class);
        intent.putExtra(IntentExtras.productType, "pending");
        context.startActivity(intent);
    }

    public void openRejectedProducts() {
        Intent intent = new Intent(context, SellerProductsListActivity.class);
        intent.putExtra(IntentExtras.productType, "rejected");
        context.startActivity(intent);
    }

}
