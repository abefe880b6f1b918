package com.lorvilia.mobikul.odoo.customer;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.dialog.DefaultShippingAddressFragment;
import com.lorvilia.mobikul.odoo.fragment.AddressBookFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the default shipping address dialog. The context must be an AppCompatActivity because
 * fragments are looked up through its support fragment manager.
 */
public class DefaultShippingAddressPresenter {

    /**
     * The context is kept for the presenter's life and cast to AppCompatActivity in every method.
     * Any other Context throws ClassCastException.
     */
    private Context context;

    public DefaultShippingAddressPresenter(Context context) {
        this.context = context;
    }

    public void reloadFragment() {
        // The lookup uses the simple class name as the tag, so the dialog must have been shown
        // under that same tag. Otherwise nothing is reloaded.
        Fragment dialog = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(DefaultShippingAddressFragment.class.getSimpleName());
        // isAdded skips a dialog that is found by its tag but is not attached to the activity.
        if (dialog != null && dialog.isAdded()) {
            ((DefaultShippingAddressFragment) dialog).reload();
        }
    }

    /**
     * Closes the dialog without changing the default shipping address.
     */
    public void onCancelClick() {
        Fragment dialog = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(DefaultShippingAddressFragment.class.getSimpleName());
        if (dialog != null) {
            ((DefaultShippingAddressFragment) dialog).dismiss();
        }
    }

    public void applyDefaultShippingAddress() {
        Fragment dialog = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(DefaultShippingAddressFragment.class.getSimpleName());
        if (dialog != null && dialog.isAdded()) {
            final DefaultShippingAddressFragment shippingFragment = (DefaultShippingAddressFragment) dialog;
            RadioGroup rg = shippingFragment.binding.shippingRadioGroup;
            // If no radio button is checked, getCheckedRadioButtonId returns -1, findViewById
            // returns null, and nothing is sent.
            View radioButton = rg.findViewById(rg.getCheckedRadioButtonId());
            if (radioButton == null) {
                return;
            }
            // the last path segment of the checked button's tag is sent to the server
            String[] arr = radioButton.getTag().toString().split("/");

            // The trailing segment of the tag is what gets sent. For example, the tag
            // "address/7" sends "7". A tag with no slash is sent whole.
            ApiService.setDefaultShippingAddress(context, arr[arr.length - 1]).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        // The subscriber is built with the activity, not the dialog, so a
                        // BaseActivity holds the request and it outlives a dismissed dialog. The
                        // progress dialog opens only after the disposable is registered.
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            // super.onNext closes this dialog when the reply arrives.
                            DialogHelper.showProgressDialog(context);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            // The snackbar shows the server message whether or not the response
                            // reports success.
                            SnackbarHelper.make((Activity) context, baseResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // On completion the address book, if it is showing, reloads its
                            // addresses, because the default shipping address shows in the
                            // addresses it displays.
                            Fragment addressBookFragment = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(AddressBookFragment.class.getSimpleName());
                            if (addressBookFragment != null && addressBookFragment.isAdded()) {
                                ((AddressBookFragment) addressBookFragment).loadAddresses();
                            }
                            // The reload happens on completion only, so a failed request leaves
                            // the dialog as it was.
                            shippingFragment.reload();
                        }
                    });

        }
    }
}
