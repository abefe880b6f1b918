package com.lorvilia.mobikul.odoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.TextFieldsBinding;

/**
 * The "added to bag" dialog: the product's name and the server's message, with the buttons to
 * continue shopping (home) or go to the bag (the binding handles both).
 */
public class AddedToBagDialogFragment extends DialogFragment {

    private static final String KEY_PRODUCT_NAME = "PRODUCT_NAME";
    private static final String KEY_MESSAGE = "MESSAGE";

    /**
     * The values go into the arguments Bundle, not fields, so a dialog the system recreates after
     * a configuration change still has them.
     */
    public static AddedToBagDialogFragment newInstance(String productName, String message) {
        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_NAME, productName);
        args.putString(KEY_MESSAGE, message);
        AddedToBagDialogFragment fragment = new AddedToBagDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextFieldsBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_product_added_to_bag, container, false);
        binding.setName(getArguments().getString(KEY_PRODUCT_NAME));
        binding.setPrice(getArguments().getString(KEY_MESSAGE));
        return binding.getRoot();
    }

    /**
     * Closes once the bag or home (the two buttons) has come over the screen, so that the dialog
     * is not shown again on coming back.
     */
    @Override
    public void onStop() {
        super.onStop();
        // This may run after the state has been saved. There dismiss() would throw
        // IllegalStateException, so the state-loss variant is used.
        dismissAllowingStateLoss();
    }
}
