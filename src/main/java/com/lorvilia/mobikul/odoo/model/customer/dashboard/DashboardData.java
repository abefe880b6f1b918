package com.lorvilia.mobikul.odoo.model.customer.dashboard;

import android.content.Context;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer dashboard, put together on the device from the recent orders and the addresses
 * answers: the addresses' first entry is the billing address, the second (if any) the default
 * shipping address, which may be the billing one listed again.
 */
public class DashboardData extends BaseResponse {

    /**
     * Transient, so Gson skips the Context.
     */
    private final transient Context context;
    private List<OrderData> recentOrders = new ArrayList<>();
    private List<AddressData> addresses = new ArrayList<>();

    public DashboardData(Context context) {
        this.context = context;
    }

    public List<OrderData> getRecentOrders() {
        return recentOrders;
    }

    public void setRecentOrders(List<OrderData> recentOrders) {
        this.recentOrders = recentOrders;
    }

    public List<AddressData> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressData> addresses) {
        this.addresses = addresses;
    }

    /**
     * The billing address's text, or "No default address found." while the customer has given none.
     */
    public String getBillingAddress() {
        // A blank first display name counts as no address. That display name must not be null
        // here.
        return addresses.isEmpty() || addresses.get(0).getDisplayName().trim().isEmpty() ? context.getString(StringResources.error_default_address_not_found) : addresses.get(0).getDisplayName();
    }

    /**
     * The shipping address's text, or "" (which hides it) when there is no second address.
     */
    public String getShippingAddress() {
        // The second entry is shown as is, even when it repeats the billing address.
        return addresses.size() > 1 ? addresses.get(1).getDisplayName() : "";
    }
}
