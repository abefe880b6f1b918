/*
 * Abstract binding for the review form that exposes the message and title edit fields and holds
 * the review model and the presenter that receives the submit action.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.product.Review;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;

public abstract class ReviewEditBinding extends ViewDataBinding {

    public final TextInputEditText msgEdit;


    public final TextInputEditText titleEdit;

    protected ReviewEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText msgEdit, TextInputEditText titleEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgEdit = msgEdit;
        this.titleEdit = titleEdit;
    }

    /**
     * In ReviewEditBindingImpl the review is observed for property changes, and the user's edits
     * are written back into it.
     */
    public abstract void setReview(Review review);

    protected Review mReview;

    public abstract void setHandler(ReviewActionPresenter handler);

    protected ReviewActionPresenter mHandler;
}
