/*
 * Abstract view binding for an address entry form. It holds final references to the form's views:
 * text inputs for name, street, city, zip and phone, spinners for country and state, the state
 * row's container and the scrolling parent. It also has two protected model slots, the presenter
 * and the address-form response. A concrete subclass passes the views in through the constructor
 * and implements the three setters, which decide how the presenter, the address type and the form
 * data reach the layout. Only the form data can be read back, through getAddressForm.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.customer.AddressFormPresenter;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;

public abstract class AddressFormBinding extends ViewDataBinding {
    protected AddressFormPresenter addressHandler;
    public final TextInputEditText cityInput;
    public final AppCompatSpinner countrySpinner;
    public final NestedScrollView scrollView;
    public final TextInputEditText nameInput;
    public final LinearLayout stateContainer;
    public final AppCompatSpinner stateSpinner;
    public final TextInputEditText streetInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText zipInput;
    /**
     * Read back by getAddressForm; nothing in this class writes it, so it holds whatever the
     * subclass's setAddressForm stores.
     */
    protected AddressFormResponse addressForm;

    protected AddressFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText cityInput
            , AppCompatSpinner countrySpinner
            , NestedScrollView scrollView
            , TextInputEditText nameInput
            , CardView saveButtonContainer
            , LinearLayout stateContainer
            , AppCompatSpinner stateSpinner
            , TextInputEditText streetInput
            , TextInputEditText phoneInput
            , TextInputEditText zipInput
    ) {
        // localFieldCount is the number of observable fields the subclass tracks, and the base
        // class sizes its change listeners by it.
        super(bindingComponent, root, localFieldCount);
        this.cityInput = cityInput;
        this.countrySpinner = countrySpinner;
        this.scrollView = scrollView;
        this.nameInput = nameInput;
        this.stateContainer = stateContainer;
        this.stateSpinner = stateSpinner;
        this.streetInput = streetInput;
        this.phoneInput = phoneInput;
        this.zipInput = zipInput;
    }

    public abstract void setAddressHandler(AddressFormPresenter addressHandler);

    public abstract void setType(NewAddressFragment.AddressType Type);

    public AddressFormResponse getAddressForm() {
        return addressForm;
    }

    public abstract void setAddressForm(AddressFormResponse addressForm);
}
