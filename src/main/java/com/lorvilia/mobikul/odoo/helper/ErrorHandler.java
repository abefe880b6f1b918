/*
 * Turns a failed request's Throwable into feedback on a BaseActivity. It first closes that
 * activity's progress dialog, then picks the output by exception type. An IOException with no
 * connected network gets a blocking error dialog. Every other case gets a long warning snackbar.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.Snackbar;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ErrorHandler {
    /**
     * Returns at once on a null activity. A non-null activity must be a BaseActivity, or the cast
     * below throws before any feedback is shown.
     */
    public static void handleError(Throwable throwable, Activity activity) {
        int message;
        if (activity == null) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        DialogHelper.dismissDialog(baseActivity.mSweetAlertDialog);
        throwable.printStackTrace();
        // SocketTimeoutException is a subclass of IOException, so this test must come before the
        // IOException branch; otherwise timeouts would go through the network check.
        if (throwable instanceof SocketTimeoutException) {
            message = StringResources.error_request_timeout;
        } else if (throwable instanceof IOException) {
            // This offline case is the only one that returns early and shows a dialog instead of
            // the snackbar.
            if (!isNetworkAvailable(activity)) {
                DialogHelper.showErrorDialog(activity, activity.getString(StringResources.error_network_unavailble), activity.getString(StringResources.error_no_network_cross_check_connection));
                return;
            }
            message = StringResources.error_request_timeout;
        } else {
            message = StringResources.error_request_failed;
        }
        SnackbarHelper.make(activity, activity.getString(message), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info counts as offline; otherwise the network's connected flag
        // decides.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()
                .isConnected();
    }
}
