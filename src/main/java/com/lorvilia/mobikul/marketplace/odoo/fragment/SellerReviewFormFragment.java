package com.lorvilia.mobikul.marketplace.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerReviewFormBinding;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReviewForm;
import com.lorvilia.mobikul.odoo.fragment.BaseFragment;

/**
 * The write-a-review form for a seller: stars, title and message, two-way bound to a
 * SellerReviewForm; the button hands the form to SellerReviewPresenter.submitReview, which checks
 * it, sends it and closes this form on success.
 */
public class SellerReviewFormFragment extends BaseFragment {

    /**
     * @param sellerId - Seller id
     */
    public static SellerReviewFormFragment newInstance(int sellerId) {
        SellerReviewFormFragment fragment = new SellerReviewFormFragment();
        Bundle args = new Bundle();
        // Stored as an int. getInt on the way back yields 0 if the key is absent.
        args.putInt(IntentExtras.sellerId, sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SellerReviewFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_review_form, container, false);
        // A new form and presenter come with each created view. Nothing from an earlier view is
        // carried over in them.
        binding.setForm(new SellerReviewForm(getContext()));
        // The presenter gets the seller id here, because submitReview sends the review for that
        // seller.
        binding.setHandler(new SellerReviewPresenter(getContext(), getArguments().getInt(IntentExtras.sellerId)));
        return binding.getRoot();
    }
}
