/*
 * Builds a dialog whose radio list is rebuilt from two parallel string lists saved in the
 * fragment's arguments. newInstance copies each address's display name and url into those lists,
 * in the same order. onCreateView inflates the binding, installs the presenter as handler and then
 * calls reload. reload rebuilds the radio buttons from the arguments and can be called again
 * later, but only after onCreateView has set binding.
 */
package com.lorvilia.mobikul.odoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.DefaultShippingAddressPresenter;
import com.lorvilia.mobikul.odoo.databinding.ShippingSelectionBinding;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that picks the customer's default shipping address: one radio button per address, tagged
 * with the address's url (whose last segment is its id). Select and cancel are handled by
 * DefaultShippingAddressPresenter, which finds this dialog by its simple class name as tag.
 */
public class DefaultShippingAddressFragment extends DialogFragment {

    private static final String KEY_NAMES = "ADDRESS_NAMES";
    private static final String KEY_URLS = "ADDRESS_URLS";

    /**
     * Null until onCreateView runs; reload dereferences it, so calling reload earlier fails.
     */
    public ShippingSelectionBinding binding;

    /**
     * The addresses must be non-null; an empty list gives a dialog with no radio buttons.
     */
    public static DefaultShippingAddressFragment newInstance(List<AddressData> addresses) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        // Names and urls are appended in the same pass, so index i in both lists refers to the
        // same address.
        for (AddressData address : addresses) {
            names.add(address.getDisplayName());
            urls.add(address.getUrl());
        }
        Bundle args = new Bundle();
        // Only strings go into the Bundle, so the dialog can be rebuilt from its arguments without
        // the AddressData objects.
        args.putStringArrayList(KEY_NAMES, names);
        args.putStringArrayList(KEY_URLS, urls);
        DefaultShippingAddressFragment fragment = new DefaultShippingAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_change_default_shipping, container, false);
        // A new presenter is made on each view creation, built from the hosting activity.
        binding.setHandler(new DefaultShippingAddressPresenter(getActivity()));
        reload();
        return binding.getRoot();
    }

    /**
     * Lists the addresses again, with none chosen.
     */
    public void reload() {
        // Re-reading from the arguments on every call means each reload starts from the list given
        // to newInstance.
        List<String> names = getArguments().getStringArrayList(KEY_NAMES);
        List<String> urls = getArguments().getStringArrayList(KEY_URLS);
        // clearCheck resets the group's selection before the old buttons are removed, so the
        // rebuilt list starts with nothing chosen.
        binding.shippingRadioGroup.clearCheck();
        binding.shippingRadioGroup.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(names.get(i));
            // The url tag is what a chosen button carries back; its text is only the display name.
            radioButton.setTag(urls.get(i));
            binding.shippingRadioGroup.addView(radioButton);
        }
    }
}
