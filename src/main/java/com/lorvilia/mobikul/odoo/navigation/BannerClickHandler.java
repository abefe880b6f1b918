/*
 * Turns a tapped banner into a screen launch. The banner's type string picks the target activity
 * and the extras it carries. "custom" opens a catalog search by domain, "product" opens the
 * product screen, and "category" opens a catalog for that category. "none" and any unmatched type
 * start nothing.
 */
package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;
import com.lorvilia.mobikul.odoo.model.generic.BannerImageData;

public class BannerClickHandler {

    private final Context context;
    private final BannerImageData bannerData;

    public BannerClickHandler(Context context, BannerImageData bannerData) {
        this.context = context;
        this.bannerData = bannerData;
    }

    public void handleBannerClick() {
        Intent i = null;

        // Switching on a String compares the value with equals, so a null banner type throws
        // NullPointerException here before any intent is built.
        switch (bannerData.getBannerType()) {
            case "custom":
                i = new Intent(context, CatalogProductActivity.class);
                // Intent extras are looked up by exact key, so the receiving screen must read this
                // key spelled exactly as "SEARCH_DOMAIM".
                i.putExtra("SEARCH_DOMAIM", bannerData.getDomain());
                i.putExtra("CATEGORY_NAME", bannerData.getBannerName());
                i.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.SEARCH_DOMAIN);
                break;

            case "product":
                // The product screen class comes from the Application object, which must be an
                // AppConfig or this cast throws ClassCastException.
                i = new Intent(context, ((AppConfig) context.getApplicationContext()).getProductActivityClass());
                // A product banner's id is its product's template id, which the product screen
                // reads as PRODUCT_ID; a category banner's id is the category id.
                i.putExtra("PRODUCT_ID", bannerData.getId());
                i.putExtra("PRODUCT_NAME", bannerData.getBannerName());
                break;

            case "category":
                i = new Intent(context, CatalogProductActivity.class);
                i.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.BANNER_CATEGORY);
                i.putExtra("CATEGORY_ID", bannerData.getId());
                i.putExtra("CATEGORY_NAME", bannerData.getBannerName());
                break;

            // "none" adds nothing, so i stays null just as it does for an unmatched type, and the
            // guard below skips startActivity.
            case "none":
        }

        if (i != null) context.startActivity(i);
    }

}
