/*
 * Drives the product review screens in Robolectric against a StoreServer that each test starts
 * fresh. A test signs in where it needs to, opens a product and its review list or form through
 * the helpers, taps views, and then checks both the screen and the server's stored records. The
 * helpers share the product field. openReviews sets it (the guest test sets it directly), and
 * reviewList, reviewRow and openForm read it, so it must be set before they run. Views are found
 * by their visible text or content description rather than by id, and each asynchronous reply is
 * waited for with AppDriver.idleUntil before asserting.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.fragment.AddProductReviewFragment;
import com.lorvilia.mobikul.odoo.fragment.ProductReviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import storeserver.StoreServer;

/** J14 a product's reviews with their likes and dislikes, J15 writing a review (its form's errors, a guest sent to sign in). */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewTest {
    /**
     * Started before each test and stopped after it, so likes, dislikes and new reviews never
     * carry over from one test to the next.
     */
    private StoreServer server;
    private HomeActivity home;
    /**
     * Every fragment lookup in the helpers goes through this activity, so a null here breaks
     * reviewList, reviewRow and openForm.
     */
    private ProductActivity product;

    @Before
    public void startAtHome() throws Exception {
        server = StoreServer.start();
        home = AppDriver.startAtHome();
        // The review buttons take one tap a second, counted from the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Likes review 2 and then dislikes it, each time waiting first for the server record and then
     * for the count on the button. The final check shows that the dislike takes the like count
     * from 1 back to 0, so one customer's two votes on a review do not both stand.
     */
    @Test
    public void likeAndDislikeOfAReviewCountOnTheServerAndShowAfterReload() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        View reviews = openReviews("Linen Shirt");
        assertTrue(AppDriver.visibleTexts(reviews).containsAll(List.of("Cool and comfortable", "Runs a little large")));

        byDescription(reviewRow("Runs a little large"), "Like").performClick();
        // The click only starts a request, so the server's likes array is watched until it holds
        // one entry.
        AppDriver.idleUntil(() -> server.review(2).getAsJsonArray("likes").size() == 1);
        // The Like button's text is its count, and the button is looked up again inside the
        // condition so that a row redrawn after the vote is still found.
        AppDriver.idleUntil(() -> "1".contentEquals(((TextView) byDescription(reviewRow("Runs a little large"), "Like")).getText()));

        byDescription(reviewRow("Runs a little large"), "Dislike").performClick();
        AppDriver.idleUntil(() -> server.review(2).getAsJsonArray("dislikes").size() == 1);
        AppDriver.idleUntil(() -> "1".contentEquals(((TextView) byDescription(reviewRow("Runs a little large"), "Dislike")).getText()));
        assertEquals("0", ((TextView) byDescription(reviewRow("Runs a little large"), "Like")).getText().toString());
    }

    /**
     * Fills every field and sends the form, waits for the thank-you dialog, then for the new title
     * on the product screen, and finally reads review 5 from the server to check the signed-in
     * customer's name and the rating of 4.
     */
    @Test
    public void signedInCustomerWritesAReviewAndFindsItInTheList() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        View form = openForm(openReviews("Linen Shirt"));

        AppDriver.firstOf(form, RatingBar.class).setRating(4);
        type(form, "Title", "Smart for work");
        type(form, "Description", "Irons easily and keeps its shape.");
        AppDriver.viewWithText(form, "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Thank you! Your review has been added."));

        AppDriver.idleUntil(() -> AppDriver.visibleTexts(product.getWindow().getDecorView()).contains("Smart for work"));
        // Reads the stored review straight from the server by id, so the rating and author are
        // checked apart from what the list shows.
        JsonObject written = server.review(5);
        assertEquals("Dana Demo", written.get("customer").getAsString());
        assertEquals(4, written.get("rating").getAsInt());
    }

    /**
     * Three failing submits in turn: no rating, then an empty title, then an empty description.
     * The first gives a toast and the others give inline errors, and none of them may reach the
     * add endpoint.
     */
    @Test
    public void reviewFormSaysWhatIsMissing() {
        AppDriver.signIn(home, "demo@example.com", "demo1234");
        View form = openForm(openReviews("Linen Shirt"));
        View screen = product.getWindow().getDecorView();
        assertFalse("no error before the form is sent", AppDriver.visibleTexts(screen).contains("Description is required"));

        type(form, "Title", "Smart for work");
        type(form, "Description", "Irons easily.");
        AppDriver.viewWithText(form, "Add review").performClick();
        // Asserted without any wait, so the missing-rating toast must be shown within the click
        // itself.
        assertEquals("Please add your rating", ShadowToast.getTextOfLatestToast());

        AppDriver.firstOf(form, RatingBar.class).setRating(4);
        // type finds a field by its hint or its current text, so the title typed earlier is what
        // locates the field in order to clear it.
        type(form, "Smart for work", "");
        AppDriver.viewWithText(form, "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).containsAll(List.of("Title is required", "Please enter the required details")));

        type(form, "Title", "Smart for work");
        // The description field is likewise found by the text put into it before, then emptied.
        type(form, "Irons easily.", "");
        AppDriver.viewWithText(form, "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Description is required"));
        // Zero requests shows that each failed check stopped the form before anything was sent.
        assertEquals(0, server.requests("/api/review/add"));
    }

    /**
     * A guest taps Add review and gets the sign-in dialog, and its Ok starts the sign-in activity
     * for a result. Once that result is handed back, the product screen must open the review form
     * with its Title field.
     */
    @Test
    public void guestIsSentToSignInAndComesBackToTheReviewForm() {
        product = AppDriver.openProduct(home, "Wool Scarf");
        AppDriver.viewWithText(product.getWindow().getDecorView(), "Add review").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Please sign in to continue."));
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok").performClick();

        // The captured request carries the intent that the result is later matched against.
        ShadowActivity.IntentForResult signIn = shadowOf(product).getNextStartedActivityForResult();
        SignInSignUpActivity chooser = AppDriver.signInThrough(signIn.intent, "demo@example.com", "demo1234");
        // Moves the main looper clock on a second before delivering the result, the same step the
        // setup takes before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric records activity starts without running them, so the chooser's result code
        // and intent are passed to the product activity by hand.
        shadowOf(product).receiveResult(signIn.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppDriver.idleUntil(() -> product.getSupportFragmentManager().findFragmentByTag(AddProductReviewFragment.class.getSimpleName()) != null);
        assertNotNull(AppDriver.viewWithText(product.getSupportFragmentManager()
                .findFragmentByTag(AddProductReviewFragment.class.getSimpleName()).getView(), "Title"));
    }

    /** Opens the product from its home card, then its reviews from the average rating. */
    private View openReviews(String name) {
        // The "4.5 out of 5" text is the product's average rating, and tapping it opens the review
        // list fragment.
        product = AppDriver.openProduct(home, name);
        AppDriver.viewWithText(product.getWindow().getDecorView(), "4.5 out of 5").performClick();
        // Waits until the fragment exists and its RecyclerView shows some text, so callers never
        // get a list whose load is still in flight.
        AppDriver.idleUntil(() -> reviewList() != null && !AppDriver.visibleTexts(reviewList()).isEmpty());
        return reviewList();
    }

    /** Taps the list's add-review button and returns the form it opens. */
    private View openForm(View reviews) {
        // The add-review button sits beside the list, so the search starts from the list's parent
        // and matches on content description.
        byDescription((View) reviews.getParent(), "Add review").performClick();
        // The form fragment is tagged with its simple class name, and waiting on that tag covers a
        // fragment transaction that has not run yet.
        AppDriver.idleUntil(() -> product.getSupportFragmentManager().findFragmentByTag(AddProductReviewFragment.class.getSimpleName()) != null);
        return product.getSupportFragmentManager().findFragmentByTag(AddProductReviewFragment.class.getSimpleName()).getView();
    }

    private View reviewList() {
        ProductReviewFragment fragment = (ProductReviewFragment) product.getSupportFragmentManager()
                .findFragmentByTag(ProductReviewFragment.class.getSimpleName());
        // Returns null while the fragment is missing or has no view yet, which lets openReviews
        // poll it without a null check of its own. Otherwise it returns the first RecyclerView
        // inside the fragment's view.
        return fragment == null || fragment.getView() == null ? null : AppDriver.firstOf(fragment.getView(), android.support.v7.widget.RecyclerView.class);
    }

    /** The row of the review list that shows the title. */
    private View reviewRow(String title) {
        // The title's parent is taken as the row, so the review's Like and Dislike buttons must
        // sit under that same parent.
        return (View) AppDriver.viewWithText(reviewList(), title).getParent();
    }

    /**
     * findViewsWithText matches substrings without regard to case, so searching for "Like" would
     * also collect "Dislike". The removeIf keeps exact matches only, and the assertion demands
     * exactly one, so a repeated description in the row fails the test instead of picking one.
     */
    private static View byDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !description.contentEquals(view.getContentDescription()));
        assertEquals(description, 1, found.size());
        return found.get(0);
    }

    private static void type(View form, String hintOrText, String text) {
        // Replaces the field's whole content, and an empty string clears it.
        AppDriver.<TextView>viewWithText(form, hintOrText).setText(text);
    }

}
