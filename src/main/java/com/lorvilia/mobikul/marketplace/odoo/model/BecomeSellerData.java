package com.lorvilia.mobikul.marketplace.odoo.model;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.design.widget.Snackbar;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.BecomeSellerBinding;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;

/**
 * The become-seller form, two-way bound to its screen: the profile URL typed in, the country picked
 * in the spinner and the terms checkbox. Errors show once a validation has been asked for.
 */
public class BecomeSellerData extends BaseObservable {

    private final Context context;
    /**
     * Starts empty, so the form fails validation until a URL is typed.
     */
    private String profileURL = "";
    private String countryId;
    private boolean termAndCondition;
    private boolean displayError;

    public BecomeSellerData(Context context) {
        this.context = context;
    }

    @Bindable
    public String getProfileURL() {
        return profileURL;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
        notifyPropertyChanged(BR.profileURL);
    }

    /**
     * "Profile URL is required" while the URL is blank, else "".
     */
    @Bindable
    public String getProfileURLError() {
        // Null and whitespace-only both count as blank. For example, "  " yields the error.
        if (profileURL == null || profileURL.trim().isEmpty()) {
            // The two strings are joined with one space between them.
            return String.format("%s %s", context.getString(R.string.profile_url), context.getString(R.string.error_is_required));
        }
        return "";
    }

    @Bindable
    public boolean isDisplayError() {
        return displayError;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setTermAndCondition(boolean termAndCondition) {
        this.termAndCondition = termAndCondition;
    }

    /**
     * Turns the error display on, then checks the profile URL (focusing its field when it is blank)
     * and, when the shop asks for them, the accepted terms.
     */
    public boolean isFormValidated(BecomeSellerBinding binding) {
        // Set before any check and never reset in this class. Errors stay visible after the first
        // submit, even one that passes.
        displayError = true;
        notifyPropertyChanged(BR.displayError);
        // The URL is checked first. When both the URL and the terms are missing, only the focus
        // moves and no snackbar appears.
        if (!getProfileURLError().isEmpty()) {
            binding.profileUrlInput.requestFocus();
            return false;
        }
        // The terms are checked only when ConfigHelper says the shop has them enabled.
        if (ConfigHelper.isTermsEnabled(context) && !termAndCondition) {
            // Casts context to Activity, so the form must be built with an Activity context
            // whenever terms are enabled.
            SnackbarHelper.make((Activity) context, context.getString(R.string.plese_accept_tnc), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
