/*
 * Each call posts a like or dislike for the held review's id on the io scheduler and handles the
 * reply on the main thread. On success it calls onResume on the fragment tagged with
 * ProductReviewFragment's simple name in the ProductActivity, then shows the server message in a
 * toast. On failure the message is shown in an error dialog instead.
 */
package com.lorvilia.mobikul.odoo.productaction;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.fragment.ProductReviewFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.product.Review;
import com.lorvilia.mobikul.odoo.model.request.ReviewLikeDislikeRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a like or dislike for one review and refreshes the product reviews on success.
 */
public class ReviewLikePresenter {

    /**
     * Only the review's id is read, when the request is built.
     */
    private Review review;
    /**
     * Must be a ProductActivity, because the success path casts it to reach the fragment manager.
     */
    private Context context;

    public ReviewLikePresenter(Context context, Review review) {
        this.context = context;
        this.review = review;
    }

    /**
     * isLike true sends a like and false sends a dislike. There is no tap guard here, so every
     * call sends its own request.
     */
    public void setReviewLike(boolean isLike) {

        ApiService.likeDislikeReview(context, new ReviewLikeDislikeRequest(review.getId(), isLike))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the base behaviour runs here; no progress dialog is shown for this
                        // request.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            ((ProductActivity) context).getSupportFragmentManager().findFragmentByTag(ProductReviewFragment.class.getSimpleName()).onResume();
                            CustomToast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                        } else {
                            DialogHelper.showErrorDialog(context, baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
