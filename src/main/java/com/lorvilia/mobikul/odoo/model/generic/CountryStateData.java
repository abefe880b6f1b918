package com.lorvilia.mobikul.odoo.model.generic;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries the server offers for sign-up, seller and address forms, in the order the country
 * pickers list them.
 */
public class CountryStateData extends BaseResponse {

    /**
     * Starts empty, so a missing key gives the pickers an empty list.
     */
    @SerializedName("countries")
    @Expose
    private List<CountryData> countries = new ArrayList<>();

    public List<CountryData> getCountries() {
        return countries;
    }

    /**
     * The country names for a picker, one per country and in the same order, so a picked position
     * is also the index into getCountries(). The names come as the server sends them; the context
     * is not needed for that.
     */
    public List<String> getCountryNameList(Context context) {
        List<String> names = new ArrayList<>();
        // A country with a null name adds null, which keeps each name at the same index as its
        // country.
        for (CountryData country : countries) {
            names.add(country.getName());
        }
        return names;
    }
}
