/*
 * Binds the shipping-method step of checkout. The radio group is found by view id and the root,
 * scroll view and continue button by binding tags. On the initial pass the scroll view gets bottom
 * padding equal to the button height plus normal spacing, and the continue button gets its click
 * listener. A click calls the handler's continueToPayment when a handler is set. Bits are 0x1
 * handler and 0x2 initial.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.CheckoutNavigator;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ShippingMethodBindingImpl extends ShippingMethodBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new  SparseIntArray();

    static {
        // Only the radio group is id-mapped, into slot 3; slots 0 to 2 are tag-mapped.
        sViewsWithIds.put(ViewIds.shipping_method_rg, 3);
    }

    @NonNull
    private final NestedScrollView scrollView;
    @Nullable
    private final View.OnClickListener continueListener;
    private long dirtyFlags = -1L;
    @NonNull
    private final AppCompatButton continueButton;
    @NonNull
    private final RelativeLayout rootLayout;

    public ShippingMethodBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root, 1 scroll view, 2 continue button, 3 radio group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShippingMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (RadioGroup) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.continueButton = (AppCompatButton) bindings[2];
        this.continueButton.setTag(null);
        this.setRootTag(root);
        this.continueListener = (new ClickListener(this, 1));
        this.invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long flags = 0L;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 2; the handler bit 1 is ignored here (1 & 2 is 0) because
        // the handler is read at click time.
        if ((flags & 2L) != 0L) {
            // leaves room below the content for the continue button
            BindingAdapters.setPaddingBottom(scrollView, scrollView.getResources().getDimension(DimenIds.button_height_generic) + scrollView.getResources().getDimension(DimenIds.spacing_normal));
            // The same listener instance is attached each time; its id 1 is not checked in
            // onClick.
            this.continueButton.setOnClickListener(continueListener);
        }
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Read once into a local so a concurrent setHandler cannot null it between check and call;
        // sourceId is ignored since only one view clicks.
        CheckoutNavigator handler = this.handler;
        boolean handlerNotNull = false;
        if (handler != null)
            handlerNotNull = true;
        if (handlerNotNull) {
            handler.continueToPayment();
        }
    }


    @Override
    public void setHandler(@Nullable CheckoutNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // Marks the handler dirty and asks for a rebind, though executeBindings has no work
            // for this bit.
            dirtyFlags = dirtyFlags | 0x01L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves just the initial bit, so the next pass recomputes the padding and re-attaches
            // the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
