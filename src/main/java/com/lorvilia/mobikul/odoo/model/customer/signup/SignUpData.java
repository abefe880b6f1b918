package com.lorvilia.mobikul.odoo.model.customer.signup;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.util.Patterns;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;

/**
 * The sign-up form, two-way bound to its screen: name, email address, password and its confirmation,
 * and the shop URL a new seller asks for. Name and email address are required, the email address must
 * look like one, the password needs at least {@link #MIN_PASSWORD_LENGTH} characters and the
 * confirmation must match it; the shop URL is optional. Errors show once a validation has been asked
 * for.
 */
public class SignUpData extends BaseObservable {

    /**
     * Length is counted without trimming, so "abcde" fails while "abcdef" and "ab cd " pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private final Context context;
    private String name = "";
    private String email = "";
    private String password = "";
    private String confirmPassword = "";
    private String profileURL = "";
    /**
     * False until isFormValidated() runs. While it is false, every error getter returns "", so a
     * fresh form shows no errors.
     */
    private boolean displayError;

    public SignUpData(Context context) {
        this.context = context;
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
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * Also refreshes the confirmation's error, which compares against the password.
     */
    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
        notifyPropertyChanged(BR.confirmPasswordError);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }

    @Bindable
    public String getProfileURL() {
        return profileURL;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
        notifyPropertyChanged(BR.profileURL);
    }

    @Bindable
    public String getNameError() {
        // The check trims, so a name of only spaces counts as missing; the stored name keeps its
        // spaces.
        if (displayError && name.trim().isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.your_name), context.getString(StringResources.error_is_required));
        }
        return "";
    }

    @Bindable
    public String getEmailError() {
        if (!displayError) {
            return "";
        }
        if (email.trim().isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.email), context.getString(StringResources.error_is_required));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return context.getString(StringResources.error_enter_valid_email);
        }
        return "";
    }

    @Bindable
    public String getPasswordError() {
        if (!displayError) {
            return "";
        }
        if (password.isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.password), context.getString(StringResources.error_is_required));
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            // The minimum is passed as the format argument of the message text.
            return context.getString(StringResources.error_password_length_x, MIN_PASSWORD_LENGTH);
        }
        return "";
    }

    @Bindable
    public String getConfirmPasswordError() {
        // The comparison is exact, spaces included. Two empty values also match, which leaves an
        // empty password to getPasswordError().
        if (displayError && !confirmPassword.equals(password)) {
            return context.getString(StringResources.error_password_not_match);
        }
        return "";
    }

    /**
     * The shop URL is optional (only a new seller fills it in), so it has no error.
     */
    @Bindable
    public String getProfileURLError() {
        return "";
    }

    @Bindable
    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Turns the error display on and tells whether no field has an error.
     */
    public boolean isFormValidated() {
        // This must be set before the checks below, because with displayError false each getter
        // returns "" and the form would always pass. Nothing in this class sets it back to false.
        displayError = true;
        notifyPropertyChanged(BR.displayError);
        return getNameError().isEmpty() && getEmailError().isEmpty() && getPasswordError().isEmpty()
                && getConfirmPasswordError().isEmpty() && getProfileURLError().isEmpty();
    }
}
