/*
 * Shows a seller's reviews. onCreateView reads the seller id, inflates the layout and gives it a
 * SellerReviewPresenter; once the activity exists, loadReviews fetches the seller's profile. The
 * request runs on the io scheduler and its answer is handled on the main thread. There the loading
 * bar is hidden, and either the reviews from the profile fill the list or the server's message is
 * shown when the answer is not a success.
 */
package com.lorvilia.mobikul.marketplace.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.SellerReviewAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.FragmentSellerReviewBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProfilePageResponse;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.fragment.BaseFragment;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists a seller's reviews, each with its helpful / not helpful votes, as the seller's profile
 * answer carries them; the button writes a new review (SellerReviewPresenter).
 */
public class SellerReviewsFragment extends BaseFragment {

    private FragmentSellerReviewBinding binding;
    /**
     * Set in onCreateView and used again by loadReviews for the request path.
     */
    private int sellerId;

    /**
     * @param sellerId - Seller id
     */
    public static SellerReviewsFragment newInstance(int sellerId) {
        SellerReviewsFragment fragment = new SellerReviewsFragment();
        Bundle args = new Bundle();
        args.putInt(IntentExtras.sellerId, sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sellerId = getArguments().getInt(IntentExtras.sellerId);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_review, container, false);
        binding.setHandler(new SellerReviewPresenter(getContext(), sellerId));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when loadReviews touches its views.
        loadReviews();
    }

    private void loadReviews() {
        binding.loadingBar.setVisibility(View.VISIBLE);
        // The int id becomes the string the path expects; for example, 42 is sent as "42".
        MarketplaceApi.getSellerProfile(getContext(), String.valueOf(sellerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerProfilePageResponse>(this) {
                    @Override
                    public void onNext(SellerProfilePageResponse response) {
                        super.onNext(response);
                        // The bar is hidden for both success and failure answers.
                        binding.loadingBar.setVisibility(View.GONE);
                        if (response.isSuccess()) {
                            // Each load installs a new adapter, replacing any previous one.
                            binding.reviewsList.setAdapter(new SellerReviewAdapter(getContext(), response.getSellerInfo().getSellerReviews()));
                        } else {
                            SnackbarHelper.make(getActivity(), response.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request also hides the bar, after ResponseSubscriber's own
                        // error handling has run.
                        binding.loadingBar.setVisibility(View.GONE);
                    }
                });
    }
}
