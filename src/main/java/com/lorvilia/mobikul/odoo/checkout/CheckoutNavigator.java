/*
 * Moves checkout from the shipping step to the payment step. It first checks that a shipping
 * method is chosen on the shipping screen. It then fetches the payment acquirers from the server
 * and, on success, stacks a PaymentMethodFragment in the main container. The request runs on the
 * io scheduler and its results arrive on the Android main thread, so the subscriber can touch
 * dialogs and fragments directly. The stored context is cast to BaseActivity and Activity, so it
 * must be such an activity.
 */
package com.lorvilia.mobikul.odoo.checkout;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.odoo.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.model.checkout.PaymentAcquirerResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CheckoutNavigator {
    private Context context;

    public CheckoutNavigator(Context context) {
        this.context = context;
    }

    public void continueToPayment() {
        // The shipping screen is looked up by its class simple name as tag. If it is absent or not
        // attached, the shipping check below is skipped and the payment request goes out anyway.
        Fragment fragment = ((BaseActivity) context).mSupportFragmentManager.findFragmentByTag(ShippingMethodFragment.class.getSimpleName());
        if (fragment != null) {
            if (fragment.isAdded()) {
                ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) fragment;
                // RadioGroup reports -1 when no button is checked. In that case the step stops
                // here with a warning snackbar until the user picks a method.
                if (shippingMethodFragment.binding.shippingMethodGroup.getCheckedRadioButtonId() == -1) {
                    SnackbarHelper.make((Activity) (context), context.getString(StringResources.error_no_shipping_method_chosen), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                    return;
                }
            }
        }
        ApiService.getPaymentAcquirers(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<PaymentAcquirerResponse>(context) {
                    @Override
                    public void onNext(PaymentAcquirerResponse paymentAcquirerResponse) {
                        super.onNext(paymentAcquirerResponse);
                        // On success the acquirer list goes straight into the new
                        // PaymentMethodFragment, tagged by its simple name. On failure the
                        // server's message is shown in an error dialog and no fragment is added.
                        if (paymentAcquirerResponse.isSuccess()) {
                            FragmentHelper.addFragment(ViewIds.container, context, PaymentMethodFragment.newInstance(paymentAcquirerResponse.getPaymentAcquirers()), PaymentMethodFragment.class.getSimpleName(), true, true);
                        } else {
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), paymentAcquirerResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The progress dialog opens as soon as the request is subscribed, before
                        // any response arrives.
                        DialogHelper.showProgressDialog(context);
                    }

                    // Completion needs no action, since all result handling happens in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
