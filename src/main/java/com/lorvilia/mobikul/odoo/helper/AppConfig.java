package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.app.Application;

import com.lorvilia.mobikul.marketplace.odoo.activity.AskToAdminActivity;
import com.lorvilia.mobikul.marketplace.odoo.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerDashBoardActivity;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerProfileActivity;
import com.lorvilia.mobikul.odoo.activity.CustomerBaseActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.ProductActivity;

/**
 * The application (the manifest's {@code android:name}); callers cast {@code getApplication()} to it to
 * ask which activity class serves a screen.
 */
public class AppConfig extends Application {

    /**
     * The home screen.
     */
    public Class<? extends Activity> getHomeActivity() {
        // Callers start screens through these getters rather than naming classes, so each screen's
        // class is decided here only.
        return HomeActivity.class;
    }

    /**
     * The product screen (reads the extras PRODUCT_ID and PRODUCT_NAME).
     */
    public Class<? extends Activity> getProductActivityClass() {
        return ProductActivity.class;
    }

    /**
     * The same as getProductActivityClass.
     */
    public Class<? extends Activity> getProductDetailActivity() {
        // This delegates, so whatever getProductActivityClass returns is what both names return.
        return getProductActivityClass();
    }

    /**
     * The customer's own screens.
     */
    public Class<? extends Activity> getProfileActivity() {
        return CustomerBaseActivity.class;
    }

    /**
     * The marketplace's start screen (the drawer's second part of the shop).
     */
    public Class<? extends Activity> getSecondaryActivityClass() {
        // The marketplace classes come from another package, so this application class ties the
        // shop to the marketplace screens.
        return MarketplaceLandingActivity.class;
    }

    /**
     * The seller's dashboard.
     */
    public Class<? extends Activity> getSellerPanelActivity() {
        return SellerDashBoardActivity.class;
    }

    /**
     * A seller's profile (reads the extra "seller_id").
     */
    public Class<? extends Activity> getSellerProfileActivity() {
        return SellerProfileActivity.class;
    }

    /**
     * The seller's form that asks the admin a question.
     */
    public Class<? extends Activity> getAskToAdminActivity() {
        return AskToAdminActivity.class;
    }

    /**
     * The same as getSellerProfileActivity.
     */
    public Class<? extends Activity> getSellerProfileActivityClass() {
        // This delegates, so both names always give the same screen.
        return getSellerProfileActivity();
    }
}
