/*
 * Binds the fingerprint prompt layout, which has no variables. The icon, text and cancel button
 * are looked up by view id and passed to the base binding, and the root is found by its binding
 * tag. Binding passes only clear the pending flag, so any behaviour of these views is wired
 * elsewhere.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.ViewIds;

public class FingerprintBindingImpl extends FingerprintBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 come from view ids; slot 0, the root, is located by its binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.fingerprint_icon, 1);
        viewsWithIds.put(ViewIds.fingerprint_text, 2);
        viewsWithIds.put(ViewIds.cancel_button, 3);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public FingerprintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots in total: root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FingerprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields; the arguments are given in button, icon, text order,
        // which differs from slot order.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag that invalidateAll set, which
        // makes hasPendingBindings false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
}
