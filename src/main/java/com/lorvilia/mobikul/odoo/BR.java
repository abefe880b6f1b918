package com.lorvilia.mobikul.odoo;

/**
 * Data binding property ids, as the bindings dispatch them; {@code _all} (0) stands for every property.
 * The marketplace bindings test some of these by number (msg 1, msgError 10, displayError 26, profileURL 33,
 * ratingTextColor 34, ratingText 39, title 40, titleError 41, profileURLError 60): those keep their numbers.
 */
public final class BR {
    public static final int _all = 0;
    public static final int addedToWishlist = 2;
    public static final int addressForm = 3;
    public static final int all = 4;
    public static final int allFields = 5;
    public static final int changePassword = 6;
    public static final int checkoutData = 7;
    public static final int city = 8;
    public static final int cityError = 9;
    public static final int confirmNewPasswordError = 11;
    public static final int confirmPassword = 12;
    public static final int confirmPasswordError = 13;
    public static final int customer = 14;
    public static final int data = 15;
    public static final int displayError = 26;
    public static final int email = 16;
    public static final int emailError = 17;
    public static final int enabled = 18;
    public static final int errors = 19;
    public static final int extras = 20;
    public static final int footer = 21;
    public static final int handler = 22;
    public static final int hasDiscount = 23;
    public static final int header = 24;
    public static final int iconRes = 25;
    public static final int imageUrl = 27;
    public static final int inWishlist = 28;
    public static final int label = 29;
    public static final int lazyLoading = 30;
    public static final int loading = 31;
    public static final int message = 32;
    public static final int msg = 1;
    public static final int msgError = 10;
    public static final int name = 35;
    public static final int nameError = 36;
    public static final int nameGroup = 37;
    public static final int newPassword = 38;
    public static final int newPasswordError = 42;
    public static final int orderId = 43;
    public static final int orderReviewClickable = 44;
    public static final int password = 45;
    public static final int passwordError = 46;
    public static final int paymentMethodClickable = 47;
    public static final int phone = 48;
    public static final int phoneError = 49;
    public static final int position = 50;
    public static final int presenter = 51;
    public static final int price = 52;
    public static final int product = 53;
    public static final int productPresenter = 54;
    public static final int profileURL = 33;
    public static final int profileURLError = 60;
    public static final int qty = 55;
    public static final int qtyError = 56;
    public static final int quantity = 57;
    public static final int ratingText = 39;
    public static final int ratingTextColor = 34;
    public static final int response = 58;
    public static final int selected = 59;
    public static final int shippingMethodClickable = 61;
    public static final int showDiscount = 62;
    public static final int showRemove = 63;
    public static final int signUpData = 64;
    public static final int signinHandler = 65;
    public static final int street = 66;
    public static final int streetError = 67;
    public static final int subtitle = 68;
    public static final int title = 40;
    public static final int titleError = 41;
    public static final int updateAvailable = 69;
    public static final int username = 70;
    public static final int usernameError = 71;
    public static final int viewModel = 72;
    public static final int zip = 73;
    public static final int zipCodeError = 74;
}
