package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;

/**
 * "View all" of a home-page product slider: the slider's products as a product list.
 */
public class SliderProductOpener {

    private final Context context;

    public SliderProductOpener(Context context) {
        this.context = context;
    }

    /**
     * Meant to open the product list screen with the slider's url and title; that screen
     * (CatalogProductActivity) has no request type for a slider's url yet, so this does nothing
     * for now.
     */
    public void openProductSlider(String url, String title) {
    }
}
