/*
 * Handles writing a review for one seller. writeReview opens the review form fragment for a signed
 * in user or shows a sign-in prompt in a snackbar. submitReview checks the filled form and posts
 * it. The seller id given to the constructor is the one shared state, used both for the form
 * fragment and, turned into a string, for the addSellerReview request. The request runs on an IO
 * thread with its reply handled on the main thread. Success shows a dialog and goes back, and
 * failure shows an error dialog with the server message.
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.stripe.android.R;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerReviewFormFragment;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReviewForm;
import com.lorvilia.mobikul.marketplace.odoo.model.request.SellerReviewRequest;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerReviewPresenter {

    private Context context;
    private int sellerId;

    /**
     * @param context  - Context
     * @param sellerId - Seller id
     */
    public SellerReviewPresenter(Context context, int sellerId) {
        this.context = context;
        this.sellerId = sellerId;
    }

    /**
     * Opens the review form for a signed in user
     */
    public void writeReview() {
        if (ConfigHelper.isLoggedIn(context)) {
            // R here is the imported com.stripe.android.R, so the container id comes from that
            // class. Strings and styles below are taken from com.shoppingtimes.marketplace.R by
            // full name.
            FragmentHelper.addFragment(
                    R.id.container,
                    context,
                    SellerReviewFormFragment.newInstance(sellerId),
                    SellerReviewFormFragment.class.getSimpleName(),
                    true,
                    true
            );
        } else {
            SnackbarHelper.make(((Activity) context), context.getString(com.shoppingtimes.marketplace.R.string.please_login_to_write_reviews), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Validates and submits the review
     *
     * @param sellerReviewForm - SellerReviewForm
     */
    public void submitReview(SellerReviewForm sellerReviewForm) {
        // Casts the context to AppCompatActivity, and later lines cast it to Activity, so the
        // presenter must be built with an activity.
        ActivityHelper.hideKeyboard((AppCompatActivity) context);
        if (sellerReviewForm.isFormValidated()) {
            // Form validation passes before the rating is checked. A form with all text filled but
            // a rating of 0 gets a toast asking for a rating, and no request is sent.
            if (sellerReviewForm.getRating() == 0) {
                CustomToast
                        .makeText(
                                context,
                                context.getString(com.shoppingtimes.marketplace.R.string.please_add_your_rating),
                                Toast.LENGTH_SHORT,
                                com.shoppingtimes.marketplace.R.style.GenericStyleableToast
                        )
                        .show();
            } else {
                DialogHelper.showProgressDialog(context);
                MarketplaceApi
                        .addSellerReview(context, String.valueOf(sellerId), new SellerReviewRequest(
                                sellerReviewForm.getRating(),
                                sellerReviewForm.getTitle(),
                                sellerReviewForm.getMsg()
                        ))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                if (baseResponse.isSuccess()) {
                                    DialogHelper.showSuccessDialog(context, context.getString(com.shoppingtimes.marketplace.R.string.add_review), baseResponse.getMessage());
                                    // Goes back only after a successful reply, leaving the form in
                                    // place on failure.
                                    FragmentHelper.goBack(context);
                                } else {
                                    DialogHelper.showErrorDialog(context, context.getString(com.shoppingtimes.marketplace.R.string.add_review), baseResponse.getMessage());
                                }
                            }

                            // Empty body, so super.onComplete is not called.
                            @Override
                            public void onComplete() {

                            }
                        });
            }

        } else {
            // A failed validation shows a snackbar and sends nothing.
            SnackbarHelper.make(((Activity) context), context.getString(com.shoppingtimes.marketplace.R.string.please_enter_required_details), Snackbar.LENGTH_LONG).show();
        }
    }

}
