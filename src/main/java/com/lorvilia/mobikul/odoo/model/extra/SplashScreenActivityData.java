package com.lorvilia.mobikul.odoo.model.extra;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * State of the splash screen: whether a newer app version is on offer (nothing offers one yet,
 * so its progress bar shows while the home page loads).
 */
public class SplashScreenActivityData extends BaseObservable {

    /**
     * Starts false and no method here sets it, so bindings read false.
     */
    private boolean updateAvailable;

    @Bindable
    public boolean isUpdateAvailable() {
        return updateAvailable;
    }
}
