/*
 * Abstract binding base for an order review screen: it exposes a scroll view, header and footer
 * texts and an item list, and holds the review response and listener that subclasses bind through
 * the two setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;

public abstract class OrderReviewBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final AppCompatTextView headerText;
    public final RecyclerView itemList;
    public final AppCompatTextView footerText;
    /**
     * Protected so implementations can read it when binding; the abstract setters below are the
     * only public way to change it or the listener.
     */
    protected OrderReviewResponse orderReview;
    protected com.lorvilia.mobikul.odoo.checkout.OrderReviewListener listener;

    protected OrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, AppCompatTextView headerText, RecyclerView itemList, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    public abstract void setOrderReview(OrderReviewResponse orderReview);

    public abstract void setListener(com.lorvilia.mobikul.odoo.checkout.OrderReviewListener listener);
}
