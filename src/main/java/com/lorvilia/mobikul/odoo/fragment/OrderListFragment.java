/*
 * Lists the user's orders page by page. loadOrders sends the current item offset and the
 * configured page size. The first response is bound and backs the adapter; each later response is
 * appended to that same list. Once the first page has items, a scroll listener requests the next
 * page when the last row is visible, no load is pending and fewer rows than the total are shown.
 * page, firstLoad and the response's lazy-loading flag together track where paging stands, and a
 * failed later page steps the offset back.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.adapter.list.OrderAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.databinding.MyOrderBinding;
import com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse;
import com.lorvilia.mobikul.odoo.model.request.BaseLazyRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderListFragment extends BaseFragment {

    private MyOrderBinding binding;
    /**
     * An item offset, not a page number: it grows by the page size, so with 10 per page it goes 0,
     * 10, 20.
     */
    private int page;
    /**
     * True until the first response arrives; it decides in onNext whether to bind fresh or append,
     * and in onError whether to roll back.
     */
    private boolean firstLoad = true;

    private void loadOrders() {
        // Each call builds its request from the current value of page, so page must be updated
        // before the call.
        ApiService.getOrders(getContext(), new BaseLazyRequest(page, ConfigHelper.getItemsPerPage(getContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MyOrderReponse>(this) {
                    @Override
                    public void onNext(MyOrderReponse response) {
                        super.onNext(response);
                        // The first response becomes the bound model whose list every later page
                        // is added to.
                        if (firstLoad) {
                            firstLoad = false;
                            binding.setOrder(response);
                            if (binding.getOrder().getOrders().isEmpty()) {
                                // An empty first page replaces the container with an EmptyFragment
                                // with no subtitle, and no scroll listener or adapter is set.
                                FragmentHelper.replaceFragment(ViewIds.container, getContext(), EmptyFragment.newInstance(DrawableRes.ic_vector_empty_order, getString(StringResources.no_order_placed), "", true, EmptyFragment.EmptyFragType.TYPE_ORDER.ordinal()), EmptyFragment.class.getSimpleName(), false, false);
                            } else {
                                // Registered only once, on the first non-empty response, so later
                                // pages do not stack extra listeners.
                                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                        // For example, with 10 rows loaded, a total of 25 and the
                                        // last visible position at 9, the next page is requested.
                                        // Once 25 rows are shown, count < total fails and paging
                                        // stops.
                                        if (!binding.getOrder().isLazyLoading() && lastVisibleItemPosition == binding.recyclerView.getAdapter().getItemCount() - 1 && binding.recyclerView.getAdapter().getItemCount() < binding.getOrder().getTotalCount()) {
                                            page += ConfigHelper.getItemsPerPage(getContext());
                                            loadOrders();
                                            // The loading flag is set after the call is issued; it
                                            // is cleared when a later page arrives, or when it fails
                                            // (the offset then steps back so the page is asked again).
                                            binding.getOrder().setLazyLoading(true);
                                        }
                                    }
                                });
                                // The adapter holds the bound response's order list, which the
                                // else branch below appends to.
                                binding.recyclerView.setAdapter(new OrderAdapter(getContext(), binding.getOrder().getOrders()));
                            }
                        } else {
                            // Clearing the flag lets the next scroll to the bottom request another
                            // page.
                            binding.getOrder().setLazyLoading(false);
                            // New orders go into the list the adapter already shows, so a full
                            // refresh is enough to display them.
                            binding.getOrder().getOrders().addAll(response.getOrders());
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }


                    }

                    // Overridden without calling super, so the base completion handling does not
                    // run.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only later pages roll back: if the offset-20 page fails, page returns to
                        // 10, and the next qualifying scroll adds 10 again and asks for 20. A
                        // failed first load leaves page at 0.
                        if (!firstLoad) {
                            page -= ConfigHelper.getItemsPerPage(getContext());
                            binding.getOrder().setLazyLoading(false);
                        }
                    }


                });
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets paging state so a recreated view starts again from offset 0 and binds its first
        // response fresh.
        firstLoad = true;
        page = 0;
        loadOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ActivityHelper.prepareOptionsMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_order_list, container, false);
        // The scroll listener casts to LinearLayoutManager, so this layout manager type is
        // required.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }
}
