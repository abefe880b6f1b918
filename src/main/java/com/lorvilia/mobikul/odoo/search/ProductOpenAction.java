package com.lorvilia.mobikul.odoo.search;

import android.content.Context;

import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;

/**
 * Opens the product screen for a product suggested while typing a search.
 */
public class ProductOpenAction {

    private final Context context;
    private final ProductData product;

    public ProductOpenAction(Context context, ProductData product) {
        this.context = context;
        this.product = product;
    }

    /**
     * A handler is built only to open the product. Its wishlist state and tap timer go unused.
     */
    public void openProductDetail() {
        // Opening a product is the product row handler's job; a suggestion opens it the same way.
        new ProductWishlistHandler(context, product).openProduct();
    }
}
