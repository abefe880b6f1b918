package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;

/**
 * Shows the app's dialogs: the progress dialog of a running request (kept in the screen's
 * BaseActivity.mSweetAlertDialog, so that the answer or the error can close it), and the
 * success and error messages.
 */
public class DialogHelper {

    /**
     * Shows a progress dialog in place of the screen's current dialog.
     */
    public static void showProgressDialog(Context context) {
        // Not cancelable: the back key cannot close it, so only the answer or the error (through
        // hideProgress) takes it away.
        SweetAlertDialog progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        if (context instanceof BaseActivity) {
            // The old dialog is closed before the field is overwritten. Once the field points
            // elsewhere, nothing could close the old one.
            dismissDialog(((BaseActivity) context).mSweetAlertDialog);
            ((BaseActivity) context).mSweetAlertDialog = progressDialog;
        }
        progressDialog.show();
    }

    /**
     * Closes the screen's current dialog (the progress dialog while a request runs).
     */
    public static void hideProgress(Context context) {
        // Outside a BaseActivity no dialog is kept, so there is nothing to close.
        if (context instanceof BaseActivity) {
            dismissDialog(((BaseActivity) context).mSweetAlertDialog);
        }
    }

    public static void dismissDialog(SweetAlertDialog dialog) {
        // A null or already closed dialog is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public static void showErrorDialog(Context context, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setContentText(message)
                .show();
    }

    public static void showSuccessDialog(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public static void showSuccessDialog(Context context, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setContentText(message)
                .show();
    }
}
