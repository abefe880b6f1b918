/*
 * Gathers drawable ids under names that match their R.drawable fields, so removing or renaming a
 * drawable in the resources stops the build at its line here. The class holds no state or logic.
 * Resource ids are generated per build and can change, so these values fit only the running app
 * and are not for storing or sending.
 */
package com.lorvilia.mobikul.odoo;

/**
 * Drawable resource ids: each constant is the R value of the same name.
 */
public final class DrawableRes {
    public static final int bg_strikethrough = R.drawable.bg_strikethrough;
    public static final int ic_fp_40px = R.drawable.ic_fp_40px;
    public static final int ic_men_avatar = R.drawable.ic_men_avatar;
    public static final int ic_stat_ic_notification = R.drawable.ic_stat_ic_notification;
    public static final int ic_vector_account_info_grey_24dp_wrapper = R.drawable.ic_vector_account_info_grey_24dp_wrapper;
    public static final int ic_vector_arrow_right_grey600_18dp_wrapper = R.drawable.ic_vector_arrow_right_grey600_18dp_wrapper;
    public static final int ic_vector_empty_notification = R.drawable.ic_vector_empty_notification;
    public static final int ic_vector_empty_order = R.drawable.ic_vector_empty_order;
    public static final int ic_vector_grid = R.drawable.ic_vector_grid;
    public static final int ic_vector_high_priority_red_24dp_wrapper = R.drawable.ic_vector_high_priority_red_24dp_wrapper;
    public static final int ic_vector_list = R.drawable.ic_vector_list;
    public static final int ic_vector_odoo_placeholder_grey400_48dp = R.drawable.ic_vector_odoo_placeholder_grey400_48dp;
    public static final int ic_vector_wishlist_grey_24dp = R.drawable.ic_vector_wishlist_grey_24dp;
    public static final int ic_vector_wishlist_red_24dp = R.drawable.ic_vector_wishlist_red_24dp;
}
