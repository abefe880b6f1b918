package com.lorvilia.mobikul.odoo.checkout;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;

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
     * Checks that a payment acquirer is chosen; without one the user is warned. Going on to the
     * order review needs a request ApiService lacks yet, so checkout stays on this step for now.
     */
    public void onClickContinue() {
        RadioGroup paymentGroup = (RadioGroup) ((Activity) context).findViewById(ViewIds.payment_acquirer_rg);
        // -1 is the RadioGroup value for "nothing checked".
        if (paymentGroup.getCheckedRadioButtonId() == -1) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_no_payment_method_chosen), -1, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
        }
    }
}
