package com.lorvilia.mobikul.odoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorvilia.mobikul.marketplace.odoo.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.activity.SignInSignUpActivity;
import com.lorvilia.mobikul.odoo.activity.SplashScreenActivity;
import com.lorvilia.mobikul.odoo.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user does: starts it at the launcher and waits for the answers to come back. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds (answers come back from the server on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // Wall-clock time, because the answers come on real threads; 20000 ms before the test
        // fails.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs the tasks queued on the main looper, among them callbacks posted by server
            // answers.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so the state reflects what the queued tasks did.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // A 20 ms pause lets the server threads progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the splash screen and follows it to the home screen, once the home page is shown. */
    public static HomeActivity startAtHome() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A one-element array lets the lambda hand the intent out.
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Handing on means the splash has finished itself; otherwise the start order went wrong.
        if (!splash.isFinishing()) {
            throw new AssertionError("the splash screen did not hand on");
        }
        return showHome(next[0]);
    }

    /** Opens the home screen with the intent the app built, and waits until its home page is drawn. */
    public static HomeActivity showHome(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // binding is null until the fragment's view exists; the banner adapter is set once the
        // home page answer is bound.
        idleUntil(() -> homeFragment(home) != null && homeFragment(home).binding != null
                && homeFragment(home).binding.bannerViewPager.getAdapter() != null);
        // One more pass for the work that binding the home page posted.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A finger drag across the view, from one point to another (in the view's coordinates). */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long start = SystemClock.uptimeMillis();
        // obtain takes downTime, eventTime, action, x, y and metaState; every event shares the
        // same downTime.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each i/10 of the way: from y 230 to y 10 they land at 208,
            // 186, …, 10.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        // The up comes 110 ms after the down, after the last move at 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        // Runs what the scroll posted, such as a request for the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static HomeFragment homeFragment(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** The texts a user sees on the screen, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** The shown view (a label, button or field hint) that reads the text; fails when none does. */
    public static <T extends View> T viewWithText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no view reads \"" + text + "\" among " + visibleTexts(root));
        }
        @SuppressWarnings("unchecked")
        T view = (T) found;
        return view;
    }

    private static View findText(View view, String text) {
        // isShown is false when the view or one of its ancestors is not visible, so hidden views
        // never match.
        if (!view.isShown()) {
            return null;
        }
        // The hint counts only while the field is empty; once text is set, the field is found by
        // its text instead.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so a field showing only its hint is not listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Signs in from home's account tab through the real sign-in form; home then comes to the front again, with no started screen left queued. */
    public static void signIn(HomeActivity home, String email, String password) {
        viewWithText(home.binding.bottomBar, "Sign in").performClick();
        ShadowActivity.IntentForResult chooserIntent = shadowOf(home).getNextStartedActivityForResult();
        SignInSignUpActivity chooser = signInThrough(chooserIntent.intent, email, password);
        // Robolectric does not deliver results itself; this hands home the sign-in screen's
        // result.
        shadowOf(home).receiveResult(chooserIntent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Resumes home again, as it is when it comes back to the front after the sign-in screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // One pass for the work posted while resuming.
        idleUntil(() -> true);
        // The sign-in screen's intent stays queued too; the next screen a test takes is the one after it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the sign-in screen the app started, signs in with its form and waits until it closes. */
    public static SignInSignUpActivity signInThrough(Intent intent, String email, String password) {
        SignInSignUpActivity chooser = Robolectric.buildActivity(SignInSignUpActivity.class, intent).setup().get();
        viewWithText(chooser.getWindow().getDecorView(), "Sign in").performClick();
        // The login form is added after the tap, not at once.
        idleUntil(() -> chooser.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null);
        View form = chooser.getSupportFragmentManager().findFragmentByTag("LoginFragment").getView();
        AppDriver.<TextView>viewWithText(form, "Email or username").setText(email);
        AppDriver.<TextView>viewWithText(form, "Password").setText(password);
        viewWithText(form, "Sign in").performClick();
        // The chooser finishes once the sign-in answer has come; its result code and intent are
        // set by then.
        idleUntil(chooser::isFinishing);
        return chooser;
    }

    /** Taps the product card (or row) that shows the name and opens the product screen it starts, once its product is shown. */
    public static ProductActivity openProduct(Activity from, String name) {
        ((View) viewWithText(from.getWindow().getDecorView(), name).getParent()).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // A non-empty title means the product answer has been bound.
        idleUntil(() -> product.mBinding.titleText.getText().length() > 0);
        return product;
    }

    /** The count the screen's toolbar bag icon draws on its badge ("" when it draws none, as for an empty bag). */
    public static String bagBadge(Activity screen) {
        Drawable icon = ((Toolbar) screen.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.menu_item_bag).getIcon();
        // Bounds give the icon a size to draw in; the Canvas shadow records drawn text instead of
        // pixels.
        icon.setBounds(0, 0, 96, 96);
        Canvas canvas = new Canvas();
        icon.draw(canvas);
        // The first text drawn is the badge's count; none drawn gives "".
        return shadowOf(canvas).getTextHistoryCount() == 0 ? "" : shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /** The texts of the dialog on top, or none when no dialog shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none.
        return dialog == null || !dialog.isShowing() ? List.of() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The first view of the type in the view's tree (the view itself included), or null. */
    public static <T extends View> T firstOf(View view, Class<T> type) {
        // The view itself is checked first, then its children depth-first.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the drawer's marketplace row (tablets) and opens the landing page it starts, once its sellers show. */
    public static Activity openLanding(HomeActivity home) {
        ArrayList<View> button = new ArrayList<>();
        // The toolbar's menu button is found by its content description.
        home.binding.toolbar.findViewsWithText(button, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws when no view has that description.
        button.get(0).performClick();
        viewWithText(home.findViewById(ViewIds.nav_view_start), "Marketplace").performClick();
        Activity landing = Robolectric.buildActivity(MarketplaceLandingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Volt Gadgets is a seeded seller; its name shows once the sellers are loaded.
        idleUntil(() -> visibleTexts(landing.getWindow().getDecorView()).contains("Volt Gadgets"));
        return landing;
    }
}
