/*
 * Abstract data-binding base for one address list item. It holds the presenter, the item's
 * position and the address as protected fields, and leaves each setter to a subclass that records
 * what changed and rebinds.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.AddressActionHandler;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;

public abstract class AddressItemBinding extends ViewDataBinding {
    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected AddressActionHandler presenter;

    public abstract void setPresenter(AddressActionHandler presenter);

    protected int position;


    public abstract void setPosition(int position);

    protected AddressData address;

    public abstract void setAddress(AddressData address);
}
