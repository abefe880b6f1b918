/*
 * Tests seller reviews on the marketplace seller profile: the review list with helpful and
 * not-helpful votes, the empty-list message, writing a review with the form's validation, and the
 * sign-in prompt for a guest. Each test starts a StoreServer and the home activity, opens a
 * product, follows its seller card to SellerProfileActivity, and then opens the reviews list or
 * the review form. openProfile sets the shared profile field and every other helper reads it, so
 * openProfile must run first. Fragments are looked up by their simple class name as tag and count
 * only while they are visible.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.marketplace.odoo.activity.SellerProfileActivity;
import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerReviewFormFragment;
import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerReviewsFragment;
import com.lorvilia.mobikul.odoo.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import storeserver.StoreServer;

/** J41 a seller's reviews with their helpful votes, J42 writing a seller review (its form's errors, a guest asked to sign in). */
@RunWith(RobolectricTestRunner.class)
public class SellerReviewTest {
    private StoreServer server;
    private HomeActivity home;
    /**
     * Built by openProfile from the intent the product page started, since Robolectric records
     * that start without launching anything.
     */
    private SellerProfileActivity profile;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Votes helpful on one review and not helpful on another, waiting for each toast. It then goes
     * back and opens the list again, so the new counts come from a fresh list, and each count has
     * gone from 0 to 1.
     */
    @Test
    public void helpfulAndNotHelpfulVotesCountOnTheServerAndShowAfterReload() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        openProfile("Ceramic Mug", "Maple Kitchenware");
        View reviews = openReviews();
        // One review already has a helpful vote, so "Helpful (1)" must show before any tap.
        assertTrue(AppDriver.visibleTexts(reviews).containsAll(List.of("Quick and careful", "Friendly seller", "Helpful (1)")));

        AppDriver.viewWithText(reviewRow(reviews, "Quick and careful"), "Helpful (0)").performClick();
        AppDriver.idleUntil(() -> "You found this review helpful.".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.viewWithText(reviewRow(reviews, "Friendly seller"), "Not helpful (0)").performClick();
        AppDriver.idleUntil(() -> "You found this review unhelpful.".equals(ShadowToast.getTextOfLatestToast()));

        // Back leaves the list, so openReviews taps the Reviews row again and the counts that
        // follow come from the list it opens.
        profile.onBackPressed();
        View reloaded = openReviews();
        assertTrue(AppDriver.visibleTexts(reviewRow(reloaded, "Quick and careful")).contains("Helpful (1)"));
        assertTrue(AppDriver.visibleTexts(reviewRow(reloaded, "Friendly seller")).contains("Not helpful (1)"));
    }

    /**
     * With no reviews there is no list text to wait for, so this test taps the Reviews row itself
     * and waits for the message anywhere on the screen.
     */
    @Test
    public void sellerWithNoReviewsShowsTheMessage() {
        openProfile("Wireless Earbuds", "Volt Gadgets");
        ((View) AppDriver.viewWithText(profile.getWindow().getDecorView(), "Reviews").getParent()).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.getWindow().getDecorView()).contains("The seller has no reviews yet"));
    }

    /**
     * After the thank-you dialog, the new title and its author line must show in the reviews list
     * opened afterwards.
     */
    @Test
    public void signedInCustomerWritesASellerReviewAndFindsItInTheList() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        openProfile("Ceramic Mug", "Maple Kitchenware");
        View form = openForm();

        AppDriver.firstOf(form, RatingBar.class).setRating(4);
        type(form, "Title", "Lovely mugs");
        type(form, "Description", "Well made and sent fast.");
        AppDriver.viewWithText(form, "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Thank you! Your review has been added."));

        assertTrue(AppDriver.visibleTexts(openReviews()).containsAll(List.of("Lovely mugs", "By Dana Demo")));
    }

    /**
     * A missing rating gives a toast at once, and a rating with an empty title gives inline
     * errors. Zero calls to the seller's review endpoint show that neither attempt was sent.
     */
    @Test
    public void reviewFormSaysWhatIsMissing() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        openProfile("Ceramic Mug", "Maple Kitchenware");
        View form = openForm();

        type(form, "Title", "Lovely mugs");
        type(form, "Description", "Well made.");
        AppDriver.viewWithText(form, "Add review").performClick();
        assertEquals("Please add your rating", ShadowToast.getTextOfLatestToast());

        AppDriver.firstOf(form, RatingBar.class).setRating(4);
        // The title field is found by the text typed into it before, then cleared.
        type(form, "Lovely mugs", "");
        AppDriver.viewWithText(form, "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.getWindow().getDecorView())
                .containsAll(List.of("Title is required", "Please enter the required details")));
        assertEquals(0, server.requests("/api/marketplace/seller/1/review"));
    }

    /**
     * A guest taps the add-review button found by content description beside the list, and the
     * profile must show the sign-in message.
     */
    @Test
    public void guestIsAskedToSignInToWriteAReview() {
        openProfile("Ceramic Mug", "Maple Kitchenware");
        View reviews = openReviews();
        ArrayList<View> found = new ArrayList<>();
        ((View) reviews.getParent()).findViewsWithText(found, "Add review", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.getWindow().getDecorView()).contains("Please sign in to write a review"));
    }

    /** Opens the product from its home card, then its seller's profile from the seller card, once the profile is shown. */
    private void openProfile(String product, String seller) {
        ProductActivity page = AppDriver.openProduct(home, product);
        AppDriver.viewWithText(page.getWindow().getDecorView(), seller).performClick();
        // The recorded intent is taken through the activity's lifecycle here. The wait for the
        // seller's name means later lookups find a loaded profile.
        profile = Robolectric.buildActivity(SellerProfileActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile.getWindow().getDecorView()).contains(seller));
    }

    /** Taps the profile's reviews row and returns the list once its reviews are shown. */
    private View openReviews() {
        ((View) AppDriver.viewWithText(profile.getWindow().getDecorView(), "Reviews").getParent()).performClick();
        // Requires both a visible fragment and some text in it, so a list that is still loading is
        // never returned.
        AppDriver.idleUntil(() -> fragmentView(SellerReviewsFragment.class) != null
                && !AppDriver.visibleTexts(fragmentView(SellerReviewsFragment.class)).isEmpty());
        return fragmentView(SellerReviewsFragment.class);
    }

    /** Taps the profile's add-review button and returns the form it opens. */
    private View openForm() {
        AppDriver.viewWithText(profile.getWindow().getDecorView(), "Add review").performClick();
        AppDriver.idleUntil(() -> fragmentView(SellerReviewFormFragment.class) != null);
        return fragmentView(SellerReviewFormFragment.class);
    }

    private View fragmentView(Class<?> type) {
        android.support.v4.app.Fragment fragment = profile.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Hidden fragments count as absent, so a fragment left in the manager but no longer shown
        // is not returned.
        return fragment == null || !fragment.isVisible() ? null : fragment.getView();
    }

    /** The row of the review list that shows the title. */
    private static View reviewRow(View reviews, String title) {
        // The title's parent is taken as the row, which must hold that review's vote buttons.
        return (View) AppDriver.viewWithText(reviews, title).getParent();
    }

    private static void type(View form, String hintOrText, String text) {
        AppDriver.<TextView>viewWithText(form, hintOrText).setText(text);
    }
}
