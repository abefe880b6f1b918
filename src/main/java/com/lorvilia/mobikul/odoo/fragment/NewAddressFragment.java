/*
 * Loads an address form, either blank or fetched from the address url, together with the country
 * and state lists, and binds it to its pickers. onActivityCreated zips the two requests, joining
 * them with AddressFormStateCombiner, and on the main thread binds the merged response, builds the
 * country spinner and selects the form's country. Selecting a country runs showStates, which
 * updates the form's country and state and rebuilds the state spinner. The state spinner writes
 * its pick back through states(), which looks up the form's current country. The binding, both
 * spinners and AddressFormPresenter, which saves it, all share one form object.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.customer.AddressFormPresenter;
import com.lorvilia.mobikul.odoo.databinding.AddressFormBinding;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;
import com.lorvilia.mobikul.odoo.model.generic.CountryData;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;
import com.lorvilia.mobikul.odoo.model.generic.StateData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The address form: empty for a new address, else filled with the address behind the given url.
 * The form and the countries for its country picker are loaded together; saving is done by
 * AddressFormPresenter.
 */
public class NewAddressFragment extends BaseFragment {

    /**
     * Argument keys, written by newInstance and read back in onActivityCreated.
     */
    private static final String KEY_ADDRESS_URL = "ADDRESS_URL";
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";

    /**
     * Set in onCreateView and used later by the response callback and by showStates.
     */
    public AddressFormBinding binding;

    /**
     * Which address the form edits; TYPE_NEW adds one, TYPE_BILLING_CHECKOUT goes on to checkout
     * when saved.
     */
    public enum AddressType {
        TYPE_NEW, TYPE_BILLING, TYPE_SHIPPING, TYPE_ADDITIONAL, TYPE_BILLING_CHECKOUT
    }

    /**
     * @param addressUrl the url of the address to edit, null for TYPE_NEW
     * @param title the screen's title
     */
    public static NewAddressFragment newInstance(String addressUrl, String title, AddressType addressType) {
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_URL, addressUrl);
        args.putString(KEY_TITLE, title);
        // Stored as a Serializable, which every enum is, and cast back in onActivityCreated.
        args.putSerializable(KEY_ADDRESS_TYPE, addressType);
        NewAddressFragment newAddressFragment = new NewAddressFragment();
        newAddressFragment.setArguments(args);
        return newAddressFragment;
    }

    /**
     * Gives the form the countries its country picker offers (the zip function
     * AddressFormStateCombiner calls this).
     */
    static void setCountryStates(AddressFormResponse addressForm, CountryStateData countryStateData) {
        addressForm.setCountryStateData(countryStateData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_new_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getArguments().getString(KEY_TITLE));
        final String addressUrl = getArguments().getString(KEY_ADDRESS_URL);
        final AddressType addressType = (AddressType) getArguments().getSerializable(KEY_ADDRESS_TYPE);
        // With no url there is nothing to fetch, so a blank form is emitted at once as the first
        // source and the zip below still has two sources to pair.
        Observable<AddressFormResponse> addressForm = addressUrl == null
                ? Observable.just(new AddressFormResponse())
                : ApiService.getAddressFormData(getContext(), addressUrl);
        // zip emits only once both the form and the country data have arrived; the combiner pairs
        // them by putting the country data into the form.
        Observable.zip(addressForm, ApiService.getCountryStateData(getContext()), AddressFormStateCombiner.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AddressFormResponse>(this) {
                    @Override
                    public void onNext(AddressFormResponse response) {
                        super.onNext(response);
                        // The form gets the context before the layout is bound to it.
                        response.setContext(getContext());
                        binding.setAddressForm(response);
                        binding.setType(addressType);
                        binding.setAddressHandler(new AddressFormPresenter(getContext(), response, addressUrl, addressType));
                        // showStates indexes getCountries() by spinner position, so these names
                        // must come in the same order as that list.
                        ArrayAdapter<String> countries = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                                response.getCountryStateData().getCountryNameList(getContext()));
                        countries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.countrySpinner.setAdapter(countries);
                        // Picking a country, including the selection set from code below, rebuilds
                        // the state list for that country.
                        binding.countrySpinner.setOnItemSelectedListener(new SpinnerListener(position -> showStates(response, position)));
                        // The position indexes the states of the form's current country, the same
                        // list showStates just built the names from.
                        binding.stateSpinner.setOnItemSelectedListener(new SpinnerListener(position ->
                                response.setStateId(states(response).get(position).getId())));
                        List<CountryData> countryList = response.getCountryStateData().getCountries();
                        // Selects the form's country in the picker. The loop doesn't stop at a
                        // match, so the last matching index wins. With no match the picker stays
                        // at its first entry, and showStates then moves the form to that country.
                        // Example: a countryId at index 3 calls setSelection(3), and showStates
                        // finds the same id and keeps the form's state.
                        for (int i = 0; i < countryList.size(); i++) {
                            if (countryList.get(i).getId().equals(response.getCountryId())) {
                                binding.countrySpinner.setSelection(i);
                            }
                        }
                    }
                });
    }

    /**
     * Takes the country picked at this position into the form and offers its states, the form's
     * state picked when it is one of them.
     */
    private void showStates(AddressFormResponse form, int position) {
        CountryData country = form.getCountryStateData().getCountries().get(position);
        // Only a change of country resets the state, to the country's first state or to an empty
        // id when it has none; picking the form's own country again keeps the saved state.
        if (!country.getId().equals(form.getCountryId())) {
            form.setCountryId(country.getId());
            form.setStateId(country.getStates().isEmpty() ? "" : country.getStates().get(0).getId());
        }
        List<String> names = new ArrayList<>();
        int picked = 0;
        // picked becomes the index of the form's state in names, or stays 0 when no state matches.
        for (StateData state : country.getStates()) {
            if (state.getId().equals(form.getStateId())) {
                picked = names.size();
            }
            names.add(state.getName());
        }
        ArrayAdapter<String> states = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.stateSpinner.setAdapter(states);
        // An empty adapter has no position to select.
        if (!names.isEmpty()) {
            binding.stateSpinner.setSelection(picked);
        }
        // A country without states hides both the state picker and its container.
        binding.stateContainer.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        binding.stateSpinner.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The states of the form's country.
     */
    private static List<StateData> states(AddressFormResponse form) {
        for (CountryData country : form.getCountryStateData().getCountries()) {
            if (country.getId().equals(form.getCountryId())) {
                return country.getStates();
            }
        }
        // When no country has the form's id, the form has no states.
        return new ArrayList<>();
    }

    /**
     * What a picked spinner position does.
     */
    private interface OnPicked {
        void accept(int position);
    }

    /**
     * Hands on the position a spinner's user picked.
     */
    private static class SpinnerListener implements AdapterView.OnItemSelectedListener {
        private final OnPicked onPicked;

        SpinnerListener(OnPicked onPicked) {
            this.onPicked = onPicked;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Every selection is passed on, including ones set from code.
            onPicked.accept(position);
        }

        /**
         * Nothing selected leaves the form as it is.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
