package com.lorvilia.mobikul.odoo.model.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.List;

/**
 * Answer to the shipping methods request: the shipping methods the customer can choose from at
 * checkout.
 */
public class ShippingMethodResponse extends BaseResponse {

    @SerializedName("shippingMethods")
    @Expose
    private List<ActiveShippingMethod> shippingMethods;

    /**
     * null when the answer has no "shippingMethods" key, because the field has no initial value.
     */
    public List<ActiveShippingMethod> getShippingMethods() {
        return shippingMethods;
    }
}
