/*
 * Binds the wish list screen. While no wish list is bound a progress bar shows; once one is, an
 * empty list shows the empty-state layout with its continue button, and a non-empty one shows the
 * RecyclerView. The wish list is observable slot 0, so setWishList and an all-fields change set
 * bit 0x1, while invalidateAll sets 0x2. executeBindings clears these under the lock and
 * recomputes all three visibilities when either bit is set. The continue button calls
 * ActivityNavigator.navigateToHomeCleared.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.MyWishListResponse;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class WishListBindingImpl extends WishListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout rootLayout;
    private final LinearLayoutCompat contentLayout;
    private final AppCompatButton continueButton;
    private final android.view.View.OnClickListener mCallback20;
    private final ProgressBar progressBar;
    private long dirtyFlags = -1;

    public WishListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private WishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        this.continueButton = (AppCompatButton) bindings[2];
        this.continueButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // The recycler reaches the base class from slot 3 through super, so its tag is cleared
        // here after it has been stored.
        this.wishListRecycler.setTag(null);
        setRootTag(root);
        this.mCallback20 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        {
            // sourceId is ignored because the continue button is the only view given this handler.
            ActivityNavigator.navigateToHomeCleared(getRoot().getContext());
        }
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field, so bits ORed in below (4 through 512) last only for
        // this pass and never reach the stored flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentVisibility = 0;
        int recyclerVisibility = 0;
        int progressVisibility = 0;

        MyWishListResponse d = wishList;
        boolean dataIsNull = false;
        boolean dataIsNotNull = false;
        boolean wishListEmpty = false;

        if ((dirtyFlags & 3) != 0) {
            dataIsNotNull = (d) != (null);
            dataIsNull = (d) == (null);
            if (dataIsNotNull) {
                // Of these bits only 8 is tested later, to read the count when a wish list is
                // bound.
                dirtyFlags |= (long) 8;
            } else {
                dirtyFlags |= (long) 4;
            }
            if (dataIsNull) {
                dirtyFlags |= (long) 128;
            } else {
                dirtyFlags |= (long) 64;
            }
            // the progress bar shows until a wish list is bound
            progressVisibility = dataIsNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 8) != 0) {
            // Traced: a bound list with 0 items makes wishListEmpty true, so the empty layout
            // shows, the recycler is GONE and the progress bar is GONE; with 3 items the empty
            // layout is GONE and the recycler keeps 0, which is View.VISIBLE; with no list the
            // progress bar shows and the recycler also stays at View.VISIBLE.
            int dataWishlistCount = d != null ? d.getWishlistCount() : 0;
            wishListEmpty = dataWishlistCount == 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Keeps the empty layout hidden while no list is bound, so it never shows alongside
            // the progress bar.
            if (!dataIsNotNull) {
                wishListEmpty = false;
            }
            if (wishListEmpty) {
                dirtyFlags |= (long) 32 | (long) 512;
            } else {
                dirtyFlags |= (long) 16 | (long) 256;
            }
            // a bound but empty wish list shows the empty layout instead of the list
            contentVisibility = wishListEmpty ? View.VISIBLE : View.GONE;
            if (wishListEmpty) {
                recyclerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.wishListRecycler.setVisibility(recyclerVisibility);
        }
        // Bit 2 comes from invalidateAll, so the continue button's listener is attached once, on
        // the constructor's first pass.
        if ((dirtyFlags & 2) != 0) {
            this.continueButton.setOnClickListener(this.mCallback20);
        }
    }

    @Override
    public void setWishList(MyWishListResponse data) {
        updateRegistration(0, data);
        this.wishList = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWishList((MyWishListResponse) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWishList(MyWishListResponse WishListResponse, int fieldId) {
        // Only a whole-object change is handled; property-specific notifications from the wish
        // list return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
