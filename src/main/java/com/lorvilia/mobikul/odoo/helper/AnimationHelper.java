package com.lorvilia.mobikul.odoo.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * The search bar's open and close animations: a circular reveal from the bar's right end (where
 * the search icon sits), or a fade where the caller does not use the reveal.
 */
public class AnimationHelper {

    /**
     * Milliseconds, shared by the reveal and the fade animations.
     */
    private static final int DURATION = 250;

    /**
     * Shows the view growing from a circle at its right end. A view that has no size yet (not laid
     * out) just shows.
     */
    public static void revealOpen(View view) {
        view.setVisibility(View.VISIBLE);
        // A circular reveal cannot start on a detached view, and a view that is not laid out has
        // width and height 0.
        if (!view.isAttachedToWindow() || !view.isLaidOut()) {
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX(view), view.getHeight() / 2, 0, radius(view));
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * Shrinks the view into a circle at its right end; the listener hears when that ends (and
     * hides what it wants then). A view that is not on screen ends at once.
     */
    public static void revealClose(View view, AnimatorListenerAdapter listener) {
        if (!view.isAttachedToWindow() || !view.isLaidOut()) {
            // Null stands in for the animator; a listener passed here must not read its argument.
            listener.onAnimationEnd(null);
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX(view), view.getHeight() / 2, radius(view), 0);
        animator.setDuration(DURATION);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Fades the view in.
     */
    public static void animateShow(View view) {
        // Starting from alpha 0 makes the fade show even when the view was already visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // The view's animator keeps its last listener; clearing it stops animateHide's listener
        // from setting GONE when this fade ends.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    /**
     * Fades the view out, then takes it away (GONE).
     */
    public static void animateHide(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1, so a later plain setVisibility(VISIBLE) shows the view
                // instead of an invisible one.
                view.setAlpha(1f);
            }
        });
    }

    private static int centerX(View view) {
        // The centre sits half the height in from the right edge, e.g. width 1000 and height 120
        // give x 940.
        return view.getWidth() - view.getHeight() / 2;
    }

    private static float radius(View view) {
        // The diagonal reaches every corner from any centre inside the view, e.g. 1000 by 120
        // gives about 1007.
        return (float) Math.hypot(view.getWidth(), view.getHeight());
    }
}
