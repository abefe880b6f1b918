/*
 * Logs three Firebase Analytics events (app open, login and begin checkout) through static methods
 * that share one FirebaseAnalytics instance. The instance is fetched lazily by whichever method
 * runs first, using that call's context, and every later call reuses it.
 */
package com.lorvilia.mobikul.odoo.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    private static FirebaseAnalytics analytics;

    public static void logAppOpen(Context context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN,null);
    }

    public static void logLogin(Context context, String customerId, String login) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        // customerId must be a decimal integer string; anything else throws NumberFormatException to
        // the caller.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, Integer.parseInt(customerId));
        // The parsed id goes under ITEM_ID and the raw login string under ITEM_NAME, so a
        // customerId of "42" logs ITEM_ID 42.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, login);
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void logBeginCheckout(Context context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT,null);
    }

}
