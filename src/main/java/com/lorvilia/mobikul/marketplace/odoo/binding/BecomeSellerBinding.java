package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lorvilia.mobikul.marketplace.odoo.handler.BecomeSellerPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.BecomeSellerData;

/**
 * Binding base for the become-seller form: the spinner, profile URL input and toolbar, with the
 * form data and presenter.
 */
public abstract class BecomeSellerBinding extends ViewDataBinding {

    public final Spinner spinner;
    public final TextInputEditText profileUrlInput;
    public final Toolbar toolbar;
    protected BecomeSellerData sellerData;
    protected BecomeSellerPresenter presenter;
    protected String title;

    /**
     * The country and URL layouts are accepted but not kept in fields.
     */
    protected BecomeSellerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout countryLayout, Spinner spinner, TextInputEditText profileUrlInput, Toolbar toolbar, LinearLayout urlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.profileUrlInput = profileUrlInput;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(BecomeSellerPresenter presenter);

    public abstract void setSellerData(BecomeSellerData sellerData);

    /**
     * Returns the last value set through setSellerData, or null before any is set.
     */
    public BecomeSellerData getSellerData() {
        return sellerData;
    }

    public abstract void setTitle(String title);
}
