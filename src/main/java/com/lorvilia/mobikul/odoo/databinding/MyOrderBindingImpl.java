/*
 * Sets the visibility of an order list screen's empty text, loading spinner and lazy-loading
 * spinner from an observable order response. setOrder and property-change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later copies and clears
 * those bits, reads the order and applies only the visibilities whose inputs changed. The order is
 * registered as observed field 0, so whole-object and lazyLoading notifications from it also mark
 * the binding dirty.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;

public class MyOrderBindingImpl extends MyOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the order_rv id to slot 4, so mapBindings finds the RecyclerView by id; slots 0 to 3
     * come from binding tags, which the constructor clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvilia.mobikul.odoo.ViewIds.order_rv, 4);
    }
    private final FrameLayout rootLayout;
    private final AppCompatTextView emptyText;
    private final ProgressBar progressBar;
    private final ProgressBar lazyLoadingProgress;

    public MyOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed-field slot that setOrder registers the
        // order in.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[4]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.emptyText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.lazyLoadingProgress = (android.widget.ProgressBar) bindings[3];
        this.lazyLoadingProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone means refresh everything, and it falls inside
                // both the 0x5 and 0x7 masks, so every view is set on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setOrder(com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse Order) {
        // Moves observed slot 0 onto the new order, so its property changes reach onFieldChange.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 marks the whole order as changed, which re-evaluates all three visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through to false, which
                // requests no rebind.
                return onChangeOrder((com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse Order, int fieldId) {
        // BR._all means the whole object changed and is treated like a new order; BR.lazyLoading
        // sets only 0x2, which touches just the lazy-loading spinner. Any other property id
        // returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.lazyLoading) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderTotalCount = 0;
        boolean orderTotalCountInt0Boolean = false;
        boolean orderLazyLoading = false;
        int orderJavaLangObjectNullViewVisibleViewGone = 0;
        boolean orderNotNullBoolean = false;
        boolean orderJavaLangObjectNullBoolean = false;
        boolean orderNotNullOrderTotalCountInt0Boolean = false;
        int emptyTextVisibility = 0;
        com.lorvilia.mobikul.odoo.model.customer.order.MyOrderReponse order = mOrder;
        int orderLazyLoadingViewVisibleViewGone = 0;

        // Mask 0x7 covers a new order, a lazyLoading change and a full refresh; a null order
        // leaves lazyLoading false, so the lazy-loading spinner is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (order != null) {
                    // read order.lazyLoading
                    orderLazyLoading = order.isLazyLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(orderLazyLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read order.lazyLoading ? View.VISIBLE : View.GONE
                orderLazyLoadingViewVisibleViewGone = ((orderLazyLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x5 leaves out the lazyLoading bit, so a lazyLoading-only change skips this block
        // and the empty text and progress bar keep their current visibility.
        if ((dirtyFlags & 0x5L) != 0) {

                // read order != null
                orderNotNullBoolean = (order) != (null);
                // read order == null
                orderJavaLangObjectNullBoolean = (order) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(orderNotNullBoolean) {
                        // Bit 0x100 records a non-null order and gates the totalCount read below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (order == null) ? View.VISIBLE : View.GONE
                orderJavaLangObjectNullViewVisibleViewGone = ((orderJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Entered only when 0x100 was set above, so getTotalCount is not called on a null order.
        if ((dirtyFlags & 0x100L) != 0) {
            if (order != null) {
                // read order.totalCount
                orderTotalCount = order.getTotalCount();
            }

                // read (order.totalCount == 0)
                orderTotalCountInt0Boolean = (orderTotalCount) == (0);
        }
        // Example: a non-null order with totalCount 0 gives VISIBLE empty text and a GONE progress
        // bar; a null order gives GONE empty text and a VISIBLE progress bar; a non-null order
        // with totalCount 5 hides both.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (order != null) ? (order.totalCount == 0) : false
                orderNotNullOrderTotalCountInt0Boolean = ((orderNotNullBoolean) ? (orderTotalCountInt0Boolean) : (false));
            if(orderNotNullOrderTotalCountInt0Boolean) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                // read ((order != null) ? (order.totalCount == 0) : false) ? View.VISIBLE : View.GONE
                emptyTextVisibility = ((orderNotNullOrderTotalCountInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.progressBar.setVisibility(orderJavaLangObjectNullViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.lazyLoadingProgress.setVisibility(orderLazyLoadingViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.lazyLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
