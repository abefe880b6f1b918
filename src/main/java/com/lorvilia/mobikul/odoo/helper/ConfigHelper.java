/*
 * Keeps the app's stored state in one private SharedPreferences file, as typed getters and setters
 * over string keys grouped into customer, shop and device values. Most accessors go through four
 * small private helpers for strings and booleans; int and long values call preferences() directly,
 * and getBaseUrl and isTablet read resources instead of the file. Each getter supplies its own
 * default for an absent key ("" for strings, false or true per flag, 0 or 10 for numbers), so
 * reads work before any server answer has been stored. clearCustomerData removes exactly the keys
 * listed in CUSTOMER_KEYS, which is how sign-out forgets a customer. Many public methods are
 * aliases that delegate to another accessor and share its key.
 */
package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvilia.mobikul.odoo.R;

/**
 * The app's stored settings, kept in SharedPreferences: the signed-in customer (login token and
 * profile), the shop's settings the home page and login answers bring, and device state (launch
 * count, language, fingerprint login).
 */
public class ConfigHelper {

    /**
     * Name of the single preferences file. Every value this class stores lives in it, so renaming
     * it would leave existing installs reading defaults for everything.
     */
    private static final String PREFERENCES = "config";

    // customer (removed by clearCustomerData)
    private static final String AUTH_TOKEN = "authToken";
    /**
     * Each key string is the name written to the device's file, so renaming one drops the value
     * saved under the old name. Keys must also stay distinct across the three groups because they
     * share one file.
     */
    private static final String SESSION_ID = "sessionId";
    private static final String CUSTOMER_ID = "customerId";
    private static final String CUSTOMER_NAME = "customerName";
    private static final String CUSTOMER_EMAIL = "customerEmail";
    private static final String CUSTOMER_LOGIN = "customerLogin";
    private static final String CUSTOMER_IMAGE = "customerImage";
    private static final String EMAIL_VERIFIED = "emailVerified";
    /**
     * SELLER holds a boolean and SELLER_ID a string; both are in CUSTOMER_KEYS, so sign-out turns
     * a seller back into a plain visitor.
     */
    private static final String SELLER = "seller";
    private static final String SELLER_ID = "sellerId";
    /**
     * Stored as an int and listed in CUSTOMER_KEYS, so after sign-out getCartCount falls back to 0
     * and the badge empties.
     */
    private static final String CART_COUNT = "cartCount";

    // shop settings
    private static final String ITEMS_PER_PAGE = "itemsPerPage";
    /**
     * Shop values sit outside CUSTOMER_KEYS and so survive sign-out; they change only when a
     * setter stores a newer value.
     */
    private static final String HEADER = "header";
    private static final String FOOTER = "footer";
    private static final String ICON_URL = "iconUrl";
    private static final String SIGN_IN_ENABLED = "signInEnabled";
    private static final String SIGN_IN_BUTTON_ENABLED = "signInButtonEnabled";
    /**
     * Flag defaults differ by getter: most read true when nothing is stored, but open sign-in,
     * account privacy and deactivation read false.
     */
    private static final String OPEN_SIGN_IN_ENABLED = "openSignInEnabled";
    private static final String SIGN_UP_ENABLED = "signUpEnabled";
    private static final String SIGN_UP_OPTIONS_ENABLED = "signUpOptionsEnabled";
    private static final String FORGOT_PASSWORD_ENABLED = "forgotPasswordEnabled";
    private static final String ACTION_LAYOUT_ENABLED = "actionLayoutEnabled";
    private static final String ACCOUNT_MENU_ALLOWED = "accountMenuAllowed";
    private static final String ACCOUNT_PRIVACY_ENABLED = "accountPrivacyEnabled";
    private static final String DEACTIVATION_ALLOWED = "deactivationAllowed";
    private static final String WISHLIST_ENABLED = "wishlistEnabled";
    private static final String DISCOUNT_ENABLED = "discountEnabled";
    private static final String REVIEW_ENABLED = "reviewEnabled";
    private static final String SHIPPING_ENABLED = "shippingEnabled";
    private static final String TERMS_ENABLED = "termsEnabled";

    // device
    private static final String LANGUAGE_CODE = "languageCode";
    /**
     * LAUNCH_COUNT is an int and FIRST_LAUNCH_TIME a long, both read and written through
     * preferences() directly.
     */
    private static final String LAUNCH_COUNT = "launchCount";
    private static final String FIRST_LAUNCH_TIME = "firstLaunchTime";
    private static final String FINGERPRINT_LOGIN_ENABLED = "fingerprintLoginEnabled";
    /**
     * Grouped with the device keys but also listed in CUSTOMER_KEYS, so sign-out resets it to
     * false while FINGERPRINT_LOGIN_ENABLED and FINGERPRINT_DATA stay.
     */
    private static final String FINGERPRINT_AUTHENTICATED = "fingerprintAuthenticated";
    private static final String FINGERPRINT_DATA = "fingerprintData";

    /**
     * The twelve keys clearCustomerData removes. A new customer value must be added here as well,
     * or it outlives sign-out.
     */
    private static final String[] CUSTOMER_KEYS = {AUTH_TOKEN, SESSION_ID, CUSTOMER_ID, CUSTOMER_NAME, CUSTOMER_EMAIL,
            CUSTOMER_LOGIN, CUSTOMER_IMAGE, EMAIL_VERIFIED, SELLER, SELLER_ID, FINGERPRINT_AUTHENTICATED, CART_COUNT};

    /**
     * MODE_PRIVATE keeps the file to this app. The platform caches one SharedPreferences instance
     * per name, so calling this on every access does not re-read the file.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as "", so the string getters built on this never hand back null and
     * callers can test with isEmpty.
     */
    private static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /**
     * The caller's default decides what an unset flag means, e.g. true keeps a feature shown until
     * the server turns it off.
     */
    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a get
     * right after sees the new value. Each call is its own edit, so several setters in a row are
     * separate writes. A null value removes the key, after which reads give "".
     */
    private static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Same one-key edit and apply() as putString, for booleans.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    //region server address

    /**
     * The store server's address (the string resource base_url), ending in "/".
     */
    public static String getBaseUrl(Context context) {
        // Comes from resources rather than the preferences file, so clearCustomerData cannot touch
        // it and no setter here changes it.
        return context.getString(R.string.base_url);
    }
    //endregion

    //region customer

    /**
     * The login token sent with every request: Base64 of the AuthenticationRequest JSON, "" for a
     * guest.
     */
    public static String getAuthToken(Context context) {
        // Reads "" both when no customer ever signed in and after clearCustomerData, which makes a
        // guest and a signed-out customer look the same here.
        return getString(context, AUTH_TOKEN);
    }

    /**
     * Storing "" gives the same reads as a guest.
     */
    public static void setAuthToken(Context context, String authToken) {
        putString(context, AUTH_TOKEN, authToken);
    }

    /**
     * The same as setAuthToken (sign-up stores the new customer's credentials with it).
     */
    public static void setAuthCredentials(Context context, String authToken) {
        setAuthToken(context, authToken);
    }

    /**
     * Removed by clearCustomerData with the other customer keys.
     */
    public static String getSessionId(Context context) {
        return getString(context, SESSION_ID);
    }

    /**
     * True once a sign-in answer has stored the customer (until clearCustomerData).
     */
    public static boolean isLoggedIn(Context context) {
        // Signed-in state rests on CUSTOMER_ID alone, not on the token. Example: after
        // setCustomerId(context, "7") this is true; after clearCustomerData the key is gone,
        // getString gives "" and this is false. Storing "" or null also reads as signed out.
        return !getCustomerId(context).isEmpty();
    }

    /**
     * The same as isLoggedIn.
     */
    public static boolean isUserLoggedIn(Context context) {
        return isLoggedIn(context);
    }

    public static String getCustomerId(Context context) {
        return getString(context, CUSTOMER_ID);
    }

    /**
     * This value alone decides isLoggedIn, so it should be stored whenever a sign-in succeeds.
     */
    public static void setCustomerId(Context context, String customerId) {
        putString(context, CUSTOMER_ID, customerId);
    }

    public static String getCustomerName(Context context) {
        return getString(context, CUSTOMER_NAME);
    }

    public static void setCustomerName(Context context, String name) {
        putString(context, CUSTOMER_NAME, name);
    }

    public static String getCustomerEmail(Context context) {
        return getString(context, CUSTOMER_EMAIL);
    }

    public static void setCustomerEmail(Context context, String email) {
        putString(context, CUSTOMER_EMAIL, email);
    }

    /**
     * The login (email) the customer signs in with.
     */
    public static String getCustomerLogin(Context context) {
        return getString(context, CUSTOMER_LOGIN);
    }

    public static void setCustomerLogin(Context context, String login) {
        putString(context, CUSTOMER_LOGIN, login);
    }

    /**
     * The same as getCustomerLogin.
     */
    public static String getUsername(Context context) {
        return getCustomerLogin(context);
    }

    /**
     * The same as getCustomerLogin.
     */
    public static String getLoginToken(Context context) {
        return getCustomerLogin(context);
    }

    /**
     * The address of the customer's profile picture.
     */
    public static String getCustomerImage(Context context) {
        return getString(context, CUSTOMER_IMAGE);
    }

    public static void setCustomerImage(Context context, String imageUrl) {
        putString(context, CUSTOMER_IMAGE, imageUrl);
    }

    /**
     * The same as getCustomerImage.
     */
    public static String getProfileImageUrl(Context context) {
        return getCustomerImage(context);
    }

    /**
     * False until a value is stored, and false again after sign-out.
     */
    public static boolean isEmailVerified(Context context) {
        return getBoolean(context, EMAIL_VERIFIED, false);
    }

    public static void setEmailVerified(Context context, boolean emailVerified) {
        putBoolean(context, EMAIL_VERIFIED, emailVerified);
    }

    /**
     * False for a guest or after sign-out, since SELLER is in CUSTOMER_KEYS.
     */
    public static boolean isSeller(Context context) {
        return getBoolean(context, SELLER, false);
    }

    public static void setSeller(Context context, boolean seller) {
        putBoolean(context, SELLER, seller);
    }

    /**
     * The same as isSeller.
     */
    public static boolean isSellerAccount(Context context) {
        return isSeller(context);
    }

    /**
     * "" when the customer is no seller or after sign-out.
     */
    public static String getSellerId(Context context) {
        return getString(context, SELLER_ID);
    }

    public static void setSellerId(Context context, String sellerId) {
        putString(context, SELLER_ID, sellerId);
    }

    /**
     * Number of items in the bag, as the server's last answer that carries it said (the toolbar's
     * bag badge).
     */
    public static int getCartCount(Context context) {
        // An int key, so it bypasses the string and boolean helpers; 0 when unset.
        return preferences(context).getInt(CART_COUNT, 0);
    }

    public static void setCartCount(Context context, int cartCount) {
        // Overwrites rather than adds, so callers pass the full count from the answer.
        preferences(context).edit().putInt(CART_COUNT, cartCount).apply();
    }

    /**
     * Forgets the signed-in customer; shop settings and device state stay, among them the
     * fingerprint data that fingerprint sign-in uses.
     */
    public static void clearCustomerData(Context context) {
        // One editor gathers all removals so they land in a single apply() instead of twelve
        // separate writes.
        SharedPreferences.Editor editor = preferences(context).edit();
        // Removing a key that was never stored does nothing, so this is harmless for a guest.
        for (String key : CUSTOMER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
    //endregion

    //region shop settings

    /**
     * Page size of the lazily loaded lists.
     */
    public static int getItemsPerPage(Context context) {
        // 10 until a server answer stores the shop's own page size.
        return preferences(context).getInt(ITEMS_PER_PAGE, 10);
    }

    public static void setItemsPerPage(Context context, int itemsPerPage) {
        preferences(context).edit().putInt(ITEMS_PER_PAGE, itemsPerPage).apply();
    }

    /**
     * The same as getItemsPerPage.
     */
    public static int getPageSize(Context context) {
        return getItemsPerPage(context);
    }

    public static String getHeader(Context context) {
        return getString(context, HEADER);
    }

    public static void setHeader(Context context, String header) {
        putString(context, HEADER, header);
    }

    public static String getFooter(Context context) {
        return getString(context, FOOTER);
    }

    public static void setFooter(Context context, String footer) {
        putString(context, FOOTER, footer);
    }

    /**
     * The address of the shop's icon.
     */
    public static String getIconUrl(Context context) {
        return getString(context, ICON_URL);
    }

    public static void setIconUrl(Context context, String iconUrl) {
        putString(context, ICON_URL, iconUrl);
    }

    /**
     * Defaults to true, so sign-in is offered before the shop's settings have arrived.
     */
    public static boolean isSignInEnabled(Context context) {
        return getBoolean(context, SIGN_IN_ENABLED, true);
    }

    public static void setSignInEnabled(Context context, boolean signInEnabled) {
        putBoolean(context, SIGN_IN_ENABLED, signInEnabled);
    }

    public static boolean isSignInButtonEnabled(Context context) {
        return getBoolean(context, SIGN_IN_BUTTON_ENABLED, true);
    }

    public static void setSignInButtonEnabled(Context context, boolean signInButtonEnabled) {
        putBoolean(context, SIGN_IN_BUTTON_ENABLED, signInButtonEnabled);
    }

    public static boolean isOpenSignInEnabled(Context context) {
        // Unlike the other sign-in flags this one defaults to false.
        return getBoolean(context, OPEN_SIGN_IN_ENABLED, false);
    }

    public static void setOpenSignInEnabled(Context context, boolean openSignInEnabled) {
        putBoolean(context, OPEN_SIGN_IN_ENABLED, openSignInEnabled);
    }

    public static boolean isSignUpEnabled(Context context) {
        return getBoolean(context, SIGN_UP_ENABLED, true);
    }

    public static void setSignUpEnabled(Context context, boolean signUpEnabled) {
        putBoolean(context, SIGN_UP_ENABLED, signUpEnabled);
    }

    public static boolean isSignUpOptionsEnabled(Context context) {
        return getBoolean(context, SIGN_UP_OPTIONS_ENABLED, true);
    }

    public static void setSignUpOptionsEnabled(Context context, boolean signUpOptionsEnabled) {
        putBoolean(context, SIGN_UP_OPTIONS_ENABLED, signUpOptionsEnabled);
    }

    public static boolean isForgotPasswordEnabled(Context context) {
        return getBoolean(context, FORGOT_PASSWORD_ENABLED, true);
    }

    public static void setForgotPasswordEnabled(Context context, boolean forgotPasswordEnabled) {
        putBoolean(context, FORGOT_PASSWORD_ENABLED, forgotPasswordEnabled);
    }

    public static boolean isActionLayoutEnabled(Context context) {
        return getBoolean(context, ACTION_LAYOUT_ENABLED, true);
    }

    public static void setActionLayoutEnabled(Context context, boolean actionLayoutEnabled) {
        putBoolean(context, ACTION_LAYOUT_ENABLED, actionLayoutEnabled);
    }

    public static boolean isAccountMenuAllowed(Context context) {
        return getBoolean(context, ACCOUNT_MENU_ALLOWED, true);
    }

    public static void setAccountMenuAllowed(Context context, boolean accountMenuAllowed) {
        putBoolean(context, ACCOUNT_MENU_ALLOWED, accountMenuAllowed);
    }

    public static boolean isAccountPrivacyEnabled(Context context) {
        // Defaults to false until the shop turns it on.
        return getBoolean(context, ACCOUNT_PRIVACY_ENABLED, false);
    }

    public static void setAccountPrivacyEnabled(Context context, boolean accountPrivacyEnabled) {
        putBoolean(context, ACCOUNT_PRIVACY_ENABLED, accountPrivacyEnabled);
    }

    public static boolean isDeactivationAllowed(Context context) {
        // Defaults to false, so deactivation stays hidden unless the shop allows it.
        return getBoolean(context, DEACTIVATION_ALLOWED, false);
    }

    public static void setDeactivationAllowed(Context context, boolean deactivationAllowed) {
        putBoolean(context, DEACTIVATION_ALLOWED, deactivationAllowed);
    }

    /**
     * Defaults to true until the shop's settings say otherwise.
     */
    public static boolean isWishlistEnabled(Context context) {
        return getBoolean(context, WISHLIST_ENABLED, true);
    }

    public static void setWishlistEnabled(Context context, boolean wishlistEnabled) {
        putBoolean(context, WISHLIST_ENABLED, wishlistEnabled);
    }

    public static boolean isDiscountEnabled(Context context) {
        return getBoolean(context, DISCOUNT_ENABLED, true);
    }

    public static void setDiscountEnabled(Context context, boolean discountEnabled) {
        putBoolean(context, DISCOUNT_ENABLED, discountEnabled);
    }

    /**
     * Whether customers may write reviews.
     */
    public static boolean isReviewEnabled(Context context) {
        return getBoolean(context, REVIEW_ENABLED, true);
    }

    public static void setReviewEnabled(Context context, boolean reviewEnabled) {
        putBoolean(context, REVIEW_ENABLED, reviewEnabled);
    }

    /**
     * The same as isReviewEnabled.
     */
    public static boolean isReviewAllowed(Context context) {
        return isReviewEnabled(context);
    }

    /**
     * Whether the review list shows its write button (a guest's tap asks them to sign in): the
     * same as isReviewEnabled.
     */
    public static boolean isEnabled(Context context) {
        // Reads REVIEW_ENABLED, like isReviewAllowed and isConfigured, so one setReviewEnabled
        // call changes all four answers.
        return isReviewEnabled(context);
    }

    /**
     * Whether the shop takes reviews (the review list's write button): the same as isReviewEnabled.
     */
    public static boolean isConfigured(Context context) {
        return isReviewEnabled(context);
    }

    public static boolean isShippingEnabled(Context context) {
        return getBoolean(context, SHIPPING_ENABLED, true);
    }

    public static void setShippingEnabled(Context context, boolean shippingEnabled) {
        putBoolean(context, SHIPPING_ENABLED, shippingEnabled);
    }

    /**
     * Whether the terms and conditions must be accepted.
     */
    public static boolean isTermsEnabled(Context context) {
        // Defaults to true until the shop's settings say otherwise.
        return getBoolean(context, TERMS_ENABLED, true);
    }

    public static void setTermsEnabled(Context context, boolean termsEnabled) {
        putBoolean(context, TERMS_ENABLED, termsEnabled);
    }

    /**
     * The same as isTermsEnabled.
     */
    public static boolean isTermsAndConditionsEnabled(Context context) {
        return isTermsEnabled(context);
    }
    //endregion

    //region device

    /**
     * True on a screen at least 600dp wide in its shorter side.
     */
    public static boolean isTablet(Context context) {
        // Read from the current configuration, not stored. The smallest width does not change on
        // rotation: a 411dp-wide phone gives false in both orientations, an 800dp tablet gives
        // true.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getLanguageCode(Context context) {
        // "" until a language is chosen; kept across sign-out.
        return getString(context, LANGUAGE_CODE);
    }

    public static void setLanguageCode(Context context, String languageCode) {
        putString(context, LANGUAGE_CODE, languageCode);
    }

    public static int getLaunchCount(Context context) {
        // 0 before the first store.
        return preferences(context).getInt(LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(Context context, int launchCount) {
        // Stores the number given; counting up is the caller's read, add one, write.
        preferences(context).edit().putInt(LAUNCH_COUNT, launchCount).apply();
    }

    /**
     * Milliseconds since the epoch of the first launch, 0 before it.
     */
    public static long getFirstLaunchTime(Context context) {
        // 0 means no launch time has been recorded yet, so a caller can test for it before storing
        // the current time.
        return preferences(context).getLong(FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTime(Context context, long firstLaunchTime) {
        preferences(context).edit().putLong(FIRST_LAUNCH_TIME, firstLaunchTime).apply();
    }

    public static boolean isFingerprintLoginEnabled(Context context) {
        // False until switched on, and kept across sign-out, unlike the authenticated flag.
        return getBoolean(context, FINGERPRINT_LOGIN_ENABLED, false);
    }

    public static void setFingerprintLoginEnabled(Context context, boolean enabled) {
        putBoolean(context, FINGERPRINT_LOGIN_ENABLED, enabled);
    }

    /**
     * The same as setFingerprintLoginEnabled.
     */
    public static void setFingerprintEnabled(Context context, boolean enabled) {
        // Writes the same key as setFingerprintLoginEnabled.
        setFingerprintLoginEnabled(context, enabled);
    }

    /**
     * Whether the last fingerprint scan succeeded.
     */
    public static boolean isFingerprintAuthenticated(Context context) {
        // Reset to false by clearCustomerData, since its key is in CUSTOMER_KEYS.
        return getBoolean(context, FINGERPRINT_AUTHENTICATED, false);
    }

    public static void setFingerprintAuthenticated(Context context, boolean authenticated) {
        putBoolean(context, FINGERPRINT_AUTHENTICATED, authenticated);
    }

    /**
     * The credentials (login token) kept for fingerprint sign-in, "" before fingerprint login is
     * switched on.
     */
    public static String getFingerprintData(Context context) {
        // Not in CUSTOMER_KEYS, so it survives clearCustomerData and stays available for the next
        // fingerprint sign-in.
        return getString(context, FINGERPRINT_DATA);
    }

    public static void setFingerprintData(Context context, String fingerprintData) {
        // Storing null removes the key, so later reads give "".
        putString(context, FINGERPRINT_DATA, fingerprintData);
    }
    //endregion
}
