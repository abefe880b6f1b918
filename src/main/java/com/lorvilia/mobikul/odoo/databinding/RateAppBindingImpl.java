/*
 * Binds a rating prompt layout: it sets a font on the label and attaches click listeners to the
 * remind-later and rate-now texts, which forward taps to a RatingPrompt. Bit 0x2, set by
 * invalidateAll, drives the only binding work. setListener sets just 0x1 and requests a rebind,
 * because the listener is read when a tap arrives, not during binding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;

public class RateAppBindingImpl extends RateAppBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.support.v7.widget.AppCompatTextView labelText;
    private final android.support.v7.widget.AppCompatTextView remindLaterButton;
    private final android.support.v7.widget.AppCompatTextView rateNowButton;
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are mapped by id alone; all four views come from layout tags and fill slots 0
        // to 3 of the four-slot array.
        sViewsWithIds = null;
    }

    public RateAppBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RateAppBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.labelText.setTag(null);
        this.remindLaterButton = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.remindLaterButton.setTag(null);
        this.rateNowButton = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.rateNowButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        mCallback2 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        // Called last, once both listeners exist; it schedules the one pass that sets the font and
        // attaches them.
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
            // Assigns 0x2 so the next pass reapplies the font and listeners; this is the only
            // place that sets that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2 does work here, so a pass started by setListener alone (0x1) changes no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {

            // The font path is passed as-is; a wrong asset path is handled inside BindingAdapters, not
            // here.
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setFont(this.labelText, "fonts/gill_sans_mt.ttf");
            this.remindLaterButton.setOnClickListener(mCallback1);
            this.rateNowButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source ids match the numbers given to the ClickListener instances: 1 remindLaterButton, 2
            // rateNowButton.
            case 1: {
                // localize variables for thread safety
                // listener
                com.lorvilia.mobikul.odoo.navigation.RatingPrompt listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The listener is read at tap time; if it is null, the tap is dropped.
                    listener.snoozeRating();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.lorvilia.mobikul.odoo.navigation.RatingPrompt listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openStoreListing();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(com.lorvilia.mobikul.odoo.navigation.RatingPrompt listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, but no view depends on
            // the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

}
