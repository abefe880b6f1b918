package com.lorvilia.mobikul.odoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.ProfileNavigator;
import com.lorvilia.mobikul.odoo.databinding.AvatarBinding;

/**
 * Shows the customer's profile picture large (the binding loads it); tapping it offers camera or
 * gallery for a new one. The picked image comes back to the hosting activity's onActivityResult.
 */
public class ImageChooserDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AvatarBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_profile_picture_dialog, container, false);
        binding.imageView.setOnClickListener(view -> {
            // The source chooser is opened on the activity, so the picked image's result reaches
            // the activity. This dialog is not needed for that, so it closes at once.
            new ProfileNavigator(getActivity()).showImageSourceDialog();
            dismiss();
        });
        return binding.getRoot();
    }
}
