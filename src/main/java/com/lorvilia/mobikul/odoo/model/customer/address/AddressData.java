package com.lorvilia.mobikul.odoo.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address of the customer: the text shown for it (lines separated by "\n") and the path the
 * server handed out for it, used to edit or delete it.
 */
public class AddressData {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Lines are separated by "\n". MyAddressesResponse puts a label line in front of this text.
     */
    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }
}
