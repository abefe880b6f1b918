/*
 * Builds the customer dashboard from two requests run together, one for recent orders and one for
 * addresses. Observable.zip waits for a result from each, merges them into one DashboardData in
 * the zipper, and passes that object to the subscriber. The subscriber binds it and fills the
 * order list, and the address presenter is attached on completion. Header and footer come from
 * local config and are set before any network call, so they appear at once.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.adapter.list.OrderAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.DashboardBinding;
import com.lorvilia.mobikul.odoo.customer.AddressActionPresenter;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.model.customer.dashboard.DashboardData;
import com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse;
import com.lorvilia.mobikul.odoo.model.request.BaseLazyRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DashboardFragment extends BaseFragment {

    private DashboardBinding binding;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setFooter(ActivityHelper.format(ConfigHelper.getFooter(getContext())));
        binding.setHeader(ConfigHelper.getHeader(getContext()));
        // zip emits only once both sources have emitted, and an error from either source goes to
        // onError. Both sources are observed on the main thread, so the zipper also runs there and
        // can call getContext.
        Observable.<MyOrderReponse, MyAddressesResponse, DashboardData>zip(
                ApiService.getOrders(getContext(), new BaseLazyRequest( 0, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),

                ApiService.getAddresses(getContext(), new BaseLazyRequest( 0, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),

                (ordersResponse, addressesResponse) -> {
                    DashboardData data = new DashboardData(getContext());
                    data.setRecentOrders(ordersResponse.getOrders());
                    data.setEmailVerified(ordersResponse.isEmailVerified());
                    data.setAddons(ordersResponse.getAddons());
                    data.setItemsPerPage(ordersResponse.getItemsPerPage());
                    // Cart count, add-ons, items per page and email status all come from the
                    // orders response; the addresses response only contributes the address list.
                    data.setCartCount(ordersResponse.getCartCount());
                    // The context is attached to the addresses response before its address list is
                    // read out.
                    addressesResponse.setContext(getContext());
                    data.setAddresses(addressesResponse.getAddresses());
                    return data;
                })
                .subscribe(new ResponseSubscriber<DashboardData>(this) {
                    @Override
                    public void onNext(DashboardData data) {
                        super.onNext(data);
                        binding.setDashboard(data);
                        // The adapter is built from the list read back out of the binding, which
                        // is the recent orders set in the zipper.
                        binding.recyclerView.setAdapter(new OrderAdapter(DashboardFragment.this.getContext(), binding.getDashboard().getRecentOrders()));
                    }

                    @Override
                    public void onComplete() {
                        // Set in onComplete so the presenter receives the dashboard already bound
                        // in onNext.
                        binding.setCustomerHandler(new AddressActionPresenter(DashboardFragment.this.getContext(), binding.getDashboard()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dashboard, container, false);
        return binding.getRoot();
    }
}
