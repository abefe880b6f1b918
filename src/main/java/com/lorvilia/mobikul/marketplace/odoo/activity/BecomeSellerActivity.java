/*
 * Runs the become-seller form. onCreate binds a fresh BecomeSellerData and a BecomeSellerPresenter
 * to the layout. loadCountries then fetches country data on an I/O thread, and back on the main
 * thread populateCountries fills the country spinner. The spinner's listener writes the chosen
 * country's id into the bound seller data, so the form object holds the current selection.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.BecomeSellerBinding;
import com.lorvilia.mobikul.marketplace.odoo.handler.BecomeSellerPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.BecomeSellerData;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BecomeSellerActivity extends BaseActivity {

    private BecomeSellerBinding binding;

    /**
     * Spinner positions map one-to-one onto countryState.getCountries(), so the name list and the
     * country list must be in the same order. For example, choosing spinner position 2 stores the
     * id of the third country.
     */
    private void populateCountries(final CountryStateData countryState) {
        binding.spinner.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        countryState.getCountryNameList(this)
                )
        );
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener reads binding.getSellerData() at selection time, so the seller data
                // must already be bound when the spinner is filled.
                binding.getSellerData().setCountryId(countryState.getCountries().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // Puts the spinner on the first country, so the form starts with a country chosen rather
        // than none.
        binding.spinner.setSelection(0);
    }

    /**
     * The request runs on Schedulers.io(), and the result is delivered on the main thread, which
     * populateCountries needs because it touches views. Failures get only ResponseSubscriber's own
     * handling.
     */
    private void loadCountries() {
        ApiService.getCountryStateData(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CountryStateData>(this) {
                    @Override
                    public void onNext(CountryStateData countryStateData) {
                        super.onNext(countryStateData);
                        populateCountries(countryStateData);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_become_seller);
        // The seller data is bound before loadCountries is called, so it exists by the time the
        // spinner listener writes the country id into it.
        binding.setSellerData(new BecomeSellerData(this));
        binding.setTitle(getString(R.string.become_seller_activity_title));
        binding.setPresenter(new BecomeSellerPresenter(this, binding));
        setSupportActionBar(binding.toolbar);
        loadCountries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the superclass, so this screen adds no menu items of its
        // own.
        return true;
    }
}
