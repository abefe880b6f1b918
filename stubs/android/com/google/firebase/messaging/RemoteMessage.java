/* Stand-in for Firebase's RemoteMessage: built from a Bundle of strings; the keys
 * "gcm.notification.title" and "gcm.notification.body" make its notification part, every other
 * key goes into its data. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            // Only keys starting "gcm.notification." are kept out of the data here, unlike
            // Firebase, whose getData also drops "from", "google." and other "gcm." keys.
            if (!key.startsWith(NOTIFICATION)) {
                data.put(key, bundle.getString(key));
            }
        }
        String title = bundle.getString(NOTIFICATION + "title");
        String body = bundle.getString(NOTIFICATION + "body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
