package com.lorvilia.mobikul.odoo.model.customer.address;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's addresses: the first is the billing address, the others are the additional
 * (shipping) addresses, the default shipping address first (the billing one again when it is that).
 * totalCount counts all of them. The Context given with setContext supplies
 * the labels of getAddressesNames.
 */
public class MyAddressesResponse extends BaseResponse {

    @SerializedName("addresses")
    @Expose
    private List<AddressData> addresses = new ArrayList<>();
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    private transient Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public List<AddressData> getAddresses() {
        return addresses;
    }

    /**
     * The count from the server. It is not checked against addresses.size().
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The billing address's text, or null when the customer has no address.
     */
    public String getBillingAddress() {
        return addresses.isEmpty() ? null : addresses.get(0).getDisplayName();
    }

    /**
     * Every address after the billing address.
     */
    public List<AddressData> getAdditionalAddress() {
        // Returns a copy, so changes to the result do not touch addresses. With 3 addresses it
        // holds entries 1 and 2; with 0 or 1 it is empty.
        return addresses.size() > 1 ? new ArrayList<>(addresses.subList(1, addresses.size())) : new ArrayList<AddressData>();
    }

    /**
     * One entry per address, in the list's order: a label line ("Billing address", "Shipping address
     * 1", ...) followed by the address's text.
     */
    public List<String> getAddressesNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < addresses.size(); i++) {
            // Shipping labels count from 1 after the billing entry: index 2 gets "Shipping address
            // 2". context must be set before this runs on a non-empty list.
            String label = i == 0 ? context.getString(StringResources.billing_address) : context.getString(StringResources.subheading_shipping_address_X, i);
            names.add(label + "\n" + addresses.get(i).getDisplayName());
        }
        return names;
    }
}
