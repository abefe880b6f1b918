package com.lorvilia.mobikul.odoo.navigation;

/**
 * Buttons of the sign-in / sign-up chooser and the sign-in form. Implemented by the sign-in /
 * sign-up screen, which hosts both forms.
 */
public interface LoginNavigator {

    void openSignIn();

    void showSignInFragment();

    void showSignUpFragment();

    void startFingerprintLogin();

    /**
     * A single back action serves both forms. The host screen decides where it leads.
     */
    void goBack();
}
