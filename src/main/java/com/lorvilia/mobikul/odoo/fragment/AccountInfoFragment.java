/*
 * Shows the customer's account details. onCreateView inflates the layout into binding, and
 * onActivityCreated, which runs later, fills it with a new account data object and a presenter;
 * the presenter is handed both that same data object and the binding itself.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.AccountInfoBinding;
import com.lorvilia.mobikul.odoo.customer.AccountInfoPresenter;
import com.lorvilia.mobikul.odoo.model.customer.account.AccountInforData;

public class AccountInfoFragment extends BaseFragment {

    public AccountInfoBinding binding;

    public static AccountInfoFragment newInstance(){
        return new AccountInfoFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setAccountInfo(new AccountInforData(getContext()));
        // getAccountInfo returns the object set on the line above, so these two calls must stay in
        // this order for the presenter to share the bound data.
        binding.setPresenter(new AccountInfoPresenter(getContext(), binding.getAccountInfo(), binding));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_account_info, container, false);
        return binding.getRoot();
    }
}
