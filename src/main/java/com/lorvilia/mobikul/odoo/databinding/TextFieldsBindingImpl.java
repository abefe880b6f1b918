/*
 * Shows a name and a price and offers two navigation links, one back to a cleared home screen and
 * one to the bag. Setters mark a bit and request a rebind. executeBindings copies only the changed
 * string, and on the first full refresh it also sets the price font and the two click listeners.
 * Clicks need no bound value, because onClick navigates using the root view's context.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class TextFieldsBindingImpl extends TextFieldsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayoutCompat container;
    
    @NonNull
    private final AppCompatTextView nameText;
    
    @NonNull
    private final AppCompatTextView priceText;

    @NonNull
    private final AppCompatTextView continueShoppingText;

    @NonNull
    private final AppCompatTextView goToBagText;

    @Nullable
    private final View.OnClickListener goToBagListener;
    
    @Nullable
    private final View.OnClickListener continueShoppingListener;

    /**
     * Bits: 0x1 name, 0x2 price, 0x4 full refresh; invalidateAll replaces the initial all-ones
     * value.
     */
    private long mDirtyFlags = -1L;

    public TextFieldsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found through layout tags because no view is mapped by id: the
        // container, the name, the price and the two link texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since neither string is observable.
        super(bindingComponent, root, 0
              );
        this.container = ((LinearLayoutCompat) bindings[0]);
        this.container.setTag(null);
        this.nameText = ((AppCompatTextView) bindings[1]);
        this.nameText.setTag(null);
        this.priceText = ((AppCompatTextView) bindings[2]);
        this.priceText.setTag(null);
        this.continueShoppingText = ((AppCompatTextView) bindings[3]);
        this.continueShoppingText.setTag(null);
        this.goToBagText = ((AppCompatTextView) bindings[4]);
        this.goToBagText.setTag(null);
        setRootTag(root);
        // listeners
        goToBagListener = new ClickListener(this, 2);
        continueShoppingListener = new ClickListener(this, 1);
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

        String namePojo = name;
        String pricePojo = price;

        // 0x5 and 0x6 pair each string's own bit with the full-refresh bit, so changing the name
        // leaves the price untouched and the other way round.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(nameText, namePojo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(priceText, pricePojo);
        }
        // Fixed setup done once after invalidateAll, independent of the name and the price.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setFont(priceText, "fonts/gill_sans_mt.ttf");
            this.continueShoppingText.setOnClickListener(this.continueShoppingListener);
            this.goToBagText.setOnClickListener(this.goToBagListener);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Navigation uses the root view's context; a source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                ActivityNavigator.navigateToHomeCleared(getRoot().getContext());
                break;
            }
            case 2: {
                ActivityNavigator.navigateToBag(getRoot().getContext());
                break;
            }
        }
    }

    @Override
    public void setPrice(@Nullable String pricePojo) {
        this.price = pricePojo;
        synchronized(this) {
            // Bit 0x2 reaches only the price text, through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String namePojo) {
        this.name = namePojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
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

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which every mask includes, so the next pass rewrites both texts and
                // repeats the fixed setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and only the setters can trigger a rebind.
        return false;
    }

}
