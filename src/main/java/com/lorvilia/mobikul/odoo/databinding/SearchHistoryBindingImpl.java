/*
 * Binds one search-history row: setTitle supplies the text shown in the row's text view, and
 * setPresenter supplies the action run when the row is tapped. Setters mark bits in mDirtyFlags
 * (0x1 presenter, 0x2 title, 0x4 full rebind) and request a rebind. executeBindings then applies
 * the title, and on a full rebind the click listener too. Nothing is observed, so only the setters
 * and invalidateAll cause updates.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.search.SearchQueryAction;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class SearchHistoryBindingImpl extends SearchHistoryBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final AppCompatTextView titleText;
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the row's LinearLayout and the title text; no views are found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange(int, Object, int) never has a change to report.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TitleText = null;

        // The title is read on every pass but applied only when its bit 0x2 or the full-rebind bit
        // 0x4 is set.
        TitleText = this.mTitle;


        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once per full rebind; this is the row's only listener, with id 1.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.titleText, TitleText, true);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // sourceId is not checked because only one listener exists. A tap with no presenter set
        // does nothing.
        SearchQueryAction presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.applyQuery();
        }
    }

    @Override
    public void setPresenter(SearchQueryAction Presenter) {
        // Bit 0x1 is tested nowhere in executeBindings; onClick picks up the presenter at tap
        // time.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, replacing pending bits, so both the listener and the title are
            // reapplied on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
