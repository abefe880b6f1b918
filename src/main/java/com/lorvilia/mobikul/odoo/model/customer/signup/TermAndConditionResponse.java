/*
 * Gson fills the one HTML string from the termsAndConditions key, next to whatever BaseResponse
 * carries.
 */
package com.lorvilia.mobikul.odoo.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * The shop's terms and conditions, as HTML.
 */
public class TermAndConditionResponse extends BaseResponse {

    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;

    /**
     * Null when the answer has no such key, since no default is set.
     */
    public String getTermsAndConditions() {
        return termsAndConditions;
    }
}
