package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.adapter.list.ProductListAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.CatalogProductBinding;
import com.lorvilia.mobikul.odoo.fragment.EmptyFragment;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.ScreenHelper;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.request.SearchRequest;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A list of products: a category's (from the drawer, a banner or a featured category), the
 * products of a banner's search domain, the results of a search, a seller's products or a home
 * page slider's, as the extra CATALOG_PRODUCT_REQ_TYPE says. The title is the extra CATEGORY_NAME.
 * The products come from the server a page at a time (ApiService.searchProducts with the request
 * type and, as its query, the category id, the domain, the search text, the seller id or the
 * slider's url); the next page is asked for, with the spinner shown, when the list is scrolled to
 * its end. The button switches between a list and a grid; an empty answer shows the
 * empty-catalog screen.
 */
public class CatalogProductActivity extends BaseActivity {

    public CatalogProductBinding binding;

    private CatalogProductRequestType requestType;
    /**
     * What the server searches by; its meaning depends on requestType (see readQuery).
     */
    private String query;
    /**
     * Holds every page received so far. Its size is the offset of the next page.
     */
    private final ArrayList<ProductData> products = new ArrayList<>();
    private ProductListAdapter adapter;
    /**
     * True while a page request is out. It keeps scroll events from asking for the same page
     * twice.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_product_catalog);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        String title = getIntent().getStringExtra("CATEGORY_NAME");
        setTitle(title);
        binding.setTitle(title);

        // This extra is required, because readQuery switches on it.
        requestType = (CatalogProductRequestType) getIntent().getSerializableExtra("CATALOG_PRODUCT_REQ_TYPE");
        query = readQuery();

        // A tablet starts with the grid, a phone with the list (the button shows the other one).
        binding.recyclerView.setLayoutManager(ConfigHelper.isTablet(this) ? new GridLayoutManager(this, ScreenHelper.getGridSpanCount(this)) : new LinearLayoutManager(this));
        // View type 1 is the list row (see ProductListAdapter.getItemViewType).
        adapter = new ProductListAdapter(this, products, 1);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds for both layouts, because GridLayoutManager extends
                // LinearLayoutManager.
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // The next page is asked for only when no page is loading, a first answer has
                // come, fewer products are shown than the server's total, and the last row is
                // visible. Example: with a total of 45 and 20 per page, at 40 products and row 39
                // visible, the request goes out with offset 40. After that page there are 45
                // products and no more requests.
                if (!loading && binding.getProduct() != null && products.size() < binding.getProduct().getTotalCount()
                        && lastVisible >= products.size() - 1) {
                    // The spinner is a flag on the latest answer's model.
                    binding.getProduct().setLazyLoading(true);
                    loadProducts();
                }
            }
        });
        binding.addButton.setOnClickListener(view -> switchLayout());

        // First page, at offset 0.
        loadProducts();
    }

    /**
     * What the request type asks the server for: the search text, the banner's domain, the
     * seller's id, the slider's url or the category's id.
     */
    private String readQuery() {
        switch (requestType) {
            case SEARCH_QUERY:
                return getIntent().getStringExtra("query");
            case SEARCH_DOMAIN:
                return getIntent().getStringExtra("SEARCH_DOMAIM");
            case SELLER_PRODUCTS:
                return getIntent().getStringExtra("seller_id");
            case PRODUCT_SLIDER:
                return getIntent().getStringExtra("SLIDER_URL");
            // Category requests (from the drawer, a banner or a featured category) take this
            // branch.
            default:
                return getIntent().getStringExtra("CATEGORY_ID");
        }
    }

    /**
     * Asks for the page after the products shown.
     */
    private void loadProducts() {
        loading = true;
        // The offset is the number of products held; the limit is the configured page size.
        ApiService.searchProducts(this, new SearchRequest(query, products.size(), ConfigHelper.getItemsPerPage(this), requestType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CatalogProductResponse>(this) {
                    @Override
                    public void onNext(CatalogProductResponse response) {
                        super.onNext(response);
                        // This is cleared before the success check, so a failed page is asked for
                        // again on the next scroll.
                        loading = false;
                        if (!response.isSuccess()) {
                            stopLazyLoading();
                            DialogHelper.showErrorDialog(CatalogProductActivity.this, response.getMessage());
                            return;
                        }
                        // Pages are appended. The binding's model is replaced by the latest
                        // answer, which carries the total count that paging compares against.
                        products.addAll(response.getProducts());
                        binding.setProduct(response);
                        adapter.notifyDataSetChanged();
                        // This is true only when nothing has come at all. The empty-catalog screen
                        // then takes the container.
                        if (products.isEmpty()) {
                            FragmentHelper.replaceFragment(ViewIds.container, CatalogProductActivity.this, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), "", true, EmptyFragment.EmptyFragType.TYPE_CATALOG_PRODUCT.ordinal()), EmptyFragment.class.getSimpleName(), false, false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loading = false;
                        // The page is not retried here; the next scroll to the end asks for it
                        // again.
                        stopLazyLoading();
                    }
                });
    }

    /**
     * Hides the paging spinner of a next page that did not come.
     */
    private void stopLazyLoading() {
        if (binding.getProduct() != null) {
            binding.getProduct().setLazyLoading(false);
        }
    }

    /**
     * Shows the products as a grid when they are a list, and as a list when they are a grid.
     */
    private void switchLayout() {
        boolean grid = binding.recyclerView.getLayoutManager() instanceof GridLayoutManager;
        binding.recyclerView.setLayoutManager(grid ? new LinearLayoutManager(this) : new GridLayoutManager(this, ScreenHelper.getGridSpanCount(this)));
        // The icon shows the layout the button will switch to.
        binding.addButton.setImageResource(grid ? DrawableRes.ic_vector_grid : DrawableRes.ic_vector_list);
        // The rows are made again in the form the new layout manager asks for.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_item_search) {
            binding.searchView.open();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else {
            super.onBackPressed();
        }
    }
}
