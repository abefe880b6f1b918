/*
 * Handles review actions for one product: opening the add-review form and submitting a review.
 * Opening sits behind a one-second tap guard and either adds the form fragment for a logged-in
 * user or asks a guest to sign in. Submitting checks the form and the rating locally, then sends
 * the review on the io scheduler. On success, on the main thread, it goes back and calls onResume
 * on the review list fragment or, when that is absent, on the product activity.
 */
package com.lorvilia.mobikul.odoo.productaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.activity.SignInSignUpActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.fragment.AddProductReviewFragment;
import com.lorvilia.mobikul.odoo.fragment.ProductReviewFragment;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.product.Review;
import com.lorvilia.mobikul.odoo.model.request.AddProductReviewRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReviewActionPresenter {

    /**
     * Cast to ProductActivity and AppCompatActivity below, so it must be the product activity.
     */
    private final Context context;
    private long lastClickTime = 0;
    /**
     * Every form opened and every review sent by this presenter is attached to this product id.
     */
    private String productId;

    public ReviewActionPresenter(final Context context, final String productId) {
        this.context = context;
        this.productId = productId;
    }

    public void openReviewsScreen() {
        // Taps within one second of the last accepted one are ignored, so a double tap opens the
        // form once.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (ConfigHelper.isLoggedIn(context)) {
            FragmentHelper.addFragment(ViewIds.container, context, AddProductReviewFragment.newInstance(productId), AddProductReviewFragment.class.getSimpleName(), true, true);
        } else {

            // Guests get a cancelable dialog whose confirm button starts sign-in for a result with
            // request code 1006, passing HomeActivity's simple name as the calling activity.
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText(context.getString(StringResources.error));
            pDialog.setContentText(context.getString(StringResources.error_please_login_to_continue));
            pDialog.setConfirmClickListener((sDialog) -> {
                Intent intent = new Intent(context, SignInSignUpActivity.class);
                intent.putExtra("CALLING_ACTIVITY", HomeActivity.class.getSimpleName());
                ((ProductActivity) context).startActivityForResult(intent, 1006);
                sDialog.dismiss();
            });
            pDialog.setCancelable(true);
            pDialog.show();
        }
    }

    public void submitReview(Review review) {
        // The keyboard is hidden first, whatever the outcome of the checks below.
        ActivityHelper.hideKeyboard((AppCompatActivity) context);
        // The form check comes before the rating check. An invalid form only gets the snackbar,
        // and a valid form with rating 0 gets a toast; neither sends a request.
        if (review.isFormValidated()) {
            if (review.getRating() == 0) {
                CustomToast.makeText(context, context.getString(StringResources.please_add_your_rating), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
            } else {
                // The progress dialog is shown before the request is built, not in onSubscribe.
                DialogHelper.showProgressDialog(context);
                ApiService.addProductReview(context, new AddProductReviewRequest(context, review.getRating(), review.getTitle(), review.getMsg(), productId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                if (baseResponse.isSuccess()) {
                                    DialogHelper.showSuccessDialog(context, baseResponse.getMessage());
                                    // After the success dialog, the form is popped. If a fragment
                                    // tagged with ProductReviewFragment's simple name exists, its
                                    // onResume is called directly; otherwise the activity's
                                    // onResume is called.
                                    FragmentHelper.goBack(context);
                                    if (((ProductActivity) (context)).getSupportFragmentManager().findFragmentByTag(ProductReviewFragment.class.getSimpleName()) != null) {
                                        ((ProductActivity) context).getSupportFragmentManager().findFragmentByTag(ProductReviewFragment.class.getSimpleName()).onResume();
                                    } else {
                                        ((ProductActivity) context).onResume();
                                    }
                                } else {
                                    DialogHelper.showErrorDialog(context, baseResponse.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

        } else { //Form is Invalid (req fields are empty)
            SnackbarHelper.make((Activity) context, context.getString(StringResources.please_enter_required_details), Snackbar.LENGTH_LONG).show();
        }
    }
}
