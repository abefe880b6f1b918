/*
 * Drives the account tab against a fresh StoreServer for a signed-in customer or seller. It checks
 * which screen each row starts, changing the profile picture from the gallery or the camera,
 * editing the account info form, and logging out. The helpers take the intent home queued and
 * build the next activity from it, or hand a result back for picker intents. The home field is set
 * by openAccountTab and read by accountFragment, chooserDialog and chooseSource, so every test
 * opens the tab first. Picture tests end by fetching the upload over HTTP and comparing its bytes
 * or size.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerDashBoardActivity;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerProfileActivity;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.dialog.ImageChooserDialog;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.CustomerHelper.CustomerFragType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import storeserver.StoreServer;

/**
 * J22 the account tab, J23 changing the profile picture (gallery and camera), J29 editing the
 * account info and J33 logging out, against the store server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StoreServer server;
    private Application app;
    /**
     * Set by openAccountTab and set again after a logout, when the app restarts at home.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // A fresh image loader: picture loads left unfinished by earlier tests would stand in for this one's.
        Glide.tearDown();
        server = StoreServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountTabGreetsTheCustomerWithPictureAndEachRowOpensItsScreen() {
        View account = openAccountTab("demo@example.com", "demo1234");
        assertTrue(AppDriver.visibleTexts(account).contains("Hello, Dana Demo"));
        // The tab is only complete once the app has requested the customer's picture from the
        // server.
        AppDriver.idleUntil(() -> server.requests("/images/customer-dana.png") > 0);

        // Each row starts CustomerBaseActivity with its own fragment type; assertRowOpens pops one
        // queued intent per row.
        assertRowOpens(account, "My orders", CustomerFragType.TYPE_ORDER_LIST);
        assertRowOpens(account, "Account info", CustomerFragType.TYPE_ACCOUNT_INFO);
        assertRowOpens(account, "Wishlist", CustomerFragType.TYPE_WISHLIST);
        assertRowOpens(account, "Address book", CustomerFragType.TYPE_ADDRESS_BOOK);
        assertTrue(AppDriver.viewWithText(account, "Log out").isShown());
    }

    @Test
    public void sellerRowsOpenTheSellersScreens() {
        View account = openAccountTab("mia@maple.example.com", "maple1234");
        AppDriver.viewWithText(account, "Seller dashboard").performClick();
        assertEquals(SellerDashBoardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.viewWithText(account, "Seller profile").performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(SellerProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the seller's id as a string extra.
        assertEquals("1", profile.getStringExtra("seller_id"));
    }

    @Test
    public void pictureFromTheGalleryIsSavedOnTheServerAndShown() throws IOException {
        View account = openAccountTab("demo@example.com", "demo1234");
        // The gallery's picture: one in the device's media store.
        ContentValues values = new ContentValues();
        // Only a display name is inserted. The row's DATA column, read next, gives the file path
        // the app will open, and the test writes a real 20x10 PNG at that path.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File picture;
        try (Cursor row = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            picture = new File(row.getString(0));
        }
        // The path's directory may not exist yet, so it is created before the file is written.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The result carries the content URI as its data, as a gallery pick returns it.
        chooseSource(account, "Choose from gallery", new Intent().setData(picked));

        String url = shownPicture();
        // The bytes served at the shown address equal the file written, so the upload kept the
        // picture as it was.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(url));
    }

    @Test
    public void galleryPictureTheMediaStoreHasNoRowForShowsItsMessageAndNothingIsSent() {
        View account = openAccountTab("demo@example.com", "demo1234");

        // The URI names an id the media store has no row for, so the app cannot resolve a file
        // from it.
        chooseSource(account, "Choose from gallery", new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)));

        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home.getWindow().getDecorView()).contains("Could not change the profile picture."));
        // No save request reaches the server.
        assertEquals(0, server.requests("/api/account/save"));
    }

    @Test
    public void photoFromTheCameraIsSavedOnTheServerAndShown() throws IOException {
        View account = openAccountTab("demo@example.com", "demo1234");
        Bitmap thumbnail = Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888);

        // The camera's result carries only a thumbnail bitmap under the "data" extra.
        chooseSource(account, "Take a photo", new Intent().putExtra("data", thumbnail));

        byte[] sent = fetch(shownPicture());
        Bitmap saved = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The decoded upload keeps the thumbnail's 12x9 size.
        assertEquals(12, saved.getWidth());
        assertEquals(9, saved.getHeight());
    }

    @Test
    public void editedNameAndPasswordAreSavedAndTheNewPasswordSignsIn() {
        View form = openAccountInfo();
        // The name field is found by its current text.
        AppDriver.<TextView>viewWithText(form, "Dana Demo").setText("Dana Rivers");
        changePassword(form, "rivers99", "rivers99");
        AppDriver.viewWithText(form, "Save").performClick();
        // The new password is checked on the server first, then the new name is checked against
        // it.
        AppDriver.idleUntil(() -> server.customer("demo@example.com").get("password").getAsString().equals("rivers99"));
        assertEquals("Dana Rivers", server.customer("demo@example.com").get("name").getAsString());

        // Logging out and signing in again with the new password proves the server accepted it.
        logOut();
        home = AppDriver.startAtHome();
        AppDriver.signIn(home, "demo@example.com", "rivers99");
        assertTrue(ConfigHelper.isLoggedIn(app));
        assertEquals("Dana Rivers", ConfigHelper.getCustomerName(app));
    }

    @Test
    public void emptyNameShowsItsMessageAndNothingIsSent() {
        View form = openAccountInfo();
        AppDriver.<TextView>viewWithText(form, "Dana Demo").setText("");
        AppDriver.viewWithText(form, "Save").performClick();
        // Validation stops the save before any request, so the save path's count stays at 0.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("Your name is required"));
        assertEquals(0, server.requests("/api/account/save"));
    }

    @Test
    public void mismatchedConfirmationShowsItsMessageAndNothingIsSent() {
        View form = openAccountInfo();
        changePassword(form, "rivers99", "rivers98");
        AppDriver.viewWithText(form, "Save").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("The passwords do not match"));
        assertEquals(0, server.requests("/api/account/save"));
        // The stored password keeps its seeded value.
        assertEquals("demo1234", server.customer("demo@example.com").get("password").getAsString());
    }

    @Test
    public void logOutRowSignsOutAndTheAccountTabReadsSignIn() {
        openAccountTab("demo@example.com", "demo1234");
        logOut();
        // Exactly one logout request is sent.
        assertEquals(1, server.requests("/api/logout"));
        // The stored customer name is cleared to empty.
        assertEquals("", ConfigHelper.getCustomerName(app));
        // A fresh start shows the bottom bar's Sign in entry again.
        assertTrue(AppDriver.visibleTexts(AppDriver.startAtHome().binding.bottomBar).contains("Sign in"));
    }

    /** Starts the app, signs in through the account tab's form and shows the account tab. */
    private View openAccountTab(String email, String password) {
        home = AppDriver.startAtHome();
        AppDriver.signIn(home, email, password);
        // Selects home and then account so the account tab is shown after sign-in.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        // The fragment is found by its simple class name used as its tag, and is usable once its
        // view exists.
        AppDriver.idleUntil(() -> accountFragment() != null && accountFragment().getView() != null);
        return accountFragment().getView();
    }

    private AccountFragment accountFragment() {
        return (AccountFragment) home.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName());
    }

    private void assertRowOpens(View account, String row, CustomerFragType screen) {
        AppDriver.viewWithText(account, row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerBaseActivity.class.getName(), intent.getComponent().getClassName());
        // The row's fragment type travels as a serializable extra under CUSTOMER_FRAG_TYPE.
        assertEquals(screen, intent.getSerializableExtra("CUSTOMER_FRAG_TYPE"));
    }

    /** The customer's account info form, opened from the account tab's row. */
    private View openAccountInfo() {
        AppDriver.viewWithText(openAccountTab("demo@example.com", "demo1234"), "Account info").performClick();
        Activity screen = Robolectric.buildActivity(CustomerBaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The form sits in the screen's container, which is what the callers search.
        View form = screen.findViewById(ViewIds.container);
        // The form is ready once the customer's name has loaded into it.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("Dana Demo"));
        return form;
    }

    private static void changePassword(View form, String newPassword, String confirmation) {
        AppDriver.viewWithText(form, "Change password").performClick();
        // Runs the looper once, so the two password fields shown by the tap can be found.
        AppDriver.idleUntil(() -> true);
        AppDriver.<TextView>viewWithText(form, "New password").setText(newPassword);
        AppDriver.<TextView>viewWithText(form, "Confirm password").setText(confirmation);
    }

    /** Taps the log-out row of the account tab and waits until the app is back at the splash. */
    private void logOut() {
        // Reopens the account tab so the Log out row is on screen.
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_home).performClick();
        home.binding.bottomBar.getTabWithId(ViewIds.navigation_account).performClick();
        AppDriver.idleUntil(() -> accountFragment() != null && accountFragment().getView() != null);
        AppDriver.viewWithText(accountFragment().getView(), "Log out").performClick();
        AppDriver.idleUntil(() -> !ConfigHelper.isLoggedIn(app));
        // Logout restarts the app at the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The app starts anew from the splash: the screens started before are gone.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Taps the picture, then the large picture of the chooser, picks the source and hands its
     * result (with both permissions granted) back to the app.
     */
    private void chooseSource(View account, String source, Intent result) {
        // Both permissions are granted first, so choosing a source goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the picture opens an ImageChooserDialog, which is a framework fragment, so
        // chooserDialog looks it up through getFragmentManager.
        accountFragment().binding.imageView.performClick();
        AppDriver.idleUntil(() -> chooserDialog() != null && chooserDialog().getView() != null);
        ((ViewGroup) ((ViewGroup) chooserDialog().getView()).getChildAt(0)).getChildAt(0).performClick();
        AlertDialog sources = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(sources).getItems();
        // The item is matched by its label and clicked by its index.
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(source)) {
                shadowOf(sources).clickOnItem(i);
            }
        }
        // The chooser is gone once the source is picked, and the picker's intent is then queued on
        // home.
        AppDriver.idleUntil(() -> chooserDialog() == null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // A camera pick starts ACTION_IMAGE_CAPTURE, and a gallery pick starts ACTION_CHOOSER.
        assertEquals(source.equals("Take a photo") ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_CHOOSER, started.intent.getAction());
        // The prepared intent is handed back as RESULT_OK, the way the picker would return it.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    private ImageChooserDialog chooserDialog() {
        // Returns the first ImageChooserDialog among home's framework fragments, or null once it
        // is dismissed.
        for (android.app.Fragment f : home.getFragmentManager().getFragments()) {
            if (f instanceof ImageChooserDialog) {
                return (ImageChooserDialog) f;
            }
        }
        return null;
    }

    /**
     * Waits until the server holds the new picture, the app keeps its address and has loaded it
     * from there; returns the address.
     */
    private String shownPicture() {
        // The seeded picture path is replaced by one under /images/uploads/ once the upload is
        // stored.
        AppDriver.idleUntil(() -> server.customer("demo@example.com").get("profileImage").getAsString().startsWith("/images/uploads/"));
        String path = server.customer("demo@example.com").get("profileImage").getAsString();
        // Waits until the app has fetched the new picture from the server.
        AppDriver.idleUntil(() -> server.requests(path) > 0);
        // The app keeps the full address: baseUrl plus the server path without its leading slash.
        // For example, a path of /images/uploads/a.png becomes baseUrl followed by
        // images/uploads/a.png.
        assertEquals(server.baseUrl() + path.substring(1), ConfigHelper.getCustomerImage(app));
        return ConfigHelper.getCustomerImage(app);
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
