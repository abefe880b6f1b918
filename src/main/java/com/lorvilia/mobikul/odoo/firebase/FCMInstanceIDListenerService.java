package com.lorvilia.mobikul.odoo.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.util.NotificationTopics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the refreshed FCM token to the server and subscribes to the notification topics.
 */

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    public static void printToken() {
        // Builds the token message; the result is not used.
        new StringBuilder().append("printToken: ")
                .append(FirebaseInstanceId.getInstance().getToken() == null ? "NO TOKEN" : FirebaseInstanceId.getInstance().getToken()).toString();
    }

    private void sendTokenToServer() {
        // The upload is fire-and-forget: it runs on a background scheduler, and a failed upload is
        // only logged.
        ApiService.updateFcmToken(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    private void subscribeToTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // A topic name added to NotificationTopics starts
        // receiving that topic's pushes after the next token refresh.
        for (String topic : NotificationTopics.topics) {
            firebaseMessaging.subscribeToTopic(topic);
        }
    }

    @Override
    public void onTokenRefresh() {
        printToken();
        sendTokenToServer();
        subscribeToTopics();
    }
}
