/*
 * Concrete binding for a layout with no bound expressions: the constructor captures the root frame
 * and the five id-mapped views, and executeBindings only clears the pending flag. invalidateAll
 * sets bit 0x1 and requests a rebind, so hasPendingBindings is true from then until the next
 * executeBindings.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.ViewIds;

public class CustomerBaseBindingImpl extends CustomerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout rootFrame;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame, so the id-mapped views take slots 1 to 5, matching the six
        // slots passed to mapBindings and the casts below.
        sViewsWithIds.put(ViewIds.main_content, 1);
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.container, 4);
        sViewsWithIds.put(ViewIds.search_view, 5);
    }

    public CustomerBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomerBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.support.design.widget.AppBarLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.support.design.widget.CoordinatorLayout) bindings[1]
                , (com.lorvilia.mobikul.odoo.custom.MaterialSearchView) bindings[5]
                , (android.support.v7.widget.Toolbar) bindings[3]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag; without this, hasPendingBindings
            // would stay true.
            this.dirtyFlags = 0;
        }
    }

}
