/*
 * Binds one subcategory row: the name text shows the category's name, and a tap runs the
 * StubActionHandler view model. In this class only invalidateAll sets a dirty bit, 0x4, so
 * executeBindings reads the category and attaches the listener on a full rebind. onClick reads the
 * view model when the tap happens, so it can be set after binding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.StubActionHandler;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.CategoryData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class SubCategoryItemBindingImpl extends SubCategoryItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // 0x4 rebind all
    private long dirtyFlags = -1;
    private final LinearLayoutCompat categoryContainer;
    private final AppCompatTextView categoryNameText;
    private final View.OnClickListener categoryClickListener;

    public SubCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the container root and 1 is the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SubCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.categoryContainer = (LinearLayoutCompat) bindings[0];
        this.categoryContainer.setTag(null);
        this.categoryNameText = (AppCompatTextView) bindings[1];
        this.categoryNameText.setTag(null);
        setRootTag(root);
        // The single listener uses id 1, so onClick does not check sourceId.
        this.categoryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock keeps a change made mid-pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryData categoryData = this.category;
        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null category leaves the name null, and BindingAdapters.setText is still
                // called with it.
                categoryName = ((categoryData != null) ? (categoryData.getName()) : (null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the name text, not the container, so only taps on the text
            // reach onClick.
            this.categoryNameText.setOnClickListener(this.categoryClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.categoryNameText, categoryName);
        }
    }

    @Override
    public final void onClick(int sourceId /* Callback ID */, android.view.View callbackArg_0) {
        // localize variables for thread safety
        StubActionHandler viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.run();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Assigning 0x4 replaces the initial -1, so hasPendingBindings reports true only until
            // the next executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
