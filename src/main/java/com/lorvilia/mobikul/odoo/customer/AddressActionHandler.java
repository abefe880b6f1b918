/*
 * Acts on one saved address. confirmDelete asks for confirmation and then sends a delete request,
 * whose response DeleteAddressCallback handles. openEditAddress opens the address form to edit
 * this address. The callback and context fields are package-visible because DeleteAddressCallback
 * reads them to show dialogs and to report a finished deletion.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressActionHandler {
    /**
     * Notified through onDeleted after the server confirms a deletion.
     */
    final AddressCallback callback;
    final Context context;
    private AddressData address;

    public AddressActionHandler(Context context, AddressData address, AddressCallback addressCallback) {
        this.context = context;
        this.address = address;
        this.callback = addressCallback;
    }

    /**
     * The confirm listener starts the delete request and hands its own dialog to
     * DeleteAddressCallback, which dismisses it once the request is subscribed.
     */
    public void confirmDelete() {
        ((BaseActivity) context).mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getString(StringResources.msg_are_you_sure))
                .setContentText(context.getString(StringResources.msg_want_to_delete_this_address))
                .setConfirmText(context.getString(StringResources.message_yes_delete_it))
                .setCancelText(context.getString(android.R.string.no))
                .setConfirmClickListener(alertDialog -> ApiService.deleteAddress(context, address.getUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteAddressCallback(this, context, alertDialog)));
        ((BaseActivity) context).mSweetAlertDialog.showCancelButton(true);
        ((BaseActivity) context).mSweetAlertDialog.show();
    }

    public void openEditAddress() {
        // The address URL is passed to the form as text, together with the title for an additional
        // address and TYPE_ADDITIONAL. The form replaces the current fragment.
        FragmentHelper.replaceFragment(ViewIds.container, context, NewAddressFragment.newInstance(String.valueOf(address.getUrl()), context.getString(StringResources.additional_address), NewAddressFragment.AddressType.TYPE_ADDITIONAL), NewAddressFragment.class.getSimpleName(), true, false);
    }

    /**
     * Implemented by the owner of this handler. It is called once for each successful delete
     * response.
     */
    public interface AddressCallback {
        void onDeleted();
    }
}
