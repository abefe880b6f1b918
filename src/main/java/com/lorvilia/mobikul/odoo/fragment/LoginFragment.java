/*
 * Login screen. After the view is inflated, onActivityCreated installs the toolbar as the action
 * bar and binds a fresh login request with its username and password cleared. It then wires two
 * handlers: a LoginPresenter built on that same request object, and the sign-in handler taken from
 * the hosting SignInSignUpActivity's binding, so the host must be that activity.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.activity.SignInSignUpActivity;
import com.lorvilia.mobikul.odoo.databinding.LoginBinding;
import com.lorvilia.mobikul.odoo.customer.LoginPresenter;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData;

public class LoginFragment extends BaseFragment {

    public LoginBinding binding;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        LoginRequestData requestData = new LoginRequestData(getContext());
        requestData.setUsername("");
        requestData.setPassword("");
        binding.setLoginRequest(requestData);
        // getLoginRequest returns the object bound on the line above, so the form and the
        // presenter share one request instance.
        binding.setAccountHandler(new LoginPresenter(getContext(), binding.getLoginRequest()));
        // The sign-in handler is reused from the activity's presenter, not created here.
        binding.setSigninHandler(((SignInSignUpActivity) getActivity()).binding.getPresenter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the view is torn down, so it does not stay open over the next
        // screen.
        ActivityHelper.hideKeyboard(getContext());
    }
}
