package com.lorvilia.mobikul.odoo.model.customer.account;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

/**
 * The account information form, two-way bound to its screen: the customer's name (starting with the
 * stored one) and, when the password is being changed, the new password and its confirmation. The
 * name is required; a new password needs at least {@link #MIN_PASSWORD_LENGTH} characters and the
 * confirmation must match it. Errors show once a validation has been asked for. The class name keeps
 * the spelling the code uses ("Infor").
 */
public class AccountInforData extends BaseObservable {

    /**
     * The shortest new password accepted. The same number fills the length error text, so the rule
     * and the message always agree: with 6, "abc" is refused.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private final Context context;
    private String name;
    private boolean changePassword;
    private String newPassword = "";
    private String confirmNewPassword = "";
    private boolean displayError;

    public AccountInforData(Context context) {
        this.context = context;
        // The name field starts from the stored customer name, not blank, so validating without
        // editing passes when a name is stored.
        this.name = ConfigHelper.getCustomerName(context);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.nameGroup);
    }

    @Bindable
    public boolean isChangePassword() {
        return changePassword;
    }

    /**
     * Switching the password change off drops the passwords typed so far, so that only a password
     * change asked for is saved.
     */
    public void setChangePassword(boolean changePassword) {
        this.changePassword = changePassword;
        notifyPropertyChanged(BR.changePassword);
        if (!changePassword) {
            newPassword = "";
            confirmNewPassword = "";
            notifyPropertyChanged(BR.newPassword);
            notifyPropertyChanged(BR.confirmPassword);
        }
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Also refreshes the confirmation's error, which compares against the new password.
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(BR.newPassword);
        notifyPropertyChanged(BR.confirmNewPasswordError);
    }

    @Bindable
    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }

    @Bindable
    public String getNameError() {
        // Blank means null or whitespace only, so a name of "   " counts as missing.
        if (displayError && (name == null || name.trim().isEmpty())) {
            return String.format("%s %s", context.getString(StringResources.your_name), context.getString(StringResources.error_is_required));
        }
        return "";
    }

    @Bindable
    public String getNewPasswordError() {
        // While the password change is off, no password error shows, so the hidden fields never
        // block saving.
        if (!displayError || !changePassword) {
            return "";
        }
        // Emptiness is checked before length, so an empty field reports "required" rather than the
        // length error.
        if (newPassword.isEmpty()) {
            return String.format("%s %s", context.getString(StringResources.new_password), context.getString(StringResources.error_is_required));
        }
        if (newPassword.length() < MIN_PASSWORD_LENGTH) {
            return context.getString(StringResources.error_password_length_x, MIN_PASSWORD_LENGTH);
        }
        return "";
    }

    @Bindable
    public String getConfirmNewPasswordError() {
        // The comparison is exact, with no trimming: "secret1" and "secret1 " do not match. Two
        // empty fields do match, but the new-password check still reports them.
        if (displayError && changePassword && !confirmNewPassword.equals(newPassword)) {
            return context.getString(StringResources.error_password_not_match);
        }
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
        // Nothing in this class sets displayError back to false. Once a validation has been asked
        // for, the errors follow every later edit.
        displayError = true;
        notifyPropertyChanged(BR.errors);
        return getNameError().isEmpty() && getNewPasswordError().isEmpty() && getConfirmNewPasswordError().isEmpty();
    }

    /**
     * The deactivation kind sent for a temporary deactivation. The name keeps the spelling the code
     * uses.
     */
    public String getTemorary() {
        // A fixed value sent as is, not a translated text.
        return "temporary";
    }

    /**
     * The deactivation kind sent for a permanent deactivation.
     */
    public String getPermanent() {
        return "permanent";
    }
}
