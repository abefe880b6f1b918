package com.lorvilia.mobikul.odoo.helper;

/**
 * Catalog request kinds: which list of products a catalog screen or a search asks the server for.
 */
public class CatalogHelper {

    /**
     * A switch over these kinds has to handle any value added here.
     */
    public enum CatalogProductRequestType {
        GENERAL_CATEGORY, FEATURED_CATEGORY, BANNER_CATEGORY, SEARCH_DOMAIN, SEARCH_QUERY, SELLER_PRODUCTS, PRODUCT_SLIDER
    }
}
