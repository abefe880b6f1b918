/*
 * Launches the catalog screen for one featured category. It tags the request as FEATURED_CATEGORY
 * and passes the category's id and name as extras. Each call to openCatalog starts a new activity
 * from the stored context.
 */
package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;

public class FeaturedCategoryNavigator {

    private final Context context;
    private final FeaturedCategoryData categoryData;

    public FeaturedCategoryNavigator(Context context, FeaturedCategoryData categoryData) {
        this.context = context;
        this.categoryData = categoryData;
    }

    /**
     * The "CATEGORY_ID" and "CATEGORY_NAME" keys are the same ones the banner handler uses for a
     * category banner; only the request type tells the two apart.
     */
    public void openCatalog() {
        Intent i = new Intent(context, CatalogProductActivity.class);
        i.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.FEATURED_CATEGORY);
        i.putExtra("CATEGORY_ID", categoryData.getCategoryId());
        i.putExtra("CATEGORY_NAME", categoryData.getCategoryName());
        context.startActivity(i);
    }

}
