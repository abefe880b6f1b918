package com.lorvilia.mobikul.odoo.model.extra;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.odoo.BR;

/**
 * State of the splash screen: whether a newer app version is on offer. Its progress bar shows
 * until then.
 */
public class SplashScreenActivityData extends BaseObservable {

    private boolean updateAvailable;

    @Bindable
    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
        notifyPropertyChanged(BR.updateAvailable);
    }
}
