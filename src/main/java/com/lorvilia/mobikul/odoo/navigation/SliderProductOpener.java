package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;

/**
 * "View all" of a home-page product slider: the slider's products as a product list.
 */
public class SliderProductOpener {

    private final Context context;

    public SliderProductOpener(Context context) {
        this.context = context;
    }

    /**
     * Opens the product list screen with the slider's url and title.
     */
    public void openProductSlider(String url, String title) {
        Intent intent = new Intent(context, CatalogProductActivity.class);
        intent.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.PRODUCT_SLIDER);
        // With the PRODUCT_SLIDER request type, the catalog screen loads its list from this URL.
        intent.putExtra("SLIDER_URL", url);
        // The title goes under CATEGORY_NAME, the same key the other catalog openers use for the
        // screen's name.
        intent.putExtra("CATEGORY_NAME", title);
        context.startActivity(intent);
    }
}
