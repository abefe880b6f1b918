/*
 * Binds the sub-category screen: the toolbar shows the title variable above a recycler view, which
 * is looked up by id. Bits are 0x1 title and 0x2 initial, and either one makes executeBindings
 * copy the title into the toolbar. Filling the recycler view is left to other code.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.R;

public class SubCategoryBindingImpl extends SubCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 comes from the view id; slots 0 (root) and 1 (toolbar) come from binding tags.
        sViewsWithIds.put(R.id.sub_category_recycler_view, 2);
    }

    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public SubCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields; the recycler view and toolbar are handed to the base
        // binding in that order.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The initial bit alone still matches the 0x3 mask, so the toolbar is given the
            // current title, which may be null.
            mDirtyFlags = 0x2L;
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
    public void setTitle(String Title) {
        // The value is stored in the base class field; executeBindings reads it back from there.
        super.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        java.lang.String title = super.title;

        // Example: setTitle leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the toolbar
        // title is replaced; a null title is passed through as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
}
