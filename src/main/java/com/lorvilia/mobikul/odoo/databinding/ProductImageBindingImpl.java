/*
 * Binds a single product image view. A title string is handed to BindingAdapters.loadImage
 * together with a grey placeholder, and a click calls openListFragment on the full-screen
 * launcher. Setters mark bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits, reloads the image on a title change and attaches the click listener only on a
 * full rebind. No observable fields are registered, so onFieldChange always returns false.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.productaction.FullScreenImageLauncher;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ProductImageBindingImpl extends ProductImageBinding implements ClickListener.ClickHandler {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final android.support.v7.widget.AppCompatImageView mboundView0;
    private final View.OnClickListener mCallback;

    public ProductImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProductImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.support.v7.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback id 1 routes clicks to onClick below; the listener is created once and reused
        // across rebinds.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the full-rebind bit, and both masks in executeBindings include it, so the first pass
     * loads the image and attaches the listener.
     */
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
    public void setItem(FullScreenImageLauncher item) {
        // Sets bit 0x1, which appears in neither mask of executeBindings; the new item still takes
        // effect because onClick reads this.item on every click.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x6 covers the title and full-rebind bits, so only a new title or a full rebind reloads
        // the image.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImage(this.mboundView0, title, getDrawableFromResource(this.mboundView0, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null, false, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        FullScreenImageLauncher item = this.item;
        // The item is copied into a local before the check, so a click with no item set does
        // nothing.
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.openListFragment();
        }
    }

    // bit 0: item, bit 1: title, bit 2: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
