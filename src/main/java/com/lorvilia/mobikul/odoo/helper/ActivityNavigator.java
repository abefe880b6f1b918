/*
 * Static helpers that start or end screens from a given Context: checkout, bag, home with or
 * without a home-page payload, and ending the sign-in screen with a success result. They keep no
 * state, and each call builds one Intent and starts or finishes an Activity straight away.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.activity.BagActivity;
import com.lorvilia.mobikul.odoo.activity.CheckoutActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.bag.BagStateHelper;
import com.lorvilia.mobikul.odoo.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;

public class ActivityNavigator {

    public static void navigateToCheckout(Context context) {
        // The analytics call runs before the launch, so each call is logged even if starting the
        // screen then fails.
        AnalyticsHelper.logBeginCheckout(context);
        context.startActivity(new Intent(context, CheckoutActivity.class));
    }

    public static void navigateToHome(Context context, HomePageResponse homePageResponse) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task. HomeActivity becomes its
        // only screen, so Back leaves the app instead of returning to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("HOME_PAGE_RESPONSE", homePageResponse);
        context.startActivity(intent);
    }

    public static void navigateToHomeCleared(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Ends the sign-in screen (started for a result) with RESULT_OK, so that the screen that
     * asked for the sign-in goes on. The result carries an empty Intent: HomeActivity reads
     * extras from it.
     */
    public static void finishLogin(Context context) {
        // The cast needs an Activity context; an application or service Context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    public static void navigateToBag(Context context) {
        // The reset runs first, before BagActivity is started.
        BagStateHelper.reset();
        context.startActivity(new Intent(context, BagActivity.class));
    }
}
