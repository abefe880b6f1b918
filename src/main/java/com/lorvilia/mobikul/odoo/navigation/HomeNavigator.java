package com.lorvilia.mobikul.odoo.navigation;

/**
 * Action of the empty-state screen's button: back to the home screen. Implemented by the
 * empty-state fragment that shows the button.
 */
public interface HomeNavigator {

    /**
     * Takes nothing and returns nothing. The implementing fragment decides how home is reached.
     */
    void openHome();
}
