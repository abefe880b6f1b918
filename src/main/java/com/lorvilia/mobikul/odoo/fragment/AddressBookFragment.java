/*
 * Lists the customer's saved addresses. loadAddresses fetches them on an IO thread, binds the
 * response on the main thread and installs the presenter once the stream completes. It runs when
 * the activity is created and again whenever the address adapter reports a deletion through
 * onDeleted. Because the subscriber is built with this fragment, the request joins BaseFragment's
 * disposable set and is cleared in onStop.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.adapter.account.AddressAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.AddressesBinding;
import com.lorvilia.mobikul.odoo.customer.AddressActionHandler.AddressCallback;
import com.lorvilia.mobikul.odoo.customer.AddressNavigator;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.model.request.BaseLazyRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressBookFragment extends BaseFragment implements AddressCallback {

    private AddressesBinding binding;

    @Override
    public void onDeleted() {
        // A delete re-fetches and rebinds the whole response, so the list, the counts and the
        // default address all come fresh from the server.
        loadAddresses();
    }

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    public void loadAddresses() {
        ApiService.getAddresses(getContext(), new BaseLazyRequest(0, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MyAddressesResponse>(this) {
                    @Override
                    public void onNext(MyAddressesResponse response) {
                        super.onNext(response);
                        // The context is attached to the response before it is bound, the same
                        // step the other address screens take.
                        response.setContext(AddressBookFragment.this.getContext());
                        binding.setAddresses(response);
                        // The list adapter is only built when there is more than one address, and
                        // it shows the additional addresses; with a total of 1, no adapter is set
                        // here.
                        if (response.getTotalCount() > 1) {
                            binding.addressList.setAdapter(new AddressAdapter(AddressBookFragment.this.getContext(), response.getAdditionalAddress(), AddressBookFragment.this));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // binding.getAddresses() returns the response set in onNext, so the
                        // presenter is built on the data that arrived. If the request errors,
                        // onComplete does not run and no presenter is set.
                        binding.setPresenter(new AddressNavigator(AddressBookFragment.this.getContext(), binding.getAddresses()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAddresses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_address_book, container, false);
        return binding.getRoot();
    }
}
