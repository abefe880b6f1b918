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

/**
 * The card view passed in is not kept; the nine other views are exposed as fields.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    protected AddressFormPresenter addressHandler;
    public final TextInputEditText firstInput;
    public final AppCompatSpinner firstSpinner;
    public final NestedScrollView scrollView;
    public final TextInputEditText secondInput;
    public final LinearLayout container;
    public final AppCompatSpinner secondSpinner;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final TextInputEditText fifthInput;
    protected AddressFormResponse addressForm;

    protected AddressFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText firstInput
            , AppCompatSpinner firstSpinner
            , NestedScrollView scrollView
            , TextInputEditText secondInput
            , CardView card
            , LinearLayout container
            , AppCompatSpinner secondSpinner
            , TextInputEditText thirdInput
            , TextInputEditText fourthInput
            , TextInputEditText fifthInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.firstSpinner = firstSpinner;
        this.scrollView = scrollView;
        this.secondInput = secondInput;
        this.container = container;
        this.secondSpinner = secondSpinner;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
    }

    public abstract void setAddressHandler(AddressFormPresenter addressHandler);

    public abstract void setType(NewAddressFragment.AddressType Type);

    /**
     * Returns whatever the subclass stored in addressForm, null until setAddressForm runs.
     */
    public AddressFormResponse getAddressForm() {
        return addressForm;
    }

    public abstract void setAddressForm(AddressFormResponse addressForm);
}
