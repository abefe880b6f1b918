/*
 * Abstract binding that holds an optional Review and a ReviewLikePresenter for a subclass to bind.
 * The constructor only forwards to ViewDataBinding, and both values arrive through the abstract
 * setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvilia.mobikul.odoo.productaction.ReviewLikePresenter;
import com.lorvilia.mobikul.odoo.model.product.Review;

public abstract class ReviewBinding extends ViewDataBinding {
@Nullable
protected Review review;
protected ReviewLikePresenter presenter;


protected  ReviewBinding(Object obj, View view, int i) {
        super(obj, view, i);
        }

public abstract void setReview(@Nullable Review review);

public abstract void setPresenter(@Nullable ReviewLikePresenter reviewLikePresenter);
        }
