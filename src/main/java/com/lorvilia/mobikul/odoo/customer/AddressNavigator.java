/*
 * Opens the address form in the main container, either blank for a new address or loaded with the
 * billing address. Both calls replace the current fragment and tag the form with
 * NewAddressFragment's simple name.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;

import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;

public class AddressNavigator {

    private final Context context;
    private final MyAddressesResponse addresses;

    public AddressNavigator(Context context, MyAddressesResponse addressesResponse) {
        this.context = context;
        this.addresses = addressesResponse;
    }

    /**
     * Passes no URL, together with the new-address title and TYPE_NEW.
     */
    public void openNewAddress() {
        FragmentHelper.replaceFragment(
                ViewIds.container,
                context,
                NewAddressFragment.newInstance(
                        null,
                        context.getString(StringResources.add_new_address),
                        NewAddressFragment.AddressType.TYPE_NEW),
                NewAddressFragment.class.getSimpleName(),
                true,
                false
        );
    }

    /**
     * Takes the first entry of the address list as the billing address. The list must hold at
     * least one entry, or get(0) throws.
     */
    public void openEditBilling() {
        FragmentHelper.replaceFragment(
                ViewIds.container,
                context,
                NewAddressFragment.newInstance(
                        String.valueOf(addresses.getAddresses().get(0).getUrl()),
                        context.getString(StringResources.edit_billing_address),
                        NewAddressFragment.AddressType.TYPE_BILLING),
                NewAddressFragment.class.getSimpleName(),
                true,
                false
        );
    }
}
