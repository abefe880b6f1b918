/*
 * Handles the order review step for the checkout activity. The terms check box sets termsAccepted
 * through onTermsCheckedChange, and onPlaceOrderClick reads that flag later, so the box must be
 * checked before the click to get past the terms check when the shop turns it on. Both server
 * calls run on the io scheduler and answer on the main thread through ResponseSubscriber, opening
 * a progress dialog when the request starts. A placed order sets the bag count to zero and
 * replaces the checkout with the order-placed screen.
 */
package com.lorvilia.mobikul.odoo.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.checkout.OrderPlacedResponse;
import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;
import com.lorvilia.mobikul.odoo.model.customer.signup.TermAndConditionResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Actions of the checkout's order review step: the terms check box and link, and the place-order
 * button. The context must be the checkout activity.
 */
public class OrderReviewListener {

    private final Context context;
    /**
     * Starts false and belongs to this listener only, so with terms enabled a new listener blocks
     * placing until the box is checked again.
     */
    private boolean termsAccepted = false;

    public OrderReviewListener(Context context, OrderReviewResponse orderReview) {
        this.context = context;
    }

    /**
     * Checks that the terms are accepted where the shop asks for it; without that the user is
     * warned. Otherwise places the order and shows the order-placed screen with its name and url.
     */
    public void onPlaceOrderClick() {
        // With terms disabled the flag is ignored; with terms enabled and the box unchecked, the
        // user gets the warning and no request is sent.
        if (ConfigHelper.isTermsEnabled(context) && !termsAccepted) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.plese_accept_tnc), Snackbar.LENGTH_LONG).show();
            return;
        }
        ApiService.placeOrder(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<OrderPlacedResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Shown as soon as the request is subscribed, before any answer arrives.
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(OrderPlacedResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Set to 0 on success so the stored bag count no longer includes the
                            // ordered items.
                            ConfigHelper.setCartCount(context, 0);
                            Intent intent = new Intent(context, OrderPlacedActivity.class);
                            intent.putExtra("ORDER_ID", response.getName());
                            intent.putExtra("URL", response.getUrl());
                            // The checkout activity finishes right after, so going back from the
                            // order-placed screen does not return to checkout.
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            // On failure the user stays on the review step and can try again; only
                            // the fixed error text is shown, not the server's message.
                            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_order_place), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Loads the shop's terms and conditions and shows them (HTML) in a dialog.
     */
    public void onTermsClick() {
        ApiService.getTermsAndConditions(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TermAndConditionResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(TermAndConditionResponse response) {
                        super.onNext(response);
                        // On an unsuccessful answer no dialog opens.
                        if (response.isSuccess()) {
                            WebView webView = new WebView(context);
                            webView.loadDataWithBaseURL("", response.getTermsAndConditions(), "text/html", "utf-8", "");
                            new AlertDialog.Builder(context).setView(webView).show();
                        }
                    }
                });
    }

    /**
     * Called by the check box. It only stores the state; the check itself happens when the order
     * is placed.
     */
    public void onTermsCheckedChange(boolean checked) {
        termsAccepted = checked;
    }
}
