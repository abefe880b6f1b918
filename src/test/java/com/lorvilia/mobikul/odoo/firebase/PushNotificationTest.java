/*
 * Hands message intents built by hand to FCMMessageReceiverService and reads back the notification
 * it posts from Robolectric's shadow NotificationManager. A tap is simulated by taking the Intent
 * saved inside the content PendingIntent, which shows the screen and extras it would open. The
 * token tests start FCMInstanceIDListenerService. One then waits for the server to record the
 * token. The other stops the server first and traps any exception that reaches the test thread's
 * uncaught handler. Every push shares the fixed title and body that push() puts in, and each test
 * gets its own StoreServer.
 */
package com.lorvilia.mobikul.odoo.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

/**
 * J37 push notifications: a message handed to the messaging service shows a notification whose tap
 * opens the screen its type names; a new push token is sent to the server, and a failed send does
 * not crash the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aProductPushShowsTitleBodyAndPictureAndOpensTheProductPage() {
        // Type "product", id "21" and a picture url, posted under notification id 7 through the
        // four-argument push.
        Notification shown = push("product", "21", "Summer Dress", "http://127.0.0.1:8069/images/sale.png");
        assertEquals("Summer sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dresses up to 20% off", shown.extras.getString(Notification.EXTRA_TEXT));
        // Only presence is checked: the picture is in the extras, but its content is not compared.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));

        // The tapped intent builds a real ProductActivity. Its title text is polled until it
        // matches the name the push carried; contentEquals compares the CharSequence that getText
        // returns.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, tap(shown)).setup().get();
        AppDriver.idleUntil(() -> "Summer Dress".contentEquals(product.mBinding.titleText.getText()));
    }

    @Test
    public void aCategoryPushOpensThatCategorysList() {
        // With type "category" the null extra goes under "image", and only the category id "3"
        // matters for the tap.
        Intent opened = tap(push("category", "3", "Women", null));
        assertEquals(CatalogProductActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CatalogHelper.CatalogProductRequestType.GENERAL_CATEGORY, opened.getSerializableExtra("CATALOG_PRODUCT_REQ_TYPE"));
        assertEquals("3", opened.getStringExtra("CATEGORY_ID"));
    }

    @Test
    public void aCustomPushOpensTheDomainsList() {
        // With type "custom" the last argument is put under "domain", and the id is null.
        Intent opened = tap(push("custom", null, "Under 25", "[('list_price', '<', 25)]"));
        assertEquals(CatalogHelper.CatalogProductRequestType.SEARCH_DOMAIN, opened.getSerializableExtra("CATALOG_PRODUCT_REQ_TYPE"));
        // The domain string reaches the catalog screen unchanged.
        assertEquals("[('list_price', '<', 25)]", opened.getStringExtra("SEARCH_DOMAIM"));
    }

    @Test
    public void eachPushOpensItsOwnProductWhileTheOneBeforeIsStillShown() {
        // Notifications 7 and 8 are both posted, and each keeps its own content intent.
        Notification first = push("7", "product", "21", "Summer Dress", null);
        Notification second = push("8", "product", "11", "Linen Shirt", null);
        assertEquals("21", tap(first).getStringExtra("PRODUCT_ID"));
        assertEquals("11", tap(second).getStringExtra("PRODUCT_ID"));
        // A third push under id 8 replaces the second notification, and its tap opens product 22,
        // not 11.
        assertEquals("a push under the same id opens its own product", "22", tap(push("8", "product", "22", "Wool Scarf", null)).getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void aPushOfTypeNoneOpensNothing() {
        // push() still requires a posted notification; type "none" just gives it no content
        // intent, which is why tap() is not used here.
        assertNull(push("none", null, null, null).contentIntent);
    }

    @Test
    public void aNewTokenIsSentToTheServer() {
        // Started with no intent; startCommand gets flags 0 and start id 1.
        Robolectric.buildService(FCMInstanceIDListenerService.class).create().startCommand(0, 1);
        AppDriver.idleUntil(() -> server.fcmToken() != null);
        // The token sent to the server equals the one FirebaseInstanceId reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.fcmToken());
    }

    @Test
    public void aFailedTokenCallDoesNotCrashTheApp() {
        // A one-element array, so the lambda below can store the exception.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // With the server stopped, the token call the service makes cannot succeed.
        server.stop();
        Robolectric.buildService(FCMInstanceIDListenerService.class).create().startCommand(0, 1);
        // Waits two seconds of wall clock while idling, so the failed call has time to reach a
        // handler.
        long end = System.currentTimeMillis() + 2000;
        AppDriver.idleUntil(() -> System.currentTimeMillis() > end);
        // The saved handler is put back before the assertion, so a failing assertion still leaves
        // the thread as it was.
        Thread.currentThread().setUncaughtExceptionHandler(before);
        // Only exceptions that reach the test thread's uncaught handler are caught here; other
        // threads keep their own handlers.
        assertNull(crash[0]);
    }

    /**
     * Hands a message (title "Summer sale") to the messaging service as the push service does and
     * returns the notification it shows. The last value is the picture url, or for "custom" the domain.
     */
    private Notification push(String notificationId, String type, String id, String name, String extra) {
        // The gcm.notification.* extras carry title and body; the remaining extras are the data
        // fields the service reads.
        Intent message = new Intent();
        message.putExtra("gcm.notification.title", "Summer sale");
        message.putExtra("gcm.notification.body", "Dresses up to 20% off");
        message.putExtra("notificationId", notificationId);
        message.putExtra("type", type);
        message.putExtra("id", id);
        message.putExtra("name", name);
        // Example: push("custom", null, "Under 25", "[('list_price', '<', 25)]") stores the
        // domain, while other types store a picture url or null under "image".
        message.putExtra("custom".equals(type) ? "domain" : "image", extra);
        Robolectric.buildService(FCMMessageReceiverService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow looks notifications up by int id, so notificationId must be numeric; a null
        // or non-numeric id throws NumberFormatException.
        Notification shown = shadowOf(manager).getNotification(Integer.parseInt(notificationId));
        assertNotNull("no notification shown", shown);
        return shown;
    }

    /** The same, under notification id 7. */
    private Notification push(String type, String id, String name, String extra) {
        // Every test pushing once uses id 7.
        return push("7", type, id, name, extra);
    }

    /** Taps the notification: the activity intent its content intent starts. */
    private static Intent tap(Notification notification) {
        // getSavedIntent yields the Intent wrapped by the PendingIntent; a notification without a
        // content intent cannot be passed here.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
