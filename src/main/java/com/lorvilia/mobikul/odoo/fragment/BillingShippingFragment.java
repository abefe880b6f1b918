/*
 * Checkout step where the customer picks billing and shipping addresses. On activity creation it
 * fetches all addresses. If the first one's display name is blank once newlines are removed, it
 * stops and shows a dialog offering to add an address or leave. Otherwise it binds the response,
 * fills the region spinner with the address names and attaches an AddressHandler. The host must be
 * a BaseActivity, since the dialog is stored on it.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.BillingShippingBinding;
import com.lorvilia.mobikul.odoo.checkout.AddressHandler;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.model.request.BaseLazyRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillingShippingFragment extends BaseFragment {

    public BillingShippingBinding binding;

    public static BillingShippingFragment newInstance() {
        return new BillingShippingFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ApiService.getAddresses(getContext(), new BaseLazyRequest(0, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MyAddressesResponse>(this) {
                    @Override
                    public void onNext(MyAddressesResponse response) {
                        super.onNext(response);
                        // no usable default address: ask the user to add one before checkout
                        if (response.getAddresses().get(0).getDisplayName().replaceAll("\\n", "").trim().isEmpty()) {
                            // The cast is what lets the dialog be stored on the activity's
                            // mSweetAlertDialog field below.
                            BaseActivity context = (BaseActivity) BillingShippingFragment.this.getContext();
                            SweetAlertDialog alertDialog = new SweetAlertDialog(BillingShippingFragment.this.getContext(), 3);
                            alertDialog.setTitleText(BillingShippingFragment.this.getContext().getString(StringResources. error_default_address_not_found));
                            alertDialog.setContentText(BillingShippingFragment.this.getContext().getString(StringResources. question_add_new_address_to_place_order));
                            alertDialog.setConfirmText(BillingShippingFragment.this.getContext().getString(android.R.string.yes));
                            // Confirm swaps in NewAddressFragment for the first address's URL,
                            // titled as the billing-address edit and typed TYPE_BILLING_CHECKOUT,
                            // then closes the dialog.
                            alertDialog.setConfirmClickListener(dialog -> {
                                FragmentHelper.replaceFragment(ViewIds.container, BillingShippingFragment.this.getContext(), NewAddressFragment.newInstance(String.valueOf(response.getAddresses().get(0).getUrl()), BillingShippingFragment.this.getContext().getString(StringResources. edit_billing_address), NewAddressFragment.AddressType.TYPE_BILLING_CHECKOUT), NewAddressFragment.class.getSimpleName(), true, false);
                                dialog.dismiss();
                            });
                            // Cancel closes the dialog and finishes the whole activity, which ends
                            // checkout.
                            alertDialog.setCancelClickListener(dialog -> {
                                dialog.dismiss();
                                BillingShippingFragment.this.getActivity().finish();
                            });
                            // The dialog is kept on the activity and shown through that field, and
                            // the cancel button is switched on after it is shown.
                            context.mSweetAlertDialog = alertDialog;
                            ((BaseActivity) BillingShippingFragment.this.getContext()).mSweetAlertDialog.show();
                            ((BaseActivity) BillingShippingFragment.this.getContext()).mSweetAlertDialog.showCancelButton(true);
                            // Returning here skips all binding, so the response, spinner and
                            // handler stay unset on this path.
                            return;
                        }
                        response.setContext(BillingShippingFragment.this.getContext());
                        binding.setResponse(response);
                        // The same multiline item layout serves both the closed spinner and its
                        // drop-down, and the entries come from getAddressesNames.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(BillingShippingFragment.this.getContext(), LayoutIds. simple_spinner_multiline_dropdown_item, response.getAddressesNames());
                        adapter.setDropDownViewResource(LayoutIds. simple_spinner_multiline_dropdown_item);
                        binding.regionSpinner.setAdapter(adapter);
                        // With two or more addresses the second entry (index 1) is preselected, so
                        // a size of 3 selects index 1. With a single address the spinner stays at
                        // index 0.
                        if (response.getAddresses().size() > 1) {
                            binding.regionSpinner.setSelection(1);
                        }
                        // The handler gets the full response and is attached only after the
                        // spinner is filled.
                        binding.setHandler(new AddressHandler(BillingShippingFragment.this.getContext(), response));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds. fragment_billing_shipping, container, false);
        return binding.getRoot();
    }
}
