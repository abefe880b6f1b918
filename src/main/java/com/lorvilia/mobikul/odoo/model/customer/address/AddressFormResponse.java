package com.lorvilia.mobikul.odoo.model.customer.address;

import android.content.Context;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.CountryStateData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address form: the fields of the address being edited (empty for a new one), two-way bound to
 * its screen. Name, street, city, ZIP code and phone are all required; their errors show once a
 * validation has been asked for and take their texts from the Context given with setContext.
 * getNewAddressData is the body that saves the address.
 */
public class AddressFormResponse extends BaseResponse {

    private final String KEY_NAME = "name";
    private final String KEY_STREET = "street";
    private final String KEY_CITY = "city";
    private final String KEY_ZIP = "zip";
    private final String KEY_PHONE = "phone";
    private final String KEY_COUNTRY_ID = "countryId";
    private final String KEY_STATE_ID = "stateId";

    /**
     * The fields start as "", so a form built on the device for a new address starts empty.
     */
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("street")
    @Expose
    private String street = "";
    @SerializedName("city")
    @Expose
    private String city = "";
    @SerializedName("zip")
    @Expose
    private String zip = "";
    @SerializedName("phone")
    @Expose
    private String phone = "";
    @SerializedName("countryId")
    @Expose
    private String countryId = "";
    @SerializedName("stateId")
    @Expose
    private String stateId = "";
    /**
     * Transient, so Gson neither reads nor writes these two fields.
     */
    private transient Context context;
    private transient CountryStateData countryStateData;
    private boolean displayError;

    /**
     * Gives the form the Context its error texts come from; set it before the form is validated.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The countries the form's country picker offers; set on the device, not sent.
     */
    public CountryStateData getCountryStateData() {
        return countryStateData;
    }

    public void setCountryStateData(CountryStateData countryStateData) {
        this.countryStateData = countryStateData;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
        notifyPropertyChanged(BR.street);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
        notifyPropertyChanged(BR.zip);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    /**
     * The id of the address's country, set from the form's country picker.
     */
    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        // No change notice is sent here. The picker sets this value, and no bound error depends on
        // it.
        this.countryId = countryId;
    }

    /**
     * The id of the address's state, "" for a country without states.
     */
    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @Bindable
    public String getNameError() {
        return requiredError(name, StringResources.address_name_required);
    }

    @Bindable
    public String getStreetError() {
        return requiredError(street, StringResources.address_required);
    }

    @Bindable
    public String getCityError() {
        return requiredError(city, StringResources.address_city_required);
    }

    @Bindable
    public String getZipCodeError() {
        // The ZIP code is only checked for being filled; its format is not checked.
        return requiredError(zip, StringResources.address_zip_invalid);
    }

    @Bindable
    public String getPhoneError() {
        return requiredError(phone, StringResources.address_phone_number_required);
    }

    /**
     * The text of errorRes while errors show and value is blank, else "".
     */
    private String requiredError(String value, int errorRes) {
        // context is read only while displayError is true. setContext must therefore come before
        // isFormValidated; until then the error getters return "" without touching it.
        if (displayError && (value == null || value.trim().isEmpty())) {
            return context.getString(errorRes);
        }
        return "";
    }

    @Bindable
    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Turns the error display on and tells whether every field is filled.
     */
    public boolean isFormValidated() {
        displayError = true;
        // Announces allFields so every bound error text is read again now that errors show.
        notifyPropertyChanged(BR.allFields);
        return getNameError().isEmpty() && getStreetError().isEmpty() && getCityError().isEmpty()
                && getZipCodeError().isEmpty() && getPhoneError().isEmpty();
    }

    /**
     * The JSON body that saves the address: the five fields, the country and the state as they
     * stand.
     */
    public String getNewAddressData() {
        // countryId and stateId are sent without validation, and stateId is "" for a country
        // without states. With string keys and string values, put is not expected to throw, so the
        // catch is not expected to run.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_NAME, name);
            data.put(KEY_STREET, street);
            data.put(KEY_CITY, city);
            data.put(KEY_ZIP, zip);
            data.put(KEY_PHONE, phone);
            data.put(KEY_COUNTRY_ID, countryId);
            // The values are sent as typed, not trimmed: a ZIP of " 123 " goes out with its
            // spaces.
            data.put(KEY_STATE_ID, stateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
