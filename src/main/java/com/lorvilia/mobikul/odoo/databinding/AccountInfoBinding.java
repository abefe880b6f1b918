/*
 * Base class for a data binding over an account-info screen. It holds the views its subclass
 * binds: the password switch and inputs, the download texts, the field container and the scroll
 * view. It also holds two bound variables, the account data and a presenter. A subclass implements
 * both setters and fills the protected fields. Callers reach the views through the public final
 * fields and read the data back through getAccountInfo.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.customer.AccountInfoPresenter;
import com.lorvilia.mobikul.odoo.model.customer.account.AccountInforData;

public abstract class AccountInfoBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the argument the subclass passes,
     * so a field is null only if that argument was null.
     */
    public final SwitchCompat changePasswordSwitch;
    public final TextInputEditText confirmNewPasswordInput;
    public final TextView downloadDataText;
    public final TextView downloadRequestText;
    public final TextView downloadStatusText;
    public final LinearLayoutCompat fieldsContainer;
    public final TextInputEditText nameInput;
    public final NestedScrollView scrollView;
    public final TextInputEditText newPasswordInput;

    /**
     * Set only by the subclass setters; getAccountInfo returns whatever setAccountInfo last
     * stored, or null before the first call.
     */
    protected AccountInforData accountInfo;
    protected AccountInfoPresenter presenter;

    public abstract void setAccountInfo(AccountInforData accountInfo);

    public abstract void setPresenter(AccountInfoPresenter presenter);

    public AccountInforData getAccountInfo() {
        return accountInfo;
    }

    /**
     * bindingComponent, view and localFieldCount go straight to ViewDataBinding, where
     * localFieldCount is the number of observable variables the subclass registers. Several view
     * arguments share a type, so a swapped argument still compiles.
     */
    protected AccountInfoBinding(Object bindingComponent, View view, int localFieldCount,
                                 SwitchCompat changePasswordSwitch,
                                 TextInputEditText confirmNewPasswordInput,
                                 TextView downloadDataText,
                                 TextView downloadRequestText,
                                 TextView downloadStatusText,
                                 LinearLayoutCompat fieldsContainer,
                                 TextInputEditText nameInput,
                                 NestedScrollView scrollView,
                                 TextInputEditText newPasswordInput,
                                 CardView saveButtonCard) {
        super(bindingComponent, view, localFieldCount);
        this.changePasswordSwitch = changePasswordSwitch;
        this.confirmNewPasswordInput = confirmNewPasswordInput;
        this.downloadDataText = downloadDataText;
        this.downloadRequestText = downloadRequestText;
        this.downloadStatusText = downloadStatusText;
        this.fieldsContainer = fieldsContainer;
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        this.newPasswordInput = newPasswordInput;
    }
}
