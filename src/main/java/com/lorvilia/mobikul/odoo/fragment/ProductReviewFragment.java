package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.ProductReviewBinding;
import com.lorvilia.mobikul.odoo.model.product.ProductReviewResponse;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.ui.product.ReviewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reviews of a product template (argument TEMPLATE_ID), opened over the product screen: the
 * list, each review with its like and dislike buttons, and the button to write a review. The
 * reviews are loaded each time it resumes; the review actions call onResume to show a change.
 */
public class ProductReviewFragment extends BaseFragment {

    /**
     * The same template id is used both for the presenter and for loading the reviews.
     */
    private static final String KEY_TEMPLATE_ID = "TEMPLATE_ID";

    private ProductReviewBinding binding;

    public static ProductReviewFragment newInstance(String templateId) {
        Bundle args = new Bundle();
        args.putString(KEY_TEMPLATE_ID, templateId);
        ProductReviewFragment fragment = new ProductReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_review, container, false);
        // The presenter gets the activity and the template id, so its actions can act on this
        // product's reviews.
        binding.setHandler(new ReviewActionPresenter(getActivity(), getArguments().getString(KEY_TEMPLATE_ID)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reviews are loaded in onResume, not onCreateView. Coming back from writing a review,
        // or a review action calling onResume, fetches the list again. Every resume sends a new
        // request.
        ApiService.getProductReviews(getContext(), getArguments().getString(KEY_TEMPLATE_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ProductReviewResponse>(getContext()) {
                    @Override
                    public void onNext(ProductReviewResponse response) {
                        super.onNext(response);
                        binding.setResponse(response);
                        // A new adapter is made for each load, so the list is replaced rather than
                        // merged.
                        binding.reviewList.setAdapter(new ReviewAdapter(getContext(), response.getReviews()));
                    }
                });
    }
}
