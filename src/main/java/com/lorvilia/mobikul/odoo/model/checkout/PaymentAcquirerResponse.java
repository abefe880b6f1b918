package com.lorvilia.mobikul.odoo.model.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.List;

/**
 * Answer to the payment acquirers request: the acquirers the customer can choose from.
 */
public class PaymentAcquirerResponse extends BaseResponse {

    @SerializedName("paymentAcquirers")
    @Expose
    private List<PaymentAcquirerData> paymentAcquirers;

    /**
     * null when the answer has no "paymentAcquirers" key, because the field has no initial value.
     */
    public List<PaymentAcquirerData> getPaymentAcquirers() {
        return paymentAcquirers;
    }
}
