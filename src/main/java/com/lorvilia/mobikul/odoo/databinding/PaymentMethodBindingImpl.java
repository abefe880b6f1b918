/*
 * Binds a payment-method screen whose views read no data. The pass scheduled by invalidateAll (bit
 * 0x2) sets the scroll view's bottom padding and wires the save button, and executeBindings acts
 * on no other bit. The save button's tap reaches the presenter's onClickContinue when the tap
 * happens, so a presenter set later still receives it. The radio group of payment acquirers is
 * found by id and handed to the base class.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.PaymentHandler;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class PaymentMethodBindingImpl extends PaymentMethodBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group has an id but no binding expression, so it is mapped to slot 3.
        sViewsWithIds.put(ViewIds.payment_acquirer_rg, 3);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.support.v7.widget.AppCompatButton saveButton;
    private final View.OnClickListener saveClickListener;
    /**
     * Starts with all bits set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout in slot 0, the scroll view in 1, the save button in 2 and
        // the radio group in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.saveButton = (AppCompatButton) bindings[2];
        this.saveButton.setTag(null);
        setRootTag(root);
        this.saveClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No field is observed, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getDimension returns pixels as floats and the two are summed: for example, a 48px button
        // height and 16px spacing give 64px of bottom padding.
        if ((dirtyFlags & 0x2L) != 0) {
            // keeps the scrolled content clear of the button below it
            BindingAdapters.setPaddingBottom(this.scrollView,
                    (this.scrollView.getResources().getDimension(DimenIds.button_height_generic)) + (this.scrollView.getResources().getDimension(DimenIds.spacing_normal)));
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        PaymentHandler presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the tap is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClickContinue();
        }
    }
    @Override
    public void setPresenter(PaymentHandler presenter) {
        // This field is read at tap time by onClick.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
        synchronized(this) {
            // This is an assignment, so any pending 0x1 bit is dropped and only the setup pass
            // remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
