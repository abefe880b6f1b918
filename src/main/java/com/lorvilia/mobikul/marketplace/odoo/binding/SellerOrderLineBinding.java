/*
 * Declares the binding for a seller order list item. It keeps the customer and date text views as
 * public fields and two bindable variables, an OrderLinePresenter listener and a SellerOrderLine,
 * for the concrete binding to read. The inflate methods inflate item_seller_order_list and cast
 * the result to this type.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.OrderLinePresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLine;

public abstract class SellerOrderLineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView customerText;
    @NonNull
    public final AppCompatTextView dateText;

    // variables
    @Bindable
    protected OrderLinePresenter listener;
    @Bindable
    protected SellerOrderLine orderLine;

    /**
     * Views are matched by position, so the subclass must pass them in exactly this order:
     * customer label, customer text, date text, date label, order text, subtotal label.
     */
    protected SellerOrderLineBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView customerLabel
            , AppCompatTextView customerText
            , AppCompatTextView dateText
            , AppCompatTextView dateLabel
            , AppCompatTextView orderText
            , AppCompatTextView subTotalLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.customerText = customerText;
        this.dateText = dateText;
    }

    @NonNull
    public static SellerOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout, so this cast depends on the
        // layout being the seller order item layout.
        return (SellerOrderLineBinding)inflateInternal(inflater, R.layout.item_seller_order_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setListener(@Nullable OrderLinePresenter Listener);
    public abstract void setOrderLine(@Nullable SellerOrderLine OrderLine);
}
