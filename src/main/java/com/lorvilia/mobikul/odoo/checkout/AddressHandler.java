package com.lorvilia.mobikul.odoo.checkout;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.widget.Spinner;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.customer.AddressActionHandler;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Actions of the checkout's address step on the address chosen in its spinner (id
 * shipping_address_spinner, entries in the order of the address list): edit, make it the default
 * shipping address, delete, and go on with it to the shipping step. The context must be the
 * checkout activity, which implements {@link CheckoutHandler}.
 */
public class AddressHandler {

    private final Context context;
    private final MyAddressesResponse addresses;

    /**
     * addresses must be the response the spinner was filled from, because the spinner position
     * indexes its list.
     */
    public AddressHandler(Context context, MyAddressesResponse addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * With nothing selected, the position is -1 (Spinner.INVALID_POSITION) and get throws.
     */
    private AddressData getSelectedAddress() {
        Spinner spinner = (Spinner) ((Activity) context).findViewById(ViewIds.shipping_address_spinner);
        return addresses.getAddresses().get(spinner.getSelectedItemPosition());
    }

    public void onClickEditAddress() {
        // After a delete the address step is shown again, so its spinner lists the addresses left.
        new AddressActionHandler(context, getSelectedAddress(), () -> ((CheckoutHandler) context).onStartStepClick()).openEditAddress();
    }

    /**
     * This only makes the address the default; the address step stays, showing the server's
     * message.
     */
    public void onClickSetDefault() {
        setShippingAddress(false);
    }

    public void onClickDelete() {
        new AddressActionHandler(context, getSelectedAddress(), () -> ((CheckoutHandler) context).onStartStepClick()).confirmDelete();
    }

    /**
     * This makes the address the shipping address and, on success, moves on to the shipping step.
     */
    public void onClickSave() {
        setShippingAddress(true);
    }

    /**
     * Sends the chosen address as the customer's shipping address (the last segment of its url is
     * its id); on success either shows the server's message or goes on to the shipping step.
     */
    private void setShippingAddress(final boolean continueToShipping) {
        // For example, a url ".../address/42" sends "42". Java's split drops trailing empty
        // strings, so a url ending in "/" still gives its last non-empty segment.
        String[] segments = getSelectedAddress().getUrl().split("/");
        ApiService.setDefaultShippingAddress(context, segments[segments.length - 1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The progress dialog is shown as the request starts.
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // A failure shows the server's message in both modes. A success shows it
                        // only when not continuing.
                        if (response.isSuccess() && continueToShipping) {
                            ((CheckoutHandler) context).onShippingStepClick();
                        } else {
                            SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
