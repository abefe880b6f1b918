/*
 * Handles the response of a delete-address request started from
 * AddressActionHandler.confirmDelete. It reaches the handler's context and callback through the
 * stored presenter.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.StringResources;

import io.reactivex.disposables.Disposable;

class DeleteAddressCallback extends ResponseSubscriber<BaseResponse> {
    /**
     * The confirmation dialog whose button started the request.
     */
    final SweetAlertDialog dialog;
    final AddressActionHandler presenter;

    DeleteAddressCallback(AddressActionHandler presenter, Context context, SweetAlertDialog dialog) {
        super(context);
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override public void onNext(BaseResponse response) {
        super.onNext(response);
        // Success shows a success dialog and then notifies the handler's callback. Failure shows
        // the server message in an error dialog and does not notify.
        if (response.isSuccess()) {
            DialogHelper.showSuccessDialog(presenter.context, presenter.context.getString(StringResources.message_deleted), response.getMessage());
            presenter.callback.onDeleted();
        } else {
            DialogHelper.showErrorDialog(presenter.context, presenter.context.getString(StringResources.error_something_went_wrong), response.getMessage());
        }
    }

    @Override public void onSubscribe(Disposable d) {
        // The confirmation dialog is dismissed as soon as the request is subscribed, and the
        // progress dialog opens in its place.
        dialog.dismiss();
        DialogHelper.showProgressDialog(presenter.context);
    }

    @Override public void onComplete() {

    }

    @Override public void onError(Throwable e) {
        super.onError(e);
    }
}
