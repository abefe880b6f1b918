/*
 * Binds a select button and a cancel button to a DefaultShippingAddressPresenter: a select click
 * calls applyDefaultShippingAddress and a cancel click calls onCancelClick. Listeners are attached
 * only on a full rebind (bit 0x2). They read the handler field at click time, so replacing the
 * handler through setHandler changes behaviour without reattaching them. Nothing is observed, so
 * onFieldChange returns false for every input.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.DefaultShippingAddressPresenter;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ShippingSelectionBindingImpl extends ShippingSelectionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The radio group has no bound expression and is found by id, filling slot 3 of the
        // four-slot bindings array.
        sViewsWithIds.put(ViewIds.select_shipping_rg, 3);
    }
    // views
    private final android.support.v7.widget.LinearLayoutCompat buttonContainer;
    private final android.support.v7.widget.AppCompatButton selectBtn;
    private final android.support.v7.widget.AppCompatButton cancelBtn;
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ShippingSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShippingSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 3 becomes the superclass's shippingRadioGroup.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            );
        this.buttonContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.buttonContainer.setTag(null);
        this.selectBtn = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.selectBtn.setTag(null);
        this.cancelBtn = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.cancelBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Full rebind here is bit 0x2, not 0x4 as in the other bindings, because the
                // handler takes 0x1 and there are only two bits.
                mDirtyFlags = 0x2L;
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
    public void setHandler(DefaultShippingAddressPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind changes no view; the new
            // handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.selectBtn.setOnClickListener(mCallback2);
            this.cancelBtn.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Id 1 (select) applies the default shipping address, id 2 (cancel) calls onCancelClick,
        // and any other id is ignored; a null handler turns both clicks into no-ops.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DefaultShippingAddressPresenter handler = this.handler;
                if (handler != null) {
                    handler.onCancelClick();
                }
            }
        } else {
            DefaultShippingAddressPresenter handler = this.handler;
            if (handler != null) {
                handler.applyDefaultShippingAddress();
            }
        }
    }
    // dirty flag: 0x1 handler, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
