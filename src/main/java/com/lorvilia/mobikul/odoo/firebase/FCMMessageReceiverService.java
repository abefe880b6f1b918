/*
 * Turns each incoming FCM message into a system notification. Title and body come from the
 * message's notification part. When the message also carries data, that data is read into
 * FcmAdvanceData: its type picks the screen a tap opens, its id names the notification, and its
 * image URL may add a big picture. Any exception thrown while building ends in the outer catch,
 * and then no notification is shown.
 */
package com.lorvilia.mobikul.odoo.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvilia.mobikul.odoo.ColorRes;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.MipmapIds;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;
import com.lorvilia.mobikul.odoo.model.notification.FcmAdvanceData;

import java.net.URL;
import java.util.Map;

/**
 * Builds notifications from incoming FCM messages.
 * <p> handle notification image + intent pass data
 */

public class FCMMessageReceiverService extends FirebaseMessagingService {

    /**
     * Lollipop (API 21) and later get the drawable ic_stat_ic_notification; older versions get the
     * launcher mipmap.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? DrawableRes.ic_stat_ic_notification : MipmapIds.ic_launcher;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            // Every notification uses the launcher bitmap as its large icon.
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                    MipmapIds.ic_launcher);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(getNotificationIcon())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setLargeIcon(largeIcon)
                            .setAutoCancel(true)
                            .setColor(ContextCompat.getColor(this, ColorRes.colorAccent))
                            .setSound(defaultSoundUri);

            // Stays 0 for messages with no data, so each such message replaces the previous
            // data-less notification shown under id 0.
            int notificationId = 0;
            final Map<String, String> data = remoteMessage.getData();

            if (data.size() > 0) {

                // Round-trips the string map through JSON so that Gson can map its keys onto
                // FcmAdvanceData's fields.
                final String fcmAdvanceDataString = ((new GsonBuilder()).create()).toJson(data);
                final FcmAdvanceData fcmAdvanceData = new Gson().fromJson(fcmAdvanceDataString, FcmAdvanceData.class);
                notificationId = fcmAdvanceData.getNotificationId();

                Intent resultIntent = null;

                // The types "none" and any unlisted type leave resultIntent null, so the
                // notification opens nothing when tapped. A null type makes the String switch
                // throw, which ends in the outer catch.
                switch (fcmAdvanceData.getType()) {
                    case "product":
                        // The product screen's class comes from the application object, which must
                        // be an AppConfig; otherwise the cast throws and no notification is shown.
                        resultIntent = new Intent(this, ((AppConfig) getApplication()).getProductActivityClass());
                        resultIntent.putExtra("PRODUCT_ID", fcmAdvanceData.getId());
                        resultIntent.putExtra("PRODUCT_NAME", fcmAdvanceData.getName());
                        break;
                    case "category":
                        resultIntent = new Intent(this, CatalogProductActivity.class);
                        resultIntent.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.GENERAL_CATEGORY);
                        resultIntent.putExtra("CATEGORY_ID", fcmAdvanceData.getId());
                        resultIntent.putExtra("CATEGORY_NAME", fcmAdvanceData.getName());
                        break;
                    // "custom" opens the catalog with a search domain taken from the data instead
                    // of a category id.
                    case "custom":
                        resultIntent = new Intent(this, CatalogProductActivity.class);
                        resultIntent.putExtra("SEARCH_DOMAIM", fcmAdvanceData.getDomain());
                        resultIntent.putExtra("CATEGORY_NAME", fcmAdvanceData.getName());
                        resultIntent.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.SEARCH_DOMAIN);
                        break;
                    case "none":
                        break;
                    default:
                }

                if (resultIntent != null) {
                    resultIntent.putExtra("CALLING_ACTIVITY", FCMMessageReceiverService.class.getSimpleName());
                    // If the target activity is already in the task, the activities above it are
                    // cleared and it is brought forward.
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The notification id is the request code, so each notification still showing
                    // keeps its own target; one shown again under its id gets the new target.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationId,
                            resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    // to set default click action
                    notificationBuilder.setContentIntent(resultPendingIntent);
                }


                // The picture is fetched only when the image field is a valid URL, and it is
                // downloaded from the resized URL. The download blocks until done, so it delays
                // the notification.
                if (URLUtil.isValidUrl(fcmAdvanceData.getImage())) {
                    try {

                        // To display "Expand" icon with Big Picture
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(BitmapFactory.decodeStream(new URL(fcmAdvanceData.getResizedImageUrl(this)).openStream()))
                        );
                    } catch (Exception e) {
                        // A failed download only logs; the notification is still shown, without
                        // the big picture.
                        Log.e("FCMMessageReceiverServi", "onMessageReceived: " + e.getMessage());
                        Log.e("FCMMessageReceiverServi", "onMessageReceived: " + fcmAdvanceData.getResizedImageUrl(this));
                    }
                }
            }


            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationId, notificationBuilder.build());
        } catch (Exception e) {
            // Errors are printed and swallowed, so a bad message never crashes the service.
            e.printStackTrace();
        }
    }
}
