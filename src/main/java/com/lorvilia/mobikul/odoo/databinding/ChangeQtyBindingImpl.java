/*
 * Binds a layout whose root is a LinearLayoutCompat holding a RecyclerView and which has no bound
 * variables, so its only work is to find the two views and track whether a bind is pending. The
 * public constructor collects the views into a two-slot array. The private constructor hands the
 * RecyclerView to the parent and clears the root's tag. invalidateAll then schedules one bind,
 * which only clears the flag.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.ViewIds;

public class ChangeQtyBindingImpl extends ChangeQtyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding tag, so this entry tells mapBindings to put it
        // in slot 1; slot 0 holds the root.
        sViewsWithIds.put(ViewIds.qty_rv, 1);
    }

    private final LinearLayoutCompat qtyRecycler;
    private long mDirtyFlags = -1;

    public ChangeQtyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChangeQtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.qtyRecycler = (LinearLayoutCompat) bindings[0];
        this.qtyRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
