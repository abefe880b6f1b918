/*
 * Turns customer dashboard actions into screen changes. showAddresses opens the default shipping
 * dialog over the activity with the dashboard's address list. The other methods hand a new
 * fragment to FragmentHelper, which replaces the content of ViewIds.container, and each fragment
 * is tagged with its simple class name. The address list in dashboardData is read by position: the
 * first entry is edited as the billing address and the second as the shipping address.
 * showAddresses casts the context to BaseActivity, so that path needs one.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.dialog.DefaultShippingAddressFragment;
import com.lorvilia.mobikul.odoo.fragment.AddressBookFragment;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.fragment.OrderListFragment;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.customer.dashboard.DashboardData;

public class AddressActionPresenter {
    private final Context context;
    private final DashboardData dashboardData;

    public AddressActionPresenter(Context context, DashboardData dashboardData) {
        this.context = context;
        this.dashboardData = dashboardData;
    }

    public void showAddresses() {
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        // The dialog is tagged with its simple class name. DefaultShippingAddressPresenter finds it by
        // that tag later, so the two must stay in step.
        DefaultShippingAddressFragment dialog = DefaultShippingAddressFragment.newInstance(dashboardData.getAddresses());
        dialog.show(fragmentManager, DefaultShippingAddressFragment.class.getSimpleName());
    }

    /**
     * Passes no address URL and TYPE_NEW, which AddressFormPresenter.saveAddress turns into an
     * addAddress request instead of an update.
     */
    public void addNewAddress() {
        FragmentHelper.replaceFragment(ViewIds.container, context,
                NewAddressFragment.newInstance(null, context.getString(StringResources.add_new_address), NewAddressFragment.AddressType.TYPE_NEW),
                NewAddressFragment.class.getSimpleName(), true, false);
    }

    /**
     * Takes the URL of the first address with TYPE_BILLING, so saving the form updates that
     * address in place.
     */
    public void editBillingAddress() {
        FragmentHelper.replaceFragment(ViewIds.container, context,
                NewAddressFragment.newInstance(String.valueOf(dashboardData.getAddresses().get(0).getUrl()), context.getString(StringResources.edit_billing_address), NewAddressFragment.AddressType.TYPE_BILLING),
                NewAddressFragment.class.getSimpleName(), true, false);
    }

    /**
     * Reads index 1, so the address list must hold at least two entries; with fewer, get(1) fails
     * before any fragment is shown.
     */
    public void editShippingAddress() {
        FragmentHelper.replaceFragment(ViewIds.container, context,
                NewAddressFragment.newInstance(String.valueOf(dashboardData.getAddresses().get(1).getUrl()), context.getString(StringResources.edit_shipping_address), NewAddressFragment.AddressType.TYPE_SHIPPING),
                NewAddressFragment.class.getSimpleName(), true, false);
    }

    /**
     * The address book is tagged with its class name, which DefaultShippingAddressPresenter uses
     * to find it and reload its addresses after the default changes.
     */
    public void openDashboard() {
        FragmentHelper.replaceFragment(ViewIds.container, context,
                AddressBookFragment.newInstance(),
                AddressBookFragment.class.getSimpleName(), true, true);
    }

    public void openOrderList() {
        FragmentHelper.replaceFragment(ViewIds.container, context,
                OrderListFragment.newInstance(),
                OrderListFragment.class.getSimpleName(), true, true);
    }
}
