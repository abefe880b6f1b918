/*
 * Shows a seller's products of one type as a paged list. onCreate reads the type from the intent
 * and calls initialize, which puts an empty response into the binding and requests the first page
 * through loadProducts. The first page replaces that response and then either shows an
 * empty-catalog fragment or wires up the RecyclerView. After that, the endless-scroll listener's
 * onLoadMore sets firstPage to false and requests the next page, which is appended to the same
 * product list. The firstPage flag and the response held by the binding decide whether a reply
 * replaces the data or is appended to it.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.SellerProductAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProductsListBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerProductsListRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProductListResponse;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.fragment.EmptyFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.EndlessRecyclerViewScrollListener;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerProductsListActivity extends BaseActivity {

    public SellerProductsListBinding binding;
    /**
     * Stays true until a later page is requested. loadProducts uses it both to pick offset 0 and
     * to replace the bound response rather than append to it.
     */
    private boolean firstPage = true;
    /**
     * Kept across scroll events so that one toast is updated and shown again, instead of a new
     * toast being made on every scroll.
     */
    private CustomToast toast;
    /**
     * Sent with every page request.
     */
    private String productType = "new";

    /**
     * Binds an empty response with lazy loading on, so the first request has a non-null response
     * to update before any data arrives.
     */
    private void resetList() {
        this.firstPage = true;
        binding.setResponse(new SellerProductListResponse());
        binding.getResponse().setLazyLoading(true);
    }

    /**
     * Runs after a non-empty first page. The adapter wraps the response's own product list, so
     * products appended to that list appear after notifyDataSetChanged.
     */
    private void setupRecyclerView() {
        binding.productListRv.setAdapter(new SellerProductAdapter(this, binding.getResponse().getSellerProducts()));
        binding.productListRv.addOnScrollListener(new EndlessRecyclerViewScrollListener(
                (LinearLayoutManager) binding.productListRv.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Asks for more only once at least a full page is loaded. With a page size of 10
                // and a first page of 7 items, no further request is made.
                if ((ConfigHelper.getPageSize(SellerProductsListActivity.this) <= totalItemsCount)) {
                    firstPage = false;
                    binding.getResponse().setLazyLoading(true);
                    loadProducts();
                }
            }
        });
        binding.productListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    updateItemCount(position);
                }
            }
        });
    }

    /**
     * The position is zero-based. A first visible index of 4 with a total count of 37 shows "5",
     * the localized separator and "37".
     */
    private void updateItemCount(int position) {
        String toastText = position + 1 + " " + getString(R.string.of_toast_for_no_of_item) + " " + binding.getResponse().getTcount();
        if (toast != null) {
            toast.setText(toastText);
        } else {
            toast = CustomToast.makeText(this, toastText, Toast.LENGTH_SHORT, R.style.GenericStyleableToast);
        }
        toast.show();
    }

    private void initialize() {
        resetList();
        binding.setTitle(getString(R.string.seller_products));
        loadProducts();
    }

    /**
     * Example with a page size of 10: after the first load the response offset is 0, so the next
     * call sends 10. Once that reply's offset of 10 is copied back, the call after it sends 20.
     */
    protected void loadProducts() {
        // the first page starts at 0, later pages continue after the current offset
        int offset = !firstPage ? binding.getResponse().getOffset() + ConfigHelper.getPageSize(this) : 0;
        MarketplaceApi.getSellerProducts(this, new SellerProductsListRequest(productType, offset, ConfigHelper.getPageSize(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerProductListResponse>(this) {
                    @Override
                    public void onNext(SellerProductListResponse sellerProductListResponse) {
                        super.onNext(sellerProductListResponse);
                        // Clears the loading flag on whichever response is bound now; on the first
                        // page this is the placeholder that is about to be replaced.
                        binding.getResponse().setLazyLoading(false);
                        if (firstPage) {
                            binding.setResponse(sellerProductListResponse);
                            binding.executePendingBindings();
                            // An empty first page puts the empty-catalog fragment into the
                            // container instead of setting up the list.
                            if (binding.getResponse().getSellerProducts().isEmpty()) {
                                FragmentHelper.replaceFragment(com.stripe.android.R.id.container, SellerProductsListActivity.this, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), "", true, EmptyFragment.EmptyFragType.TYPE_CATALOG_PRODUCT.ordinal()), EmptyFragment.class.getSimpleName(), false, false);
                            } else {
                                // Removes an earlier empty state once products arrive after a
                                // reload.
                                Fragment emptyFragment = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                                if (emptyFragment != null) {
                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.remove(emptyFragment);
                                    fragmentTransaction.commit();
                                }
                                setupRecyclerView();
                            }
                        } else {
                            // The returned offset is stored so the next request moves on from it.
                            // The new products are added to the list the adapter already holds.
                            binding.getResponse().setOffset(sellerProductListResponse.getOffset());
                            binding.getResponse().getSellerProducts().addAll(sellerProductListResponse.getSellerProducts());
                            binding.productListRv.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The null check means a missing response does not stop the error from
                        // reaching the base subscriber.
                        if (binding.getResponse() != null) {
                            binding.getResponse().setLazyLoading(false);
                        }
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_product_list);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        // productType keeps "new" when the intent has no extras or lacks this key.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(IntentExtras.productType)) {
            productType = getIntent().getExtras().getString(IntentExtras.productType);
        }
        // This must be a LinearLayoutManager and must be set before the first reply arrives,
        // because setupRecyclerView casts it for the endless-scroll listener.
        binding.productListRv.setLayoutManager(new LinearLayoutManager(this));

        initialize();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the search entry in the menu that the superclass call filled.
        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        searchItem.setVisible(false);
        return true;
    }
}
