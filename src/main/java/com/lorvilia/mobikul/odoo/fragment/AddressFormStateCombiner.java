/*
 * An RxJava BiFunction that merges a country's state list into an address form response through
 * NewAddressFragment.setCountryStates, then returns that same updated form object. It holds no
 * state, so the one INSTANCE serves every caller.
 */
package com.lorvilia.mobikul.odoo.fragment;

import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;

import io.reactivex.functions.BiFunction;

public final class AddressFormStateCombiner implements BiFunction<AddressFormResponse,CountryStateData,AddressFormResponse> {
    public static final AddressFormStateCombiner INSTANCE=new AddressFormStateCombiner();

    private AddressFormStateCombiner() {}

    @Override
    public final AddressFormResponse apply(AddressFormResponse addressFormResponse,CountryStateData countryStateData) throws Exception {
        NewAddressFragment.setCountryStates(addressFormResponse,countryStateData);
        return addressFormResponse;
    }
}
