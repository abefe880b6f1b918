package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.EmptyBinding;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.navigation.HomeNavigator;

/**
 * Empty-state screen shown in place of an empty list: an icon, a title, a subtitle and a button
 * that goes back to the home screen.
 */
public class EmptyFragment extends BaseFragment implements HomeNavigator {

    private static final String KEY_ICON = "ICON";
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_SUBTITLE = "SUBTITLE";
    private static final String KEY_SHOW_BUTTON = "SHOW_BUTTON";

    /**
     * Which list is empty; callers pass its ordinal. The screen looks the same for each.
     */
    public enum EmptyFragType {
        TYPE_NOTIFICATION, TYPE_ORDER, TYPE_CATALOG_PRODUCT, TYPE_BAG
    }

    /**
     * @param showButton whether the back-to-home button shows
     * @param emptyFragType the ordinal of the EmptyFragType of the empty list
     */
    public static EmptyFragment newInstance(int iconRes, String title, String subtitle, boolean showButton, int emptyFragType) {
        // The values live in the arguments, so a recreated fragment shows the same icon, texts and
        // button.
        Bundle args = new Bundle();
        args.putInt(KEY_ICON, iconRes);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SUBTITLE, subtitle);
        args.putBoolean(KEY_SHOW_BUTTON, showButton);
        EmptyFragment emptyFragment = new EmptyFragment();
        emptyFragment.setArguments(args);
        return emptyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmptyBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_empty, container, false);
        binding.setIconRes(getArguments().getInt(KEY_ICON));
        binding.setTitle(getArguments().getString(KEY_TITLE));
        binding.setSubtitle(getArguments().getString(KEY_SUBTITLE));
        // The binding hides the button while "loading".
        binding.setLoading(!getArguments().getBoolean(KEY_SHOW_BUTTON));
        binding.setPresenter(this);
        return binding.getRoot();
    }

    /**
     * This always goes through the navigator to home, whichever list is empty.
     */
    @Override
    public void openHome() {
        ActivityNavigator.navigateToHomeCleared(getContext());
    }
}
