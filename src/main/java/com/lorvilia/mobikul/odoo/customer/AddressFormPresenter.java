/*
 * Validates an address form and sends it to the server, creating a new address or updating the one
 * at addressUrl depending on addressType. The constructor builds a single ResponseSubscriber, and
 * saveAddress passes it to every request it sends. That subscriber shows a progress dialog on
 * subscribe. On a successful reply it pops the back stack and then either goes to checkout or
 * shows a success dialog; on a failed reply it shows an error dialog. refreshAddressView asks the
 * hosting location activity to resume location updates and re-check its settings. The context is
 * cast to AppCompatActivity, Activity and BaseLocationActivity, so it must be all of these.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.BaseLocationActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment.AddressType;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The type Address form presenter.
 */
public class AddressFormPresenter {

    /**
     * Server URL of the address being edited; AddressActionPresenter passes null for TYPE_NEW, the
     * one type where saveAddress does not read it.
     */
    private final String addressUrl;
    private final AddressType addressType;

    /**
     * The Context.
     */
    private final Context context;

    private final AddressFormResponse addressForm;

    /**
     * Built once in the constructor and reused by each save request.
     */
    private ResponseSubscriber<BaseResponse> responseObserver;

    /**
     * Instantiates a new Address form presenter.
     *
     * @param context the context
     */
    public AddressFormPresenter(final Context context, AddressFormResponse addressForm, String addressUrl, AddressType addressType) {
        this.context = context;
        this.addressForm = addressForm;
        this.addressUrl = addressUrl;
        this.addressType = addressType;

        responseObserver = new ResponseSubscriber<BaseResponse>(context) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                // The back stack is popped before the type-specific step, so the form screen is
                // left on both success paths.
                if (baseResponse.isSuccess()) {
                    ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
                    switch (addressType) {
                        // Only the checkout billing flow continues to checkout; every other type
                        // ends with the success dialog carrying the server's message.
                        case TYPE_BILLING_CHECKOUT:
                            ActivityNavigator.navigateToCheckout(context);
                            break;
                        default:
                            DialogHelper.showSuccessDialog(context, context.getString(StringResources.address_book), baseResponse.getMessage());
                            break;
                    }

                } else {
                    // On a failed reply the back stack is left alone, so the form stays open for
                    // correction.
                    DialogHelper.showErrorDialog(context, context.getString(StringResources.address_book), baseResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // All reply handling is in onNext, so completion needs nothing.
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                DialogHelper.showProgressDialog(context);
            }
        };
    }

    /**
     * Refresh address view.
     */
    public void refreshAddressView() {
        ((BaseLocationActivity) context).setRequestingLocationUpdates(true);
        ((BaseLocationActivity) context).checkLocationSettings();

    }

    /**
     * Save address.
     */
    public void saveAddress() {
        // The keyboard is hidden before validation, so it closes whether the form passes or the
        // warning snackbar is shown.
        ActivityHelper.hideKeyboard((Activity) context);
        if (addressForm.isFormValidated()) {
            Observable<BaseResponse> request;
            // All edit types update the address identified by addressUrl, and only TYPE_NEW creates
            // one. Any other type returns without sending a request or showing a message.
            switch (addressType) {
                case TYPE_ADDITIONAL:
                case TYPE_SHIPPING:
                case TYPE_BILLING:
                case TYPE_BILLING_CHECKOUT:
                    request = ApiService.updateAddress(context, addressUrl, addressForm.getNewAddressData());
                    break;
                case TYPE_NEW:
                    request = ApiService.addAddress(context, addressForm.getNewAddressData());
                    break;
                default:
                    return;
            }
            // The request runs on the IO scheduler and its callbacks run on the main thread, where
            // the dialogs and fragment manager calls in responseObserver must run.
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseObserver);

        } else
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_fill_req_field), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
    }
}
