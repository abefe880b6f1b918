/*
 * Abstract data-binding base for one seller review row; it has no view fields of its own. It holds
 * the review and a ReviewVotePresenter, both set through abstract setters. The static inflate
 * methods inflate item_seller_review and cast the result to this type, using the default binding
 * component when none is passed.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.ReviewVotePresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReview;

public abstract class SellerReviewItemBinding extends ViewDataBinding {
    protected SellerReview review;
    protected ReviewVotePresenter presenter;

    protected SellerReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SellerReviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerReviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SellerReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_review, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(ReviewVotePresenter presenter);

    public abstract void setReview(SellerReview review);
}
