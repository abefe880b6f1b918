/*
 * Drives a product list screen with the same scheme as the orders screen: a title and a
 * SellerProductListResponse. Setting either value marks its dirty bit (0x1 for title, 0x2 for
 * response) and requests a rebind; invalidateAll sets the full-rebind bit 0x4. executeBindings
 * then copies and clears the bits, sets the title text, and shows the progress bar only while the
 * response reports lazy loading.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProductListResponse;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class SellerProductsListBindingImpl extends SellerProductsListBinding {

    /**
     * With no included layouts, views are located only through binding tags and the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar, container and list are reached by id at slots 3, 4 and 5 and handed to the
        // base class; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.stripe.android.R.id.container, 4);
        sViewsWithIds.put(R.id.order_list_rv, 5);
    }

    private final LinearLayout rootLayout;
    private final AppCompatTextView titleText;
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1;

    public SellerProductsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the size of the bindings array: slots 0 to 5 inclusive.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SellerProductsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence the 0 and an onFieldChange that returns
        // false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        // The binding tags on the three tagged views are cleared once they have been mapped; only
        // the root keeps its tag.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Needed so the first pass writes the title and the progress visibility even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out atomically, so changes made while views are being written are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        boolean responseIsLazyLoading = false;
        SellerProductListResponse response = this.response;
        int responseIsLazyLoadingViewGONEViewVISIBLE = 0;

        // A null response is treated as not loading. For example, after setResponse(null) the
        // progress bar is set to GONE.
        if ((dirtyFlags & 0x6L) != 0) {


                if (response != null) {
                    // read response.isLazyLoading()
                    responseIsLazyLoading = response.isLazyLoading();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(responseIsLazyLoading) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read response.isLazyLoading() ? View.VISIBLE : View.GONE
                responseIsLazyLoadingViewGONEViewVISIBLE = ((responseIsLazyLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the title or full-rebind bits (mask 0x5) rewrite the title text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Written whenever the response or full-rebind bit is set, even if the loading state
            // itself did not change.
            this.progressBar.setVisibility(responseIsLazyLoadingViewGONEViewVISIBLE);
        }
    }
    @Override
    public void setResponse(SellerProductListResponse Response) {
        this.response = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 is announced for the response; the title uses BR.title.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Overwrites rather than ORs, since 0x4 alone selects every view write.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // The field is stored before the bit is set, so a pass that sees the bit also sees the new
        // title.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
