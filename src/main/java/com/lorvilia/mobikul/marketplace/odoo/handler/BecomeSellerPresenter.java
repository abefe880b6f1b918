/*
 * Drives the become-seller screen. loadTerms fetches the terms and conditions and shows them as
 * HTML in a dialog. submit validates the form data against the binding and posts the profile URL
 * and country id through MarketplaceApi.becomeSeller. Both requests are subscribed on an IO thread
 * and observed on the main thread, and both rely on the context being an activity. Every reply to
 * submit shows the server message as a toast, and only a successful one also finishes the
 * activity.
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.BecomeSellerBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.model.BecomeSellerData;
import com.lorvilia.mobikul.marketplace.odoo.model.request.BecomeSellerRequest;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.TermAndConditionResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BecomeSellerPresenter {

    private Context context;
    private BecomeSellerBinding binding;

    /**
     * @param context - Context
     * @param binding - Become Seller Binding
     */
    public BecomeSellerPresenter(Context context, BecomeSellerBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    public void loadTerms() {
        ApiService
                .getTermsAndConditions(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TermAndConditionResponse>(context) {
                    @Override
                    public void onNext(TermAndConditionResponse termAndConditionResponse) {
                        super.onNext(termAndConditionResponse);
                        // A reply without success shows nothing here; only a successful one builds
                        // the dialog.
                        if (termAndConditionResponse.isSuccess()) {
                            // The WebView sits inside a vertical LinearLayout that becomes the
                            // dialog's whole content view.
                            LinearLayout llMain = new LinearLayout(context);
                            llMain.setOrientation(LinearLayout.VERTICAL);
                            WebView wvTnC = new WebView(context);
                            // Loads the terms string as HTML with UTF-8 encoding, an empty base
                            // URL and an empty history URL.
                            wvTnC.loadDataWithBaseURL("", termAndConditionResponse.getTermsAndConditions(), "text/html", "utf-8", "");
                            llMain.addView(wvTnC);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setView(llMain);
                            builder.show();
                        }
                    }

                    // Overridden with an empty body, so super.onComplete is not called for this
                    // request.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }
                });
    }

    public void submit(BecomeSellerData becomeSellerData) {
        // Hides the keyboard before validation; the cast means the context must be an
        // AppCompatActivity.
        ActivityHelper.hideKeyboard(((AppCompatActivity) context));
        if (becomeSellerData.isFormValidated(binding)) {
            // Here the progress dialog is shown before the request is built, rather than from
            // onSubscribe as in loadTerms.
            DialogHelper.showProgressDialog(context);
            MarketplaceApi
                    .becomeSeller(context, new BecomeSellerRequest(
                            becomeSellerData.getProfileURL(), becomeSellerData.getCountryId()
                    ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            // The message toast is shown for both success and failure; only
                            // success goes on to finish the activity.
                            CustomToast
                                    .makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, R.style.GenericStyleableToast)
                                    .show();
                            if (baseResponse.isSuccess()) {
                                ((Activity) context).finish();
                            }
                        }

                        // Empty body, so super.onComplete is not called.
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

}
