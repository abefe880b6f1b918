package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

/**
 * Base binding for a layout holding a single WebView. Its only variable is the page url, which
 * subclasses load.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final WebView webView;

    // variables
    @Bindable
    protected String url;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * The argument may be null. What loading a null url does depends on BindingAdapters.loadWebPage.
     */
    public abstract void setUrl(@Nullable String Url);
}
