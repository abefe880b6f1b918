/*
 * Pages through a seller's order lines. onCreate reads an optional order-type filter from the
 * intent, and initData resets paging state and has loadOrders fetch the first page. The firstPage
 * flag, shared by the scroll listener and the response handler, decides whether a response
 * replaces the bound SellerOrdersListResponse or is appended to it. The bound response's offset is
 * the base for the next page's offset. An empty first page shows an EmptyFragment, while a
 * non-empty one removes any such fragment and wires up the RecyclerView; scrolling then shows a
 * position-of-total toast.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.Toast;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.SellerOrderLineAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerOrdersListBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerOrdersListRequest;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrdersListResponse;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.fragment.EmptyFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.EndlessRecyclerViewScrollListener;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerOrdersListActivity extends BaseActivity {

    SellerOrdersListBinding binding;
    /**
     * While true, the next response replaces the whole list. The load-more listener sets it to
     * false before requesting later pages, and only resetPagination sets it back to true.
     */
    private boolean firstPage = true;
    /**
     * The empty string means the intent gave no filter. The value is sent unchanged in every page
     * request.
     */
    private String orderFilter;
    /**
     * One toast is kept and reused, so scrolling updates its text instead of creating a new toast
     * each time.
     */
    private CustomToast toast;

    public SellerOrdersListActivity() {
        super();
        this.orderFilter = "";
    }

    /**
     * Gives the binding a fresh, non-null response with lazy loading on before the first request
     * is made.
     */
    private void resetPagination() {
        firstPage = true;
        binding.setResponse(new SellerOrdersListResponse());
        binding.getResponse().setLazyLoading(true);
    }

    /**
     * The adapter wraps the response's own line list. Later pages are appended to that list and
     * notifyDataSetChanged shows them without a new adapter.
     */
    private void setupRecyclerView() {
        binding.orderListRv.setAdapter(
                new SellerOrderLineAdapter(
                        this,
                        binding.getResponse().getSellerOrderLines()
                )
        );
        binding.orderListRv.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) binding.orderListRv.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                // More is requested only once at least a full page is loaded. For example, with 10
                // items per page and 7 items in total, reaching the end requests nothing.
                if (ConfigHelper.getItemsPerPage(SellerOrdersListActivity.this) <= totalItemCount) {
                    firstPage = false;
                    binding.getResponse().setLazyLoading(true);
                    loadOrders();
                }
            }
        });
        binding.orderListRv.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read only from a LinearLayoutManager; with any other layout
                // manager no toast appears.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    showItemCount(firstVisibleItemPosition);
                }
            }
        });
    }

    /**
     * The shown position is one-based. For example, first visible position 0 with a tcount of 25
     * gives "1", the "of" text and "25".
     */
    private void showItemCount(int firstVisibleItemPosition) {
        String toastText = String.valueOf(firstVisibleItemPosition + 1) + " " + getString(R.string.of_toast_for_no_of_item) + " " + String.valueOf(binding.getResponse().getTcount());
        if (toast != null) {
            toast.setText(toastText);
        } else {
            toast = CustomToast.makeText(
                    this,
                    toastText,
                    Toast.LENGTH_SHORT,
                    R.style.GenericStyleableToast
            );
        }
        toast.show();
    }

    private void initData() {
        resetPagination();
        binding.setTitle(getString(R.string.seller_orders));
        loadOrders();
    }

    protected void loadOrders() {
        // The first page always starts at 0. Later pages add one page size to the bound offset:
        // with 10 per page and a stored offset of 20, the request starts at 30.
        int offset = 0;
        if (!firstPage) {
            offset = binding.getResponse().getOffset() + ConfigHelper.getItemsPerPage(this);
        }
        // Each request sends the filter, the offset and the page size from ConfigHelper.
        MarketplaceApi.getSellerOrders(this, new SellerOrdersListRequest(orderFilter, offset, ConfigHelper.getItemsPerPage(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerOrdersListResponse>(this) {
                    @Override
                    public void onNext(SellerOrdersListResponse sellerOrdersListResponse) {
                        super.onNext(sellerOrdersListResponse);
                        // Lazy loading is switched off on the currently bound response before the
                        // first-page branch can replace it.
                        binding.getResponse().setLazyLoading(false);
                        // The first page replaces the response, later pages are appended to it
                        if (firstPage) {
                            // executePendingBindings applies the new response to the views at once
                            // rather than on the next frame.
                            binding.setResponse(sellerOrdersListResponse);
                            binding.executePendingBindings();
                            // An empty first page puts the EmptyFragment into R.id.container and
                            // returns before the RecyclerView is set up.
                            if (binding.getResponse().getSellerOrderLines().isEmpty()) {
                                FragmentHelper.replaceFragment(R.id.container, SellerOrdersListActivity.this,
                                                    EmptyFragment.newInstance(
                                                            R.drawable.ic_vector_empty_order,
                                                            SellerOrdersListActivity.this.getString(R.string.no_order_placed),
                                                            "",
                                                            true,
                                                            EmptyFragment.EmptyFragType.TYPE_ORDER.ordinal()
                                                    ),
                                                    EmptyFragment.class.getSimpleName(),
                                                    false,
                                                    false
                                                );
                                return;
                            }

                            // A non-empty result removes an EmptyFragment shown earlier, found by
                            // its class-name tag.
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                            if (fragment != null) {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.remove(fragment).commit();
                            }
                            setupRecyclerView();
                        } else {
                            // For later pages, only the offset and the lines are taken from the
                            // new response, so tcount and other fields keep their first-page
                            // values. The stored offset becomes the base for the next page.
                            binding.getResponse().setOffset(sellerOrdersListResponse.getOffset());
                            binding.getResponse().getSellerOrderLines().addAll(sellerOrdersListResponse.getSellerOrderLines());
                            binding.orderListRv.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the lazy-loading flag before the shared error handling runs; the
                        // null check covers a binding with no response.
                        if (binding.getResponse() != null) {
                            binding.getResponse().setLazyLoading(false);
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order_list);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        // The filter is taken only when extras exist and contain the key; otherwise it stays the
        // empty string set in the constructor.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(IntentExtras.orderType)) {
            orderFilter = getIntent().getExtras().getString(IntentExtras.orderType);
        }
        // The layout manager must be set before setupRecyclerView, which casts getLayoutManager()
        // to LinearLayoutManager for the endless scroll listener.
        binding.orderListRv.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Relies on the superclass menu containing the search item; findItem would return null
        // without it.
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }
}
