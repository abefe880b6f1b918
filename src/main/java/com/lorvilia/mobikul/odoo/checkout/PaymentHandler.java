package com.lorvilia.mobikul.odoo.checkout;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.fragment.OrderReviewFragment;
import com.lorvilia.mobikul.odoo.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Continue button of the checkout's payment step. The context must be the checkout activity that
 * shows the payment step (its radio group of acquirers, id payment_acquirer_rg).
 */
public class PaymentHandler {

    private final Context context;

    public PaymentHandler(Context context) {
        this.context = context;
    }

    /**
     * Checks that a payment acquirer is chosen; without one the user is warned. With one, loads the
     * order review for the chosen shipping method (the radio tags are the ids) and acquirer and
     * shows it.
     */
    public void onClickContinue() {
        // The payment step's views must be in this activity's layout, or findViewById returns
        // null.
        RadioGroup paymentGroup = (RadioGroup) ((Activity) context).findViewById(ViewIds.payment_acquirer_rg);
        // -1 is the RadioGroup value for "nothing checked".
        if (paymentGroup.getCheckedRadioButtonId() == -1) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_no_payment_method_chosen), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }
        // Each acquirer radio's tag is its id. String.valueOf turns a missing tag into the text
        // "null".
        String acquirerId = String.valueOf(paymentGroup.findViewById(paymentGroup.getCheckedRadioButtonId()).getTag());
        String shippingId = "";
        // The shipping step is found by its class-name tag while it is still held by the fragment
        // manager, on the back stack. It must have been added under that tag.
        Fragment shipping = ((BaseActivity) context).mSupportFragmentManager.findFragmentByTag(ShippingMethodFragment.class.getSimpleName());
        if (shipping != null) {
            RadioGroup shippingGroup = ((ShippingMethodFragment) shipping).binding.shippingMethodGroup;
            // A shipping method must be checked here; the id -1 for none matches no view. Its tag
            // is the method's id.
            shippingId = String.valueOf(shippingGroup.findViewById(shippingGroup.getCheckedRadioButtonId()).getTag());
        }
        ApiService.getOrderReview(context, shippingId, acquirerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<OrderReviewResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(OrderReviewResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The review opens in the checkout container on top of the payment
                            // step.
                            FragmentHelper.addFragment(ViewIds.container, context, OrderReviewFragment.newInstance(response), OrderReviewFragment.class.getSimpleName(), true, true);
                        } else {
                            // A failure shows the server's message under a generic title.
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }
}
