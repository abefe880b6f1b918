/*
 * Keeps the seller review screen's eight views in step with a SellerReviewForm and a
 * SellerReviewPresenter. Setting the form registers it for property changes. Each change sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, reads only the form values whose bits are set and pushes them into the views. In the
 * other direction, four listeners copy the title, message, rating label text and star count back
 * into the current form, and the submit button hands that form to the presenter.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReviewForm;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class SellerReviewFormBindingImpl extends SellerReviewFormBinding implements  ClickAdapter.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	
	// bit 0: form, 1: handler, 9: full rebind; the others follow single form properties
	private long mDirtyFlags = -1L;
	private final NestedScrollView scrollView;
	private final AppCompatRatingBar ratingBar;
	private final AppCompatTextView ratingLabel;
	private final TextInputLayout titleLayout;
	private final TextInputLayout messageLayout;
	private final Button submitButton;
	private final View.OnClickListener submitClickListener;
	public SellerReviewFormBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings collects the layout's 8 views into an array indexed 0 to 7, and the private
		// constructor picks each view out by its index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private SellerReviewFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 tells the base class there is one observed local field: the form, which setForm
		// registers as id 0.
		super(bindingComponent, root, 1, (TextInputEditText) bindings[6], (TextInputEditText) bindings[4]);
		messageInput.setTag(null);
		scrollView = (NestedScrollView) bindings[0];
		scrollView.setTag(null);
		ratingBar = (AppCompatRatingBar) bindings[1];
		ratingBar.setTag(null);
		ratingLabel = (AppCompatTextView) bindings[2];
		ratingLabel.setTag(null);
		titleLayout = (TextInputLayout) bindings[3];
		titleLayout.setTag(null);
		messageLayout = (TextInputLayout) bindings[5];
		messageLayout.setTag(null);
		submitButton = (Button) bindings[7];
		submitButton.setTag(null);
		titleInput.setTag(null);
		setRootTag(root);
		// Built once, with this binding as the adapter's callback and id 1; onItemClick ignores
		// the id. executeBindings attaches it to the button.
		submitClickListener = new ClickAdapter(this, 1);
		// Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
		// reads every form value and installs the listeners.
		invalidateAll();
	}
	/**
	 * Maps a changed form property to dirty bits and returns false for ids it does not follow.
	 * Some properties also mark related bits so the matching error is applied again: a title
	 * change also marks the title-error bit, a message change the message-error bit, and a
	 * displayError change both error-text bits.
	 */
	private boolean onChangeForm(SellerReviewForm form, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		else if (fieldId == BR.ratingText) {
			synchronized(this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		else if (fieldId == BR.ratingTextColor) {
			synchronized(this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		else if (fieldId == BR.titleError) {
			synchronized(this) {
				mDirtyFlags |= 16L;
			}
			return true;
		}
		else if (fieldId == BR.displayError) {
			synchronized(this) {
				mDirtyFlags |= 176L;
			}
			return true;
		}
		else if (fieldId == BR.title) {
			synchronized(this) {
				mDirtyFlags |= 80L;
			}
			return true;
		}
		else if (fieldId == BR.msg) {
			synchronized(this) {
				mDirtyFlags |= 384L;
			}
			return true;
		}
		else if (fieldId == BR.msgError) {
			synchronized(this) {
				mDirtyFlags |= 128L;
			}
			return true;
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SellerReviewForm form = mForm;
		int ratingTextColor = 0;
		String msg;
		String titleError;
		String title;
		String msgError;
		int rating;
		boolean displayError;
		String ratingText;
		// 1021 is every bit except the handler's, so a handler change alone reads nothing from the
		// form. Each mask below is the full-rebind bit plus the form bit plus the property's own
		// bit. For example, title uses 577 = 512 + 64 + 1. After a title change the flags are 80:
		// 577 & 80 = 64, so the title is read and set again, and 529 & 80 = 16, so its error is
		// re-applied too.
		if ((dirtyFlags & 1021L) != 0) {
			if ((dirtyFlags & 577L) != 0 && form != null) {
				title = form.getTitle();
			} else {
				title = null;
			}
			if ((dirtyFlags & 641L) != 0 && form != null) {
				msgError = form.getMsgError();
			} else {
				msgError = null;
			}
			msg = (dirtyFlags & 769L) != 0 && form != null ? form.getMsg() : null;
			rating = (dirtyFlags & 513L) != 0 && form != null ? form.getRating() : 0;
			displayError = (dirtyFlags & 545L) != 0 && form != null ? form.isDisplayError() : false;
			if ((dirtyFlags & 521L) != 0 && form != null) {
				ratingTextColor = form.getRatingTextColor();
			}
			ratingText = (dirtyFlags & 517L) != 0 && form != null ? form.getRatingText() : null;
			if ((dirtyFlags & 529L) != 0 && form != null) {
				titleError = form.getTitleError();
			} else {
				titleError = null;
			}
		} else {
			ratingText = null;
			msg = null;
			titleError = null;
			msgError = null;
			title = null;
			rating = 0;
			ratingTextColor = 0;
			displayError = false;
		}
		if ((dirtyFlags & 769L) != 0) {
			TextViewBindingAdapter.setText(this.messageInput, msg);
		}
		// Listeners and the click handler are attached only on a full rebind, which invalidateAll
		// starts; later form changes leave them in place.
		if ((dirtyFlags & 512L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageTextListener);
			RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingListener);
			TextViewBindingAdapter.setTextWatcher(this.ratingLabel, null, null, null, ratingTextListener);
			this.submitButton.setOnClickListener(this.submitClickListener);
			TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleTextListener);
		}
		if ((dirtyFlags & 513L) != 0) {
			RatingBarBindingAdapter.setRating(this.ratingBar, rating);
		}
		if ((dirtyFlags & 517L) != 0) {
			TextViewBindingAdapter.setText(this.ratingLabel, ratingText);
		}
		if ((dirtyFlags & 521L) != 0) {
			this.ratingLabel.setTextColor(ratingTextColor);
		}
		if ((dirtyFlags & 529L) != 0) {
			BindingAdapters.setError(this.titleLayout, titleError);
		}
		if ((dirtyFlags & 545L) != 0) {
			// A single flag turns error display on or off for both layouts together.
			this.titleLayout.setErrorEnabled(displayError);
			this.messageLayout.setErrorEnabled(displayError);
		}
		if ((dirtyFlags & 641L) != 0) {
			BindingAdapters.setError(this.messageLayout, msgError);
		}
		if ((dirtyFlags & 577L) != 0) {
			TextViewBindingAdapter.setText(this.titleInput, title);
		}
	}

	/**
	 * Runs on each change of the label's text and writes it into whichever form is current at that
	 * moment; with no form, the change is dropped.
	 */
	private InverseBindingListener ratingTextListener = new InverseBindingListener() {
		@Override
		public  void onChange()
		{
			String text = TextViewBindingAdapter.getTextString(ratingLabel);
			SellerReviewForm currentForm = mForm;
			if(currentForm != null)
			{
				currentForm.setRatingText(text);
			}
		}
	};

	private InverseBindingListener ratingListener = new InverseBindingListener() {
		@Override
		public  void onChange()
		{
			float rating = ratingBar.getRating();
			SellerReviewForm currentForm = mForm;
			if(currentForm != null)
			{
				// The cast drops any fraction, so 3.5 stars is stored as 3.
				currentForm.setRating((int) rating);
			}
		}
	};

	private InverseBindingListener messageTextListener = new InverseBindingListener() {
		@Override
		public  void onChange()
		{
			String text = TextViewBindingAdapter.getTextString(messageInput);
			SellerReviewForm currentForm = mForm;
			if(currentForm != null)
			{
				currentForm.setMsg(text);
			}
		}
	};

	private InverseBindingListener titleTextListener = new InverseBindingListener() {
		@Override
		public  void onChange()
		{
			String text = TextViewBindingAdapter.getTextString(titleInput);
			SellerReviewForm currentForm = mForm;
			if(currentForm != null)
			{
				currentForm.setTitle(text);
			}
		}
	};

	/**
	 * Reads the handler and form at click time, so the most recently set ones are used. The form
	 * passed on may be null, and with no handler the click does nothing.
	 */
	@Override
	public final void onItemClick(int sourceId, View callbackArg){
		SellerReviewPresenter handler = mHandler;
		SellerReviewForm form = mForm;
		if (handler != null) {
			handler.submitReview(form);
		}
	}

	@Override
	public void setHandler(SellerReviewPresenter handler) {
		// The handler is read only in onItemClick, so its dirty bit leads to no view update.
		this.mHandler = handler;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setForm(SellerReviewForm form) {
		// Registers the new form as local field 0, so its property changes reach onFieldChange and
		// then onChangeForm.
		updateRegistration(0, form);
		this.mForm = form;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeForm((SellerReviewForm) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts, the handler's included.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 512L;
		}
		requestRebind();
	}
}
