/*
 * Shows the customer's picture in a one-image layout. The picture comes from ConfigHelper, with a
 * men-avatar drawable as the placeholder and DiskCacheStrategy.NONE passed to the loader. The
 * constructor maps two views, clears their tags and forces a first bind through invalidateAll.
 * executeBindings then reads and clears the dirty flags under the object's lock, and loads the
 * image only when the full-rebind bit 0x4 is set. No observable fields are registered, so the
 * picture is refreshed only by another invalidateAll.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class AvatarBindingImpl extends AvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;

    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is told the layout holds 2 tagged views: index 0 is the root frame and index
        // 1 is the image passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit 0x4 that executeBindings checks.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a flag set while the
            // views are being bound stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The customer image is looked up from the root view's context on each full rebind, so
            // a changed picture appears only after invalidateAll.
            BindingAdapters.loadImage(this.imageView, ConfigHelper.getCustomerImage(getRoot().getContext()),
                getDrawableFromResource(this.imageView, DrawableRes.ic_men_avatar), com.bumptech.glide.load.engine.DiskCacheStrategy.NONE,
                true, null);
        }
    }
    // dirty flag: 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
