/*
 * Sends a like or dislike for one review through MarketplaceApi.likeDislikeReview and reports the
 * server's reply. The request runs on an IO thread and its reply is handled on the main thread. A
 * successful reply shows its message as a short toast, and a failed one shows it in an error
 * dialog.
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.content.Context;
import android.widget.Toast;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.request.ReviewLikeDislikeRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReviewVotePresenter {

    private Context context;

    /**
     * @param context - Context
     */
    public ReviewVotePresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends a like or dislike for a review
     */
    public void voteReview(boolean isLike, int revId) {
        // The request takes the review id first and the like flag second, the reverse of this
        // method's parameters: voteReview(true, 7) builds ReviewLikeDislikeRequest(7, true).
        MarketplaceApi
                .likeDislikeReview(context, new ReviewLikeDislikeRequest(revId, isLike))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            CustomToast
                                    .makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, R.style.GenericStyleableToast)
                                    .show();
                        } else {
                            DialogHelper.showErrorDialog(context, baseResponse.getMessage());
                        }
                    }

                    // Empty body, so super.onComplete is not called.
                    @Override
                    public void onComplete() {

                    }
                });

    }

}
