/*
 * Drives the visibility of a product review screen from one response object. While the response is
 * null a progress bar shows; once it is set a floating button appears, and either an empty-state
 * container or the review list is shown, depending on the review count. Dirty bits are 0x1
 * handler, 0x2 response and 0x4 everything, and executeBindings acts on 0x6. The button's click
 * goes through one ClickListener to onClick, which asks the handler to open the reviews screen.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.product.ProductReviewResponse;

public class ProductReviewBindingImpl extends ProductReviewBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mFrame;
    private final LinearLayoutCompat mContainer;
    private final android.support.design.widget.FloatingActionButton mFab;
    private final ProgressBar mProgress;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ProductReviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: frame 0, container 1, review list 2, button 3 and progress bar 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductReviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.mFrame = (android.widget.FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[1];
        this.mContainer.setTag(null);
        this.mFab = (android.support.design.widget.FloatingActionButton) bindings[3];
        this.mFab.setTag(null);
        this.mProgress = (android.widget.ProgressBar) bindings[4];
        this.mProgress.setTag(null);
        this.reviewList.setTag(null);
        setRootTag(root);
        this.mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(com.lorvilia.mobikul.odoo.model.product.ProductReviewResponse response) {
        this.response = response;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // Here the handler is bit 0x1, the reverse of the other bindings; no view update
            // depends on it, so the resulting pass changes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero observable fields are registered, so the response is re-read only
        // after setResponse or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes made during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reviewReviewCountInt0 = false;
        boolean reviewIsVisible = false;
        boolean reviewIsEmpty = false;
        ProductReviewResponse review = this.response;
        boolean reviewReviewCountInt0ReviewIsVisible = false;
        int fabVisibility = 0;
        int progressVisibility = 0;
        int containerVisibility = 0;
        int reviewListVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // read (response) == (null)
                reviewIsEmpty = (review) == (null);
                // read (response) != (null)
                reviewIsVisible = (review) != (null);
            // The extra bits (0x8 to 0x1000) are set only in the local copy to record which branch
            // was taken; of them, only 0x10 is read below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (reviewIsVisible) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (reviewIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read (response) != (null) ? VISIBLE : GONE
                fabVisibility = ((reviewIsVisible) ? (View.VISIBLE) : (View.GONE));
                // read (response) == (null) ? VISIBLE : GONE
                progressVisibility = ((reviewIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // Bit 0x10 is set above only when the response is non-null, so the review count is read
        // only for a real response.
        if ((dirtyFlags & 0x10L) != 0) {
                // read response.getReviewCount() == 0
                reviewReviewCountInt0 = ((review != null) ? review.getReviewCount() : 0) == (0);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read (response) != (null) && response.getReviewCount() == 0
                reviewReviewCountInt0ReviewIsVisible = ((reviewIsVisible) ? (reviewReviewCountInt0) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (reviewReviewCountInt0ReviewIsVisible) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

                // read (response) != (null) && response.getReviewCount() == 0 ? VISIBLE : GONE
                containerVisibility = ((reviewReviewCountInt0ReviewIsVisible) ? (View.VISIBLE) : (View.GONE));
                // read (response) != (null) && response.getReviewCount() == 0 ? GONE : VISIBLE
                reviewListVisibility = ((reviewReviewCountInt0ReviewIsVisible) ? (View.GONE) : (View.VISIBLE));
        }

        // Worked cases: a null response gives progress and list VISIBLE and button and container
        // GONE; a response with reviews gives button and list VISIBLE and progress and container
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mContainer.setVisibility(containerVisibility);
            this.mFab.setVisibility(fabVisibility);
            this.mProgress.setVisibility(progressVisibility);
            this.reviewList.setVisibility(reviewListVisibility);
        }
        // The listener does not depend on data, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mFab.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // handler != null
        boolean handlerNotNull = false;


        // Read at click time; a null handler makes the tap do nothing.
        handlerNotNull = (this.handler) != (null);
        // handler != null
        if (handlerNotNull) {
            this.handler.openReviewsScreen();
        }
    }
}
