/*
 * Binds a layout that holds a single WebView inside a FrameLayout, loading the bound url through
 * BindingAdapters.loadWebPage. setUrl stores the url, marks bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock and
 * reloads the page when either bit is set.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class WebViewBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no id lookups: both views are found by their layout tags, the root at slot 0 and
     * the WebView at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);

        // Sets 0x2 so that the first pass calls loadWebPage even if setUrl is never called, in
        // which case the url passed is null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = this.url;

        // Example: a new url sets 0x1 and invalidateAll sets 0x2; either one matches the 0x3 mask
        // and reloads with the current url, so setting the same url again also reloads the page.
        if ((dirtyFlags & 0x3L) != 0) {
                    BindingAdapters.loadWebPage(
                        this.webView, 
                        url
                    );
        }
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers every bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
