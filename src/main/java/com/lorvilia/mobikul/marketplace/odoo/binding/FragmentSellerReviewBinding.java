/*
 * Binds the seller review fragment layout: both static inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_seller_review, and a subclass passes the
 * views to the constructor and implements the handler and loading state setters.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;

public abstract class FragmentSellerReviewBinding extends ViewDataBinding {

	/**
	 * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
	 * need not pass one.
	 */
	public static FragmentSellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Stored by the subclass through setHandler; this class itself never reads it.
	 */
	protected SellerReviewPresenter mHandler;

	@Deprecated
	public static FragmentSellerReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (FragmentSellerReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seller_review, root, attachToRoot, bindingComponent);
	}

	public abstract void setHandler(SellerReviewPresenter handler);
	public abstract void setLoadingState(int loadingState);

	protected FragmentSellerReviewBinding(Object bindingComponent, View root, int localFieldCount
																											, ProgressBar loadingBar
																											, RecyclerView reviewsList
	) {
		super(bindingComponent, root, localFieldCount);
		// Both view fields are final, so they are set once here and never replaced after
		// construction.
		this.loadingBar = loadingBar;
		this.reviewsList = reviewsList;
	}
	public final ProgressBar loadingBar;
	public final RecyclerView reviewsList;

}
