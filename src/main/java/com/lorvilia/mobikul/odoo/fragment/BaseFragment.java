package com.lorvilia.mobikul.odoo.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shared parent of the screens here; onStop stops the requests the fragment itself started.
 */
public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    /**
     * The requests this fragment started (ResponseSubscriber built with the fragment adds them).
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
        // ProductReviewFragment is exempt from this stop step.
        if (this instanceof ProductReviewFragment) {
            return;
        }
        mCompositeDisposable.clear();
    }
}
