/*
 * Shows the splash progress bar only while the observed SplashScreenActivityData does not report
 * an available update. The data is observed field 0. A whole-object notification or setData marks
 * bit 0x1, an updateAvailable notification marks 0x2, and invalidateAll sets 0x4. Any of the three
 * bits (mask 0x7) makes executeBindings, which takes and clears the flags under the lock,
 * recompute the progress bar's visibility.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData;

public class SplashScreenBindingImpl extends SplashScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout in slot 0 and the progress bar in slot 1; no view is mapped
        // by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData) object, fieldId);
        }
        return false;
    }
    /**
     * Besides whole-object changes, a notification for updateAvailable alone also triggers a
     * rebind; a notification for any other property is ignored.
     */
    private boolean onDataChanged(com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.updateAvailable) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashScreenActivityData data = this.data;
        boolean progressBarVisible = false;
        boolean dataIsUpdateAvailable = false;

        // Trace: null data leaves the update flag false, so the progress value is true; data
        // reporting an available update makes it false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    // read data.updateAvailable
                    dataIsUpdateAvailable = data.isUpdateAvailable();
                }

                progressBarVisible = !dataIsUpdateAvailable;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibility(this.progressBar,
                    progressBarVisible,
                    0);
        }
    }

    @Override
    public void setData(com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData data) {
        // updateRegistration moves observed field 0 to the new data, so its updateAvailable
        // notifications reach onDataChanged.
        updateRegistration(0, data);

        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment that leaves only 0x4, which lies inside the 0x7 mask, so the
            // next pass recomputes the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
