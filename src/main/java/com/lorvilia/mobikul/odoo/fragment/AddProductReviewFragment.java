/*
 * Hosts the form for writing a product review. newInstance stores the product template id in the
 * arguments, and onCreateView reads it back to build the review presenter next to a fresh Review
 * model. It extends plain Fragment, so BaseFragment's onStop clearing of requests does not apply
 * here.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.ReviewEditBinding;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.model.product.Review;

public class AddProductReviewFragment extends Fragment {

    public static AddProductReviewFragment newInstance(String templateId) {

        AddProductReviewFragment frag = new AddProductReviewFragment();
        Bundle args = new Bundle();
        args.putString("templateId", templateId);
        frag.setArguments(args);
        return frag;
    }

    public ReviewEditBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks from the host activity's menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_add_product_review, container, false);
        binding.setReview(new Review(getActivity()));
        // Expects the fragment to come from newInstance, since that is what puts templateId into
        // the arguments read here.
        binding.setHandler(new ReviewActionPresenter(getActivity(), getArguments().getString("templateId")));
        return binding.getRoot();
    }
}
