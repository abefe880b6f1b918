/*
 * Abstract base for a product-review binding that holds a ProductReviewResponse and a
 * ReviewActionPresenter and exposes the review RecyclerView as a public field; subclasses
 * implement both setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.model.product.ProductReviewResponse;

public abstract class ProductReviewBinding extends ViewDataBinding {
  protected ProductReviewResponse response;
  protected ReviewActionPresenter handler;
  public final RecyclerView reviewList;

  protected ProductReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView mReviewList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list passed in by the subclass constructor is stored once in a final field.
    this.reviewList = mReviewList;
  }
  public abstract void setResponse(ProductReviewResponse response);
  public abstract void setHandler(ReviewActionPresenter handler);
}
