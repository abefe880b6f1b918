/*
 * Validates a title and description form and sends both, trimmed, to the admin through
 * MarketplaceApi.askToAdmin. submit runs validateForm first, so no request goes out while either
 * field is blank. The request runs on an IO thread and its result is handled on the main thread. A
 * successful reply shows a success dialog and finishes the hosting activity; otherwise the server
 * message is shown in an error dialog.
 */
package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.content.Context;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.activity.AskToAdminActivity;
import com.lorvilia.mobikul.marketplace.odoo.binding.SearchableFormBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.model.request.AskToAdminRequest;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AskToAdminPresenter {

    private Context context;
    private SearchableFormBinding binding;

    public AskToAdminPresenter(Context context, SearchableFormBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * Checks the title before the description and stops at the first blank one, so only one field
     * carries an error at a time. Text holding only spaces counts as blank because it is trimmed
     * first.
     */
    private boolean validateForm() {
        if (binding.titleField.getText().toString().trim().isEmpty()) {
            binding.titleField.setError(String.format("%s %s", context.getString(R.string.title), context.getResources().getString(R.string.error_is_required)));
            return false;
        } else if (binding.descriptionField.getText().toString().trim().isEmpty()) {
            binding.descriptionField.setError(String.format("%s %s", context.getString(R.string.description), context.getResources().getString(R.string.error_is_required)));
            return false;
        }
        return true;
    }

    public void submit() {
        if (validateForm()) {
            MarketplaceApi
                    .askToAdmin(context, new AskToAdminRequest(
                            binding.titleField.getText().toString().trim(),
                            binding.descriptionField.getText().toString().trim()
                    ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onNext(BaseResponse askToAdminResponse) {
                            super.onNext(askToAdminResponse);
                            // Finishing casts the context to AskToAdminActivity, so this presenter
                            // must be built with that activity as its context, or a
                            // ClassCastException is thrown here.
                            if (askToAdminResponse.isSuccess()) {
                                DialogHelper.showSuccessDialog(context, context.getString(R.string.ask_to_admin), askToAdminResponse.getMessage());
                                ((AskToAdminActivity) context).finish();
                            } else {
                                DialogHelper.showErrorDialog(context, askToAdminResponse.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The progress dialog appears as soon as the request is subscribed,
                            // before any reply arrives.
                            DialogHelper.showProgressDialog(context);
                        }
                    });

        }
    }
}
