/*
 * Reports whether the device has an active network that is connected.
 */
package com.lorvilia.mobikul.odoo.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * NetworkUtils: To check network availability
 *
 */

public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unavailable.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
