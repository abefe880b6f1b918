/*
 * Shows one checkable text option whose label comes from setLabel and whose click calls advance on
 * the QuantityOptionHandler. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings sets the text when the label changes, and installs the click listener and
 * padding once, on the first full refresh. Nothing is observed, so changes arrive only through the
 * setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.navigation.QuantityOptionHandler;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class CheckableItemBindingImpl extends CheckableItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 listener, 0x2 label, 0x4 full refresh; the constructor's invalidateAll replaces
     * the initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the root view is itself the option view, bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable object is watched.
        super(bindingComponent, root, 0, (AppCompatCheckedTextView) bindings[0]
              );
        this.optionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String labelString = label;

        // Runs only after invalidateAll, since the listener and the padding depend on no bound
        // value.
        if ((dirtyFlags & 0x4L) != 0) {
            this.optionView.setOnClickListener(this.clickListener);
            // the same padding on all four sides
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(optionView, optionView.getResources().getDimension(DimenIds.spacing_normal) + optionView.getResources().getDimension(DimenIds.spacing_generic));
            // Each side gets spacing_normal plus spacing_generic, in pixels as getDimension
            // returns them.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(optionView, optionView.getResources().getDimension(DimenIds.spacing_normal) + optionView.getResources().getDimension(DimenIds.spacing_generic));
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(optionView, optionView.getResources().getDimension(DimenIds.spacing_normal) + optionView.getResources().getDimension(DimenIds.spacing_generic));
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(optionView, optionView.getResources().getDimension(DimenIds.spacing_normal) + optionView.getResources().getDimension(DimenIds.spacing_generic));
        }
        // 0x6 covers a label change and a full refresh; a null label is passed straight to the
        // text adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(optionView, labelString);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is ignored because there is only one listener; a null handler makes the
        // click do nothing.
        QuantityOptionHandler listener1 = listener;

        if (listener1 != null) {
            listener1.advance();
        }
    }

    @Override
    public void setListener(@Nullable QuantityOptionHandler listenerPojo) {
        this.listener = listenerPojo;
        synchronized(this) {
            // 0x1 appears in no mask, because onClick reads the listener field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String labelPojo) {
        this.label = labelPojo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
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

    /**
     * Assigns 0x4, which both masks include, so the next pass refreshes everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no registered observable there are no field changes to react
        // to.
        return false;
    }

}
