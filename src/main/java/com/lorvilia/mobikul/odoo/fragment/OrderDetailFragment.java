/*
 * Shows one order's details: the order id passed to newInstance is stored in the arguments, read
 * back in onActivityCreated, and sent to the API. The response is bound to the layout, and its
 * item list fills a RecyclerView with a vertical divider. The layout manager is attached in
 * onCreateView, which runs first, so the adapter set later can lay out at once.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.adapter.account.OrderItemAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.databinding.OrderDetailBinding;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailFragment extends BaseFragment {
    private OrderDetailBinding binding;

    /**
     * Callers must use this factory, because onActivityCreated reads the id back from the
     * arguments it sets.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        // The order id is stored under the key "URL", and onActivityCreated reads the same key;
        // both places must change together.
        bundle.putString("URL", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApiService.getOrderDetail(getContext(), getArguments().getString("URL"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<OrderDetailResponse>(this) {
                    @Override
                    public void onNext(OrderDetailResponse response) {
                        super.onNext(response);
                        binding.setOrderDetail(response);
                        // Forces the bound values onto the views now rather than on the next
                        // frame, before the adapter is attached.
                        binding.executePendingBindings();
                        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        // A decoration is added on each onNext, so each response delivered adds
                        // another divider.
                        binding.recyclerView.addItemDecoration(itemDecor);
                        binding.recyclerView.setAdapter(new OrderItemAdapter(getContext(), response.getItems()));
                    }

                    // Overridden without calling super, so any completion handling in
                    // ResponseSubscriber is skipped.
                    @Override
                    public void onComplete() {
                    }
                });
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
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_order, container, false);
        // Attached here because onActivityCreated only sets the adapter and relies on a layout
        // manager already being present.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return binding.getRoot();
    }
}
