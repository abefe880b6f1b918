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

/**
 * Base class for the account info screen binding. It exposes the form views and holds the account
 * data and presenter set by the subclass.
 */
public abstract class AccountInfoBinding extends ViewDataBinding {

    public final SwitchCompat accountInfoRecieveNotificationSwitch;
    public final TextInputEditText accountInfoUsernameInput;
    public final TextView accountInfoUsernameLabel;
    public final TextView accountInfoEmailLabel;
    public final TextView accountInfoPhoneLabel;
    public final LinearLayoutCompat fieldsContainer;
    public final TextInputEditText accountInfoPhoneInput;
    public final NestedScrollView scrollView;
    public final TextInputEditText accountInfocurrentPasswordInput;

    /**
     * Set through the abstract setters. Both stay null until those setters are called.
     */
    protected AccountInforData accountInfo;
    protected AccountInfoPresenter presenter;

    public abstract void setAccountInfo(AccountInforData accountInfo);

    public abstract void setPresenter(AccountInfoPresenter presenter);

    /**
     * Returns the account data last passed to setAccountInfo, or null if it was never set.
     */
    public AccountInforData getAccountInfo() {
        return accountInfo;
    }

    /**
     * Stores each passed form view in its matching final field. The super call receives the count
     * of observable field slots.
     */
    protected AccountInfoBinding(Object bindingComponent, View view, int localFieldCount,
                                 SwitchCompat accountInfoRecieveNotificationSwitch,
                                 TextInputEditText accountInfoUsernameInput,
                                 TextView accountInfoUsernameLabel,
                                 TextView accountInfoEmailLabel,
                                 TextView accountInfoPhoneLabel,
                                 LinearLayoutCompat fieldsContainer,
                                 TextInputEditText accountInfoPhoneInput,
                                 NestedScrollView scrollView,
                                 TextInputEditText accountInfocurrentPasswordInput,
                                 CardView mismatchContainer) {
        super(bindingComponent, view, localFieldCount);
        this.accountInfoRecieveNotificationSwitch = accountInfoRecieveNotificationSwitch;
        this.accountInfoUsernameInput = accountInfoUsernameInput;
        this.accountInfoUsernameLabel = accountInfoUsernameLabel;
        this.accountInfoEmailLabel = accountInfoEmailLabel;
        this.accountInfoPhoneLabel = accountInfoPhoneLabel;
        this.fieldsContainer = fieldsContainer;
        this.accountInfoPhoneInput = accountInfoPhoneInput;
        this.scrollView = scrollView;
        this.accountInfocurrentPasswordInput = accountInfocurrentPasswordInput;
    }
}
