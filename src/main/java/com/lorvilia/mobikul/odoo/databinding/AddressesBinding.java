/*
 * Abstract view binding for an address list screen: it exposes the address RecyclerView and the
 * empty-state text view as public final fields, and keeps an addresses response and an
 * AddressNavigator presenter as protected variables that a concrete subclass writes through the
 * abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.AddressNavigator;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;

public abstract class AddressesBinding extends ViewDataBinding {
    // variables
    protected MyAddressesResponse addresses;
    protected AddressNavigator presenter;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding before the two
     * views are stored.
     */
    protected AddressesBinding(Object bindingComponent, View root, int localFieldCount, android.support.v7.widget.RecyclerView addressList, android.support.v7.widget.AppCompatTextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressList = addressList;
        this.emptyText = emptyText;
    }

    public final android.support.v7.widget.RecyclerView addressList;
    public final android.support.v7.widget.AppCompatTextView emptyText;


    public abstract void setAddresses(com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse Addresses);

    /**
     * Returns the field as last written by a subclass; it is null until then.
     */
    public com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse getAddresses() {
        return addresses;
    }

    public abstract void setPresenter(AddressNavigator Presenter);

}
