package com.lorvilia.mobikul.odoo.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;

/**
 * Shared parent of the screens here; work stopped in onStop is tied to the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
        // ProductDetailFragment is exempt from this stop step.
        if (this instanceof ProductDetailFragment) {
            return;
        }
        ((BaseActivity) getContext()).mCompositeDisposable.clear();
    }
}
