/*
 * Binds the seller review fragment layout: a root RelativeLayout, a floating action button, a
 * RecyclerView and a ProgressBar. Setters record what changed in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the object's lock and updates the views.
 * Only a full invalidation (bit 0x4, set by invalidateAll) causes view work here: it sets the
 * button's visibility from ConfigHelper and attaches a click listener that forwards taps to the
 * handler's writeReview.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

public class FragmentSellerReviewBindingImpl extends FragmentSellerReviewBinding implements ClickAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids put the recycler view and progress bar at slots 2 and 3 of the four-slot array
        // filled by mapBindings; slots 0 and 1 hold the root layout and the button.
        sViewsWithIds.put(R.id.review_recyclerview, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    /**
     * Bit 0x1 marks a new handler and bit 0x4 a full rebind. The -1 start value is replaced by
     * invalidateAll in the constructor before any bind runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final FloatingActionButton fab;

    @Nullable
    private final View.OnClickListener callback;

    public FragmentSellerReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSellerReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        setRootTag(root);
        // One listener object is created here and reattached on each full rebind. onItemClick
        // ignores its position argument, so the id given here does not change what runs.
        callback = new ClickAdapter(this, 1);

        // Sets bit 0x4 so that the first executeBindings pass configures the button.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock so that a setter running after this point
        // marks the flags again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (ConfigHelper.isEnabled(getRoot().getContext())) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            if (ConfigHelper.isEnabled(getRoot().getContext())) {
                if (ConfigHelper.isConfigured(getRoot().getContext())) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            } else {
                dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Example: enabled true and configured false gives GONE; only true and true gives
            // VISIBLE. These checks run only on a full rebind, so a later config change shows only
            // after invalidateAll is called again.
            this.fab.setVisibility(ConfigHelper.isEnabled(getRoot().getContext()) == false ? View.GONE : (ConfigHelper.isConfigured(getRoot().getContext()) == false ? View.GONE : View.VISIBLE));
            this.fab.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // reviewHandler
        SellerReviewPresenter reviewHandler = this.mHandler;

        if (reviewHandler != null) {
            reviewHandler.writeReview();
        }
    }

    @Override
    public void setHandler(@Nullable SellerReviewPresenter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // executeBindings does no view work for bit 0x1, because the handler is read only on
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observed fields to super, so no field change ever reaches
        // here.
        return false;
    }

    @Override
    public void setLoadingState(int LoadingState) {
        // not used by this layout's bindings
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers everything and earlier
            // bits need not be kept.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
