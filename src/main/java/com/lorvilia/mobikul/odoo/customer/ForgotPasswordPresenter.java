/*
 * Sends a password reset request for the username held in forgotPasswordData and reports the
 * result. submitForgotPassword first checks for an empty username. It then shows a progress dialog
 * itself before subscribing, and hides it again in both onNext and onError. A successful reply
 * shows a success alert and closes the dialog passed in. A failed reply shows a warning snackbar
 * and leaves that dialog open, so the user can try again.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.Snackbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.customer.ResetPasswordResponse;
import com.lorvilia.mobikul.odoo.model.customer.signin.SignInForgetPasswordData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordPresenter {

    private final Context context;
    private final Dialog dialog;
    /**
     * Read at submit time, so a username entered after construction is the one sent.
     */
    private SignInForgetPasswordData forgotPasswordData;

    public ForgotPasswordPresenter(Context context, Dialog dialog, SignInForgetPasswordData forgotPasswordData) {
        this.context = context;
        this.dialog = dialog;
        this.forgotPasswordData = forgotPasswordData;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void submitForgotPassword() {
        ActivityHelper.hideKeyboard(context);
        // Only a zero-length username is refused here; one made of spaces is not trimmed and goes
        // on to the server.
        if (forgotPasswordData.getUsername().isEmpty()) {
            SnackbarHelper.make((Activity) context, "Enter username or email address.", Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
        } else {
            // The progress dialog is opened before subscribing rather than in onSubscribe, and
            // both reply callbacks close it.
            DialogHelper.showProgressDialog(context);
            ApiService.resetPassword(context, forgotPasswordData.getUsername())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<ResetPasswordResponse>(context) {
                        @Override
                        public void onNext(ResetPasswordResponse resetPasswordResponse) {
                            super.onNext(resetPasswordResponse);
                            if (resetPasswordResponse.isSuccess()) {
                                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                alertDialog.setTitleText(context.getString(StringResources.link_to_resend_login_password_send));
                                alertDialog.setContentText(resetPasswordResponse.getMessage());
                                alertDialog.show();
                                dismissDialog();
                            } else {
                                SnackbarHelper.make((Activity) context, resetPasswordResponse.getMessage(), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                            }

                            // Runs after either branch, so the progress dialog closes whether the
                            // reset succeeded or not.
                            DialogHelper.hideProgress(context);
                        }

                        @Override
                        public void onComplete() {

                        }

                        // Errors pass to ResponseSubscriber first, then the progress dialog opened
                        // in submitForgotPassword is closed, since onNext will not run after an
                        // error.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DialogHelper.hideProgress(context);
                        }
                    });
        }
    }
}
