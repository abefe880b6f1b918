package com.lorvilia.mobikul.odoo.model.customer.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * Answer to saving the customer's details; after a new profile picture it carries the picture's URL.
 */
public class SaveCustomerDetailResponse extends BaseResponse {

    @SerializedName("customerProfileImage")
    @Expose
    private String customerProfileImage;

    /**
     * null unless the answer carries "customerProfileImage", as it does after a new profile
     * picture.
     */
    public String getCustomerProfileImage() {
        return customerProfileImage;
    }
}
