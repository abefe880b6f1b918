/*
 * Gathers layout ids under names that match their R.layout fields, so deleting or renaming a
 * layout file breaks the build at its line here. Ids are generated per build, so these values fit
 * only the running app. Like the other id classes in this package, it holds no state or logic.
 */
package com.lorvilia.mobikul.odoo;

/**
 * Layout resource ids: each constant is the R value of the same name.
 */
public final class LayoutIds {
    /**
     * From here down to simple_spinner_multiline_dropdown_item the entries are in alphabetical
     * order, but the entries after it are not kept in one sorted run, so look a name up before
     * adding one. A repeated constant name will not compile, but two names pointing at the same
     * layout would.
     */
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_order_placed = R.layout.activity_order_placed;
    public static final int activity_splash_screen = R.layout.activity_splash_screen;
    public static final int fragment_account = R.layout.fragment_account;
    public static final int fragment_account_info = R.layout.fragment_account_info;
    public static final int fragment_add_product_review = R.layout.fragment_add_product_review;
    public static final int fragment_address_book = R.layout.fragment_address_book;
    public static final int fragment_billing_shipping = R.layout.fragment_billing_shipping;
    public static final int fragment_checkout_order_review = R.layout.fragment_checkout_order_review;
    public static final int fragment_dashboard = R.layout.fragment_dashboard;
    public static final int fragment_full_screen_image_scroll = R.layout.fragment_full_screen_image_scroll;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_login = R.layout.fragment_login;
    public static final int fragment_notification = R.layout.fragment_notification;
    public static final int fragment_order = R.layout.fragment_order;
    public static final int fragment_order_list = R.layout.fragment_order_list;
    public static final int fragment_payment_method = R.layout.fragment_payment_method;
    public static final int fragment_shipping_method = R.layout.fragment_shipping_method;
    public static final int fragment_sign_up = R.layout.fragment_sign_up;
    public static final int fragment_wishlist = R.layout.fragment_wishlist;
    public static final int item_additional_address = R.layout.item_additional_address;
    public static final int item_bag = R.layout.item_bag;
    public static final int item_catalog_product_list = R.layout.item_catalog_product_list;
    public static final int item_drawer_start_category = R.layout.item_drawer_start_category;
    public static final int item_featured_category = R.layout.item_featured_category;
    public static final int item_notification_message = R.layout.item_notification_message;
    public static final int item_order = R.layout.item_order;
    public static final int item_order_product_info = R.layout.item_order_product_info;
    public static final int item_order_review_product = R.layout.item_order_review_product;
    public static final int item_product_grid = R.layout.item_product_grid;
    public static final int item_product_review_info = R.layout.item_product_review_info;
    public static final int item_product_slider_default_style = R.layout.item_product_slider_default_style;
    public static final int item_product_slider_fixed_style = R.layout.item_product_slider_fixed_style;
    public static final int item_qty = R.layout.item_qty;
    public static final int item_search_history = R.layout.item_search_history;
    public static final int item_search_suggestion_product = R.layout.item_search_suggestion_product;
    public static final int item_view_pager_home_banner = R.layout.item_view_pager_home_banner;
    public static final int item_view_pager_product_image = R.layout.item_view_pager_product_image;
    public static final int item_wishlist_product_info = R.layout.item_wishlist_product_info;
    /**
     * This id is read from this package's R, not from the platform's android.R.layout. That R also
     * holds layouts merged in from libraries, so the id refers to whichever file wins the resource
     * merge.
     */
    public static final int material_search_view = R.layout.material_search_view;
    public static final int simple_spinner_multiline_dropdown_item = R.layout.simple_spinner_multiline_dropdown_item;
    public static final int activity_bag = R.layout.activity_bag;
    public static final int activity_checkout = R.layout.activity_checkout;
    public static final int activity_customer_base = R.layout.activity_customer_base;
    public static final int dialog_fragment_change_default_shipping = R.layout.dialog_fragment_change_default_shipping;
    public static final int dialog_fragment_rate_app = R.layout.dialog_fragment_rate_app;
    public static final int fragment_empty = R.layout.fragment_empty;
    public static final int fragment_new_address = R.layout.fragment_new_address;
    public static final int fragment_profile_picture_dialog = R.layout.fragment_profile_picture_dialog;
    public static final int activity_sign_in_sign_up = R.layout.activity_sign_in_sign_up;
    public static final int dialog_fragment_forgot_password = R.layout.dialog_fragment_forgot_password;
    public static final int activity_product_catalog = R.layout.activity_product_catalog;
    public static final int activity_product = R.layout.activity_product;
    public static final int activity_sub_category = R.layout.activity_sub_category;
    public static final int fragment_product_review = R.layout.fragment_product_review;
    public static final int dialog_fragment_change_qty = R.layout.dialog_fragment_change_qty;
    public static final int dialog_fragment_enter_qty = R.layout.dialog_fragment_enter_qty;
    public static final int dialog_fragment_product_added_to_bag = R.layout.dialog_fragment_product_added_to_bag;
}
