package com.lorvilia.mobikul.odoo.connection;

import static org.junit.Assert.assertEquals;

import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.request.SearchRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storeserver.StoreServer;

/** The rules of POST api/search, one per request type, through the app's connection layer. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    private StoreServer server;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CatalogProductResponse search(String query, int offset, int limit, CatalogProductRequestType type) {
        return ApiService.searchProducts(RuntimeEnvironment.getApplication(), new SearchRequest(query, offset, limit, type)).blockingFirst();
    }

    /** The names found, or the message when the search failed. */
    private static List<String> found(String query, CatalogProductRequestType type) {
        CatalogProductResponse response = search(query, 0, 10, type);
        if (!response.isSuccess()) {
            return Arrays.asList("failed: " + response.getMessage());
        }
        List<String> names = new ArrayList<>();
        for (ProductData product : response.getProducts()) {
            names.add(product.getName());
        }
        return names;
    }

    @Test
    public void categoryTakesInItsSubCategories() {
        assertEquals(Arrays.asList("Linen Shirt", "Summer Dress", "Wool Scarf"), found("1", CatalogProductRequestType.GENERAL_CATEGORY));
        assertEquals(Arrays.asList("failed: No such category: 99."), found("99", CatalogProductRequestType.GENERAL_CATEGORY));
    }

    @Test
    public void featuredCategoryMustBeFeatured() {
        assertEquals(Arrays.asList("Ceramic Mug", "Chef's Knife"), found("5", CatalogProductRequestType.FEATURED_CATEGORY));
        assertEquals(Arrays.asList("failed: No featured category 1."), found("1", CatalogProductRequestType.FEATURED_CATEGORY));
    }

    @Test
    public void bannerCategoryMustBeACategoryBanner() {
        assertEquals(Arrays.asList("Summer Dress", "Wool Scarf"), found("3", CatalogProductRequestType.BANNER_CATEGORY));
        assertEquals(Arrays.asList("failed: No category banner 61."), found("61", CatalogProductRequestType.BANNER_CATEGORY));
    }

    @Test
    public void domainComparesTheListPrice() {
        assertEquals(Arrays.asList("Linen Shirt", "Summer Dress", "Chef's Knife", "Wireless Earbuds"),
                found("[('list_price', '>=', 35)]", CatalogProductRequestType.SEARCH_DOMAIN));
        assertEquals(Arrays.asList("failed: The search domain [('color', '=', 'red')] can't be read."),
                found("[('color', '=', 'red')]", CatalogProductRequestType.SEARCH_DOMAIN));
    }

    @Test
    public void queryMatchesPartOfTheNameInAnyCase() {
        assertEquals(Arrays.asList("Summer Dress", "Desk Lamp", "Wireless Earbuds"), found("eS", CatalogProductRequestType.SEARCH_QUERY));
    }

    @Test
    public void sellerMustExist() {
        assertEquals(Arrays.asList("Wireless Earbuds"), found("2", CatalogProductRequestType.SELLER_PRODUCTS));
        assertEquals(Arrays.asList("failed: No such seller: 9."), found("9", CatalogProductRequestType.SELLER_PRODUCTS));
    }

    @Test
    public void sliderKeepsItsOrder() {
        assertEquals(Arrays.asList("Ceramic Mug", "Linen Shirt", "Wool Scarf", "Garden Hose 15 m"), found("/api/sliders/2", CatalogProductRequestType.PRODUCT_SLIDER));
        assertEquals(Arrays.asList("failed: No product slider at /api/sliders/9."), found("/api/sliders/9", CatalogProductRequestType.PRODUCT_SLIDER));
    }

    @Test
    public void offsetAndLimitPickOnePageOfAllMatches() {
        CatalogProductResponse page = search("4", 1, 2, CatalogProductRequestType.GENERAL_CATEGORY);
        assertEquals(4, page.getTotalCount());
        assertEquals(2, page.getProducts().size());
        assertEquals("Chef's Knife", page.getProducts().get(0).getName());
        assertEquals("Garden Hose 15 m", page.getProducts().get(1).getName());
    }
}
