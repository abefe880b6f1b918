/*
 * Holds the seller review form's two text inputs along with the form and handler variables; a
 * subclass passes the inputs to the constructor and implements the setters that fill mForm and
 * mHandler.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReviewForm;

public abstract class SellerReviewFormBinding extends ViewDataBinding {

	protected SellerReviewForm   mForm;
	protected SellerReviewPresenter mHandler;
	public final TextInputEditText messageInput;
	public final TextInputEditText titleInput;

	/**
	 * Both final input fields are assigned once here and cannot be replaced later.
	 */
	protected SellerReviewFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText messageInput, TextInputEditText titleInput) {
		super(bindingComponent, root, localFieldCount);
		this.messageInput = messageInput;
		this.titleInput = titleInput;
	}

	public abstract void setHandler(SellerReviewPresenter handler);
	public abstract void setForm(SellerReviewForm form);
}
