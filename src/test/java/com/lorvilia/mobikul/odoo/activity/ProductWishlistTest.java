/*
 * Checks the wishlist heart on the product page and on a home product card against a StoreServer
 * started fresh for each test. Each test taps a heart, waits until the demo customer's wishlist on
 * the server shows the change, then waits for the heart's icon to match. Icons are compared by the
 * drawable resource id they were created from, read through Robolectric's drawable shadow. A
 * guest's tap is also covered, where the server asks for sign-in and the heart must stay grey.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.DrawableRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import storeserver.StoreServer;

/** J13 the wishlist heart: on the product page for the chosen variant, and on a product card of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductWishlistTest {
    private StoreServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
        // The hearts take one tap a second, counted from the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void heartOnTheProductPageAddsTheChosenVariantAndRemovesIt() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        ProductActivity product = AppDriver.openProduct(home, "Linen Shirt");
        View page = product.getWindow().getDecorView();
        // The page's heart is reached through the activity's binding as menuButton rather than by
        // text.
        ImageButton heart = product.mBinding.menuButton;
        assertTrue(heart.isShown());
        // Grey is the state before any tap.
        assertIcon(DrawableRes.ic_vector_wishlist_grey_24dp, heart);

        // Picking the Medium variant decides which id the heart adds, and the test then expects
        // 102 on the server.
        AppDriver.viewWithText(page, "Medium").performClick();
        heart.performClick();
        AppDriver.idleUntil(() -> wishlist().contains(new JsonPrimitive("102")));
        assertIcon(DrawableRes.ic_vector_wishlist_red_24dp, heart);

        // Moves the clock on a second so that the second tap is not dropped by the
        // one-tap-a-second limit noted in the setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        heart.performClick();
        AppDriver.idleUntil(() -> !wishlist().contains(new JsonPrimitive("102")));
        assertIcon(DrawableRes.ic_vector_wishlist_grey_24dp, heart);
    }

    /**
     * On a home card, the heart of a product with variants adds 201 to the wishlist without the
     * product page being opened.
     */
    @Test
    public void heartOnAHomeCardOfAProductWithVariantsAddsIt() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        ImageButton heart = cardHeart("Summer Dress");
        assertTrue(heart.isShown());

        heart.performClick();
        AppDriver.idleUntil(() -> wishlist().contains(new JsonPrimitive("201")));
        assertIcon(DrawableRes.ic_vector_wishlist_red_24dp, heart);
    }

    /**
     * A guest's tap still sends exactly one add request. Once the server has answered by asking
     * for sign-in, the icon must still be the grey one.
     */
    @Test
    public void heartOfAGuestStaysGreyWhenTheServerAsksToSignIn() {
        ImageButton heart = cardHeart("Summer Dress");

        heart.performClick();
        // Waits for both the single request and the activity's dialog to be closed, so the icon is
        // read only after the reply has been handled.
        AppDriver.idleUntil(() -> server.requests("/api/wishlist/add") == 1 && !home.mSweetAlertDialog.isShowing());
        assertEquals(DrawableRes.ic_vector_wishlist_grey_24dp, iconOf(heart));
    }

    /** The heart in the corner of the home card that shows the name. */
    private ImageButton cardHeart(String name) {
        View card = (View) AppDriver.viewWithText(home.getWindow().getDecorView(), name).getParent();
        // Depends on the card layout: the first child of the card holds the heart as its second
        // child, and a layout change breaks these casts.
        return (ImageButton) ((ViewGroup) ((ViewGroup) card).getChildAt(0)).getChildAt(1);
    }

    private JsonArray wishlist() {
        // The server keeps wishlist ids as JSON strings, which is why the tests look for
        // JsonPrimitive("102") rather than a number.
        return server.customer("demo@example.com").getAsJsonArray("wishlist");
    }

    /** Waits for the app to handle the server's answer, then checks the heart's icon. */
    private static void assertIcon(int icon, ImageButton heart) {
        AppDriver.idleUntil(() -> iconOf(heart) == icon);
        assertEquals(icon, iconOf(heart));
    }

    private static int iconOf(ImageButton heart) {
        Drawable drawable = heart.getDrawable();
        // getCreatedFromResId gives the resource the drawable came from, so icons are compared by
        // resource id rather than by image.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
