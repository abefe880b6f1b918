package com.lorvilia.mobikul.odoo.navigation;

/**
 * Buttons of the rate-the-app dialog: ask again later, or open the app's store listing.
 * Implemented by the rate-the-app dialog.
 */
public interface RatingPrompt {

    /**
     * Neither method takes arguments. The implementing dialog holds what each one needs.
     */
    void snoozeRating();

    void openStoreListing();
}
