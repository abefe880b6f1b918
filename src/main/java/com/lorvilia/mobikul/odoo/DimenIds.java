package com.lorvilia.mobikul.odoo;

/**
 * Dimension resource ids: each constant is the R value of the same name.
 */
public final class DimenIds {
    /**
     * These are ids, not sizes. Resolve them through the resources, for example
     * getDimensionPixelSize, to get pixels.
     */
    public static final int badge_text_size = R.dimen.badge_text_size;
    public static final int button_height_generic = R.dimen.button_height_generic;
    public static final int product_container_small = R.dimen.product_container_small;
    public static final int spacing_generic = R.dimen.spacing_generic;
    public static final int spacing_normal = R.dimen.spacing_normal;
}
