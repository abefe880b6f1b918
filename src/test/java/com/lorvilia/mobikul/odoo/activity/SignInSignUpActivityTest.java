/*
 * Tests the sign-in, sign-up and password-reset flows that a guest reaches from the account tab,
 * each test on a fresh StoreServer. openChooser starts home, taps the bottom bar's sign-in entry,
 * keeps the started request and builds SignInSignUpActivity from it. openForm then taps a label
 * and returns the view of the fragment tagged with the given class's simple name. Tests fill
 * fields by hint and submit, then check dialogs, inline errors, the customer record on the server
 * and the session values read through ConfigHelper. backHome answers the request that openChooser
 * kept, so it must come after openChooser.
 */
package com.lorvilia.mobikul.odoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.odoo.AppDriver;
import com.lorvilia.mobikul.odoo.dialog.ForgotPasswordFragment;
import com.lorvilia.mobikul.odoo.fragment.LoginFragment;
import com.lorvilia.mobikul.odoo.fragment.SignUpFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import storeserver.StoreServer;

/**
 * J17 sign in, J20 sign up and J21 reset password, from the account tab of a guest at home, against
 * the store server stand-in; and the error paths of each form.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInSignUpActivityTest {
    private StoreServer server;
    private HomeActivity home;
    /**
     * Lets backHome deliver the chooser's result against the same request it answers.
     */
    private ShadowActivity.IntentForResult chooserIntent;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The right password finishes the chooser with RESULT_OK and stores the customer's name. Once
     * the result is back at home, the bottom bar must show Account.
     */
    @Test
    public void guestSignsInFromTheAccountTab() {
        SignInSignUpActivity chooser = openChooser();
        View form = openForm(chooser, "Sign in", LoginFragment.class);

        type(form, "Email or username", "demo@example.com");
        type(form, "Password", "demo1234");
        AppDriver.viewWithText(form, "Sign in").performClick();
        // The chooser finishing is the sign of a successful login.
        AppDriver.idleUntil(chooser::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("Dana Demo", ConfigHelper.getCustomerName(home));
        backHome(chooser);
        assertTrue(AppDriver.visibleTexts(home.binding.bottomBar).contains("Account"));
    }

    /**
     * A wrong password shows the failure dialog, leaves no stored token and keeps the chooser
     * open.
     */
    @Test
    public void wrongPasswordShowsTheLoginFailureAndClearsTheToken() {
        SignInSignUpActivity chooser = openChooser();
        View form = openForm(chooser, "Sign in", LoginFragment.class);

        type(form, "Email or username", "demo@example.com");
        type(form, "Password", "wrong-one");
        AppDriver.viewWithText(form, "Sign in").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Sign in failed"));

        assertTrue(AppDriver.dialogTexts().contains("The email or the password is wrong."));
        assertEquals("", ConfigHelper.getAuthToken(chooser));
        assertFalse(chooser.isFinishing());
    }

    /**
     * Submitting the empty form must show both field errors and the summary line without sending
     * any login request.
     */
    @Test
    public void emptyLoginFieldsShowTheFormsErrors() {
        SignInSignUpActivity chooser = openChooser();
        View form = openForm(chooser, "Sign in", LoginFragment.class);

        AppDriver.viewWithText(form, "Sign in").performClick();
        // The condition is true from the start, so this only gives queued work a turn before the
        // errors are read.
        AppDriver.idleUntil(() -> true);

        List<String> texts = AppDriver.visibleTexts(chooser.getWindow().getDecorView());
        // The texts on screen serve as the failure message, so a miss shows what was actually
        // there.
        assertTrue(texts.toString(), texts.containsAll(List.of("Email or username is required", "Password is required",
                "Enter a valid email and password.")));
        assertEquals(0, server.requests("/api/login"));
    }

    /**
     * Goes from the login form's link to sign-up, fills the seller part (country and profile URL),
     * opens and closes the terms dialog and accepts the terms. It then checks the new customer and
     * seller record on the server, the saved session, and that home is started.
     */
    @Test
    public void guestSignsUpAsSellerFromTheLoginFormsLink() {
        SignInSignUpActivity chooser = openChooser();
        openForm(chooser, "Sign in", LoginFragment.class);
        View form = openForm(chooser, "New here? Create an account", SignUpFragment.class);
        SignUpFragment signUp = (SignUpFragment) chooser.getSupportFragmentManager().findFragmentByTag("SignUpFragment");

        type(form, "Your name", "Sam Seller");
        type(form, "Email", "sam@example.com");
        type(form, "Password", "secret12");
        type(form, "Confirm password", "secret12");
        AppDriver.viewWithText(form, "Become a seller").performClick();
        // The country spinner gets its adapter only after "Become a seller" is tapped, so
        // setSelection waits for it.
        AppDriver.idleUntil(() -> signUp.binding.countrySpinner.getAdapter() != null);
        signUp.binding.countrySpinner.setSelection(2);
        type(form, "Profile URL", "sams-shop");
        AppDriver.viewWithText(form, "Terms and conditions").performClick();
        // The terms open in a dialog, and its WebView is found by a recursive search. The check
        // reads the HTML that was passed to loadDataWithBaseURL.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        assertTrue(shadowOf(webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                .getLastLoadDataWithBaseURL().data.contains("Orders are binding once confirmed."));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.viewWithText(form, "I accept the terms and conditions").performClick();
        AppDriver.viewWithText(form, "Sign up").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Your account has been created."));
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue shopping").performClick();
        AppDriver.idleUntil(chooser::isFinishing);

        JsonObject customer = server.customer("sam@example.com");
        assertEquals("Sam Seller", customer.get("name").getAsString());
        assertEquals("secret12", customer.get("password").getAsString());
        // A non-empty sellerId shows that the account was created as a seller.
        assertFalse(customer.get("sellerId").getAsString().isEmpty());
        assertEquals("Sam Seller", ConfigHelper.getCustomerName(chooser));
        assertTrue(ConfigHelper.isSeller(chooser));
        // Besides finishing, the chooser starts HomeActivity after "Continue shopping".
        assertEquals(HomeActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Three submits in turn. Mismatched passwords and unaccepted terms are caught in the app with
     * no signup request. An email that is already taken is then refused by the server, and the
     * existing customer stays unchanged.
     */
    @Test
    public void signUpShowsTheAppsMessageForAMismatchUnacceptedTermsAndATakenEmail() {
        SignInSignUpActivity chooser = openChooser();
        View form = openForm(chooser, "Sign up", SignUpFragment.class);
        View screen = chooser.getWindow().getDecorView();

        type(form, "Your name", "Dana Again");
        type(form, "Email", "demo@example.com");
        type(form, "Password", "secret12");
        type(form, "Confirm password", "secret21");
        AppDriver.viewWithText(form, "Sign up").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("The passwords do not match"));

        // The confirm field is found by its current wrong text and given the matching password.
        type(form, "secret21", "secret12");
        AppDriver.viewWithText(form, "Sign up").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Please accept the terms and conditions"));
        assertEquals(0, server.requests("/api/signup"));

        AppDriver.viewWithText(form, "I accept the terms and conditions").performClick();
        AppDriver.viewWithText(form, "Sign up").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("An account with the email demo@example.com already exists."));
        // The existing account's name is unchanged, so the refused sign-up did not overwrite it.
        assertEquals("Dana Demo", server.customer("demo@example.com").get("name").getAsString());
        assertFalse(chooser.isFinishing());
    }

    /**
     * Asks for a reset for a known account, then checks the two dialog texts and the server's flag
     * that a link was sent.
     */
    @Test
    public void guestAsksForAPasswordResetLink() {
        SignInSignUpActivity chooser = openChooser();
        View dialog = openForgotPassword(chooser);

        type(dialog, "Email or username", "demo@example.com");
        AppDriver.viewWithText(dialog, "Send").performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("A link to reset your password has been sent."));

        assertTrue(AppDriver.dialogTexts().contains("We have sent a link to reset your password to demo@example.com."));
        assertTrue(server.customer("demo@example.com").get("passwordResetSent").getAsBoolean());
    }

    /**
     * An empty field is caught in the app with no request. An unknown email does reach the server,
     * whose reply is shown while the dialog stays open.
     */
    @Test
    public void resetWithAnEmptyFieldOrAnUnknownEmailSaysWhy() {
        SignInSignUpActivity chooser = openChooser();
        View dialog = openForgotPassword(chooser);
        View screen = chooser.getWindow().getDecorView();

        AppDriver.viewWithText(dialog, "Send").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("Enter username or email address."));
        assertEquals(0, server.requests("/api/resetpassword"));

        type(dialog, "Email or username", "nobody@example.com");
        AppDriver.viewWithText(dialog, "Send").performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains("No account is registered with the email nobody@example.com."));
        assertTrue(dialog.isShown());
    }

    /** The login form's forgot-password link and the dialog it opens. */
    private View openForgotPassword(SignInSignUpActivity chooser) {
        View form = openForm(chooser, "Sign in", LoginFragment.class);
        AppDriver.viewWithText(form, "Forgot password?").performClick();
        AppDriver.idleUntil(() -> chooser.getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment") != null);
        // ForgotPasswordFragment is shown as a dialog, so its content is in the dialog's window
        // rather than in the fragment's view.
        return ((ForgotPasswordFragment) chooser.getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment"))
                .getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when the subtree
     * holds none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private SignInSignUpActivity openChooser() {
        home = AppDriver.startAtHome();
        AppDriver.viewWithText(home.binding.bottomBar, "Sign in").performClick();
        // The sign-in entry starts the chooser for a result, and the request is kept in
        // chooserIntent for backHome.
        chooserIntent = shadowOf(home).getNextStartedActivityForResult();
        // Robolectric only records the start, so the activity is built from that intent and taken
        // through its lifecycle here.
        return Robolectric.buildActivity(SignInSignUpActivity.class, chooserIntent.intent).setup().get();
    }

    /** Clicks the button or link and returns the form it shows. */
    private static View openForm(SignInSignUpActivity chooser, String label, Class<?> form) {
        AppDriver.viewWithText(chooser.getWindow().getDecorView(), label).performClick();
        AppDriver.idleUntil(() -> chooser.getSupportFragmentManager().findFragmentByTag(form.getSimpleName()) != null);
        // Returns the fragment's own view, so later lookups stay inside that form.
        return chooser.getSupportFragmentManager().findFragmentByTag(form.getSimpleName()).getView();
    }

    /**
     * The second argument is matched against a field's hint, or against its current text when a
     * field is filled again.
     */
    private static void type(View form, String hint, String text) {
        AppDriver.<TextView>viewWithText(form, hint).setText(text);
    }

    /** The signed-in chooser hands its result back to home, which comes to the front again. */
    private void backHome(Activity chooser) {
        // Hands the chooser's result to home by hand, against the request that was kept.
        shadowOf(home).receiveResult(chooserIntent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Then resumes home as coming to the front would, so its resume work runs before the
        // bottom bar is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppDriver.idleUntil(() -> true);
    }

}
