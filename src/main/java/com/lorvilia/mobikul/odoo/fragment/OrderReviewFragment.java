/*
 * Shows the checkout's order review. newInstance puts an OrderReviewResponse into the argument
 * bundle, onCreateView inflates the binding, and onActivityCreated reads the response back to bind
 * the summary, the listener and the item adapter. After the first layout, the scroll view is
 * adjusted using the header's bottom edge.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.adapter.cart.OrderReviewItemAdapter;
import com.lorvilia.mobikul.odoo.databinding.OrderReviewBinding;
import com.lorvilia.mobikul.odoo.checkout.OrderReviewListener;
import com.lorvilia.mobikul.odoo.helper.ScreenHelper;
import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;

public class OrderReviewFragment extends BaseFragment {

    /**
     * Set in onCreateView and null before it.
     */
    public OrderReviewBinding mBinding;


    // ****************************************** Public Methods ******************************************

    public static OrderReviewFragment newInstance(OrderReviewResponse orderReviewResponse) {
        // The fragment must be created here, because onActivityCreated reads this bundle. Without
        // arguments, getArguments() returns null and the read there throws.
        OrderReviewFragment orderReviewFragment = new OrderReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_KEY_ORDER_REVIEW_RESPONSE", orderReviewResponse);
        orderReviewFragment.setArguments(args);
        return orderReviewFragment;
    }

    // ****************************************** Override Methods **********************************************************

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final OrderReviewResponse orderReviewResponse = getArguments().getParcelable("BUNDLE_KEY_ORDER_REVIEW_RESPONSE");
        // A missing response leaves the screen unbound.
        if (orderReviewResponse == null) return;
        mBinding.setOrderReview(orderReviewResponse);
        mBinding.setListener(new OrderReviewListener(getContext(), orderReviewResponse));
        mBinding.itemList.setAdapter(new OrderReviewItemAdapter(getContext(), orderReviewResponse.getItems()));

        // The header's bottom is known only after layout, so the adjustment waits for a global
        // layout pass.
        mBinding.headerText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ScreenHelper.adjustScrollView(mBinding.scrollView, mBinding.headerText.getBottom());
                // Removing the listener makes the adjustment run once rather than on every later
                // relayout.
                mBinding.headerText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initiate binding
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_checkout_order_review, container, false);

        return mBinding.getRoot();
    }
}
