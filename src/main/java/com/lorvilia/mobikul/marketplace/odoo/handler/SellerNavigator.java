package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.marketplace.odoo.activity.BecomeSellerActivity;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.fragment.SignUpFragment;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

/**
 * Class to handle click events of seller related items
 */
public class SellerNavigator {

    private Context context;

    public SellerNavigator(Context context) {
        this.context = context;
    }

    /**
     * Opens the become seller screen for a signed in user who is not a seller yet,
     * or shows the sign up screen when no user is signed in
     */
    public void openBecomeSeller() {
        // A signed in user who is already a seller gets no action at all.
        if (ConfigHelper.isLoggedIn(context)) {
            if (!ConfigHelper.isSeller(context)) {
                Intent intent = new Intent(context, BecomeSellerActivity.class);
                context.startActivity(intent);
            }
        } else {
            // The sign up fragment replaces nothing. It is added over the root content view, with
            // both trailing flags false.
            FragmentHelper.addFragment(
                    android.R.id.content, context, SignUpFragment.newInstance(), SignUpFragment.class.getSimpleName(), false, false
            );
        }

    }


    /**
     * Opens the product list of a seller
     *
     * @param sellerId - Seller id
     */
    public void openSellerProducts(int sellerId) {
        Intent intent = new Intent(context, CatalogProductActivity.class);
        intent.putExtra(
                "CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.SELLER_PRODUCTS
        );
        // The seller id is sent as a string, not an int, so the receiving screen must read it as a
        // string.
        intent.putExtra(IntentExtras.sellerId, String.valueOf(sellerId));
        intent.putExtra("CATEGORY_NAME", context.getString(com.shoppingtimes.marketplace.R.string.seller_products));
        context.startActivity(intent);
    }

    /**
     * Opens the profile of a seller
     *
     * @param sellerId - Seller id
     */
    public void openSellerProfile(int sellerId) {
        // The profile screen class comes from the application, so the application context must be
        // an AppConfig, or the cast fails.
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getSellerProfileActivityClass());
        intent.putExtra(IntentExtras.sellerId, String.valueOf(sellerId));
        context.startActivity(intent);
    }

}
