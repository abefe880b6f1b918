package com.lorvilia.mobikul.odoo.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.RateAppBinding;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.navigation.RatingPrompt;

/**
 * The rate-the-app dialog: "remind me later" or rate the app on its store page. Either answer
 * starts the count again, so the home screen asks once more after another ten launches and three
 * days.
 */
public class RateAppDialogFragment extends DialogFragment implements RatingPrompt {

    public static RateAppDialogFragment newInstance() {
        return new RateAppDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RateAppBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_rate_app, container, false);
        binding.setListener(this);
        return binding.getRoot();
    }

    @Override
    public void snoozeRating() {
        // Resetting both the launch count and the first launch time restarts both conditions of
        // the prompt together.
        ConfigHelper.setLaunchCount(getContext(), 0);
        ConfigHelper.setFirstLaunchTime(getContext(), System.currentTimeMillis());
        dismiss();
    }

    @Override
    public void openStoreListing() {
        // A market: uri opens the store app at this app's own package.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        // Rating resets the count just as "later" does, and closes the dialog.
        snoozeRating();
    }
}
