/*
 * Each constructor posts one save to the activity's UI thread. The posted task builds a
 * HomePageStore on that activity and saves the given notifications response, home page response or
 * product. Creating an instance is the whole action. The save runs when the UI thread takes the
 * task, or at once if the constructor already runs on it.
 */
package com.lorvilia.mobikul.odoo.ui.threading;

import android.app.Activity;

import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;

public class UiDispatcher {

    public UiDispatcher(Activity activity, NotificationMessagesResponse response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new store is made for every save rather than shared between calls.
                HomePageStore store = new HomePageStore(activity);
                store.save(response);
            }
        });
    }

    public UiDispatcher(Activity activity, HomePageResponse homePageResponse) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomePageStore store = new HomePageStore(activity);
                store.save(homePageResponse);
            }
        });
    }

    public UiDispatcher(Activity activity, ProductData product) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomePageStore store = new HomePageStore(activity);
                store.save(product);
            }
        });
    }
}
