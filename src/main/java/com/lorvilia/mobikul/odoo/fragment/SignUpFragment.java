/*
 * Runs the sign-up screen. onActivityCreated makes the layout's toolbar the action bar, binds a
 * fresh SignUpData, creates a SignUpPresenter over that data and the binding, then requests
 * country data. When the countries arrive, a spinner is filled with their names, and each
 * selection passes the chosen country's id to the presenter. When the view is destroyed, the
 * shared activity helper is called to update the host activity.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.adapter.account.SignUpPresenter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.databinding.SignUpBinding;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignUpFragment extends BaseFragment {

    public SignUpBinding binding;
    /**
     * Created in onActivityCreated before loadCountries starts, so it already exists when the
     * spinner listener can fire.
     */
    public SignUpPresenter presenter;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    private void setupCountrySpinner(CountryStateData data) {
        // The spinner shows getCountryNameList while the listener indexes getCountries by the same
        // position, so both lists must have the same order and length.
        binding.countrySpinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, data.getCountryNameList(getContext())));
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected country's id is handed to the presenter through setCountryId.
                presenter.setCountryId(data.getCountries().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Puts the first country in the spinner.
        binding.countrySpinner.setSelection(0);
    }

    private void loadCountries() {
        ApiService.getCountryStateData(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CountryStateData>(this) {
                    @Override
                    public void onNext(CountryStateData data) {
                        super.onNext(data);
                        // The response can arrive after the fragment has been detached;
                        // setupCountrySpinner needs a context, so it runs only while the fragment
                        // is added.
                        if (isAdded()) {
                            setupCountrySpinner(data);
                        }
                    }

                    // Overridden without calling super, so the base completion handling is not
                    // run.
                    @Override
                    public void onComplete() {
                    }

                    // Adds nothing to the base error handling; the spinner is simply left without
                    // countries.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        binding.setSignUpData(new SignUpData(getContext()));
        // The presenter receives the same SignUpData instance the binding holds, so edits in the
        // form and the presenter's view of the data stay one object.
        presenter = new SignUpPresenter(getContext(), binding.getSignUpData(), binding);
        binding.setPresenter(presenter);
        // Called last, after the presenter exists, because the spinner setup it triggers writes
        // into the presenter.
        loadCountries();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, once this screen's view is gone.
        ActivityHelper.updateActivity(getContext());
    }
}
