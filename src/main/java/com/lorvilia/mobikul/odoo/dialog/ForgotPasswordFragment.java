/*
 * Shows the forgot-password dialog with its username field filled in from the fragment arguments.
 * onCreateView inflates the layout into the public binding. onActivityCreated runs after it: it
 * builds the field's data object and hands it to the layout. It also hands that object, with this
 * fragment's dialog, to a ForgotPasswordPresenter, so the presenter acts on the same object the
 * layout shows.
 */
package com.lorvilia.mobikul.odoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.ForgotPasswordPresenter;
import com.lorvilia.mobikul.odoo.databinding.SignInForgetPasswordBinding;
import com.lorvilia.mobikul.odoo.model.customer.signin.SignInForgetPasswordData;

/**
 * The forgot-password dialog: a username field, filled in with the username typed on the sign-in
 * form, and the buttons its ForgotPasswordPresenter answers (request the reset link, close).
 */
public class ForgotPasswordFragment extends DialogFragment {

    private static final String KEY_USERNAME = "USERNAME";

    /**
     * Set in onCreateView; onActivityCreated relies on that having run first.
     */
    public SignInForgetPasswordBinding binding;

    public static ForgotPasswordFragment newInstance(String username) {
        Bundle args = new Bundle();
        args.putString(KEY_USERNAME, username);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_forgot_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SignInForgetPasswordData forgetPasswordData = new SignInForgetPasswordData(getContext());
        forgetPasswordData.setUsername(getArguments().getString(KEY_USERNAME));
        binding.setForgetPasswordData(forgetPasswordData);
        // The presenter gets the same data object the layout is bound to, plus the dialog this
        // fragment is shown in.
        binding.setPresenter(new ForgotPasswordPresenter(getContext(), getDialog(), forgetPasswordData));
    }
}
