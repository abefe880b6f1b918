package com.lorvilia.mobikul.odoo;

/**
 * Style resource ids: each constant is the R value of the same name.
 */
public final class AppStyles {
    /**
     * Renaming or removing the style resource breaks this line at build time.
     */
    public static final int AlertDialogTheme = R.style.AlertDialogTheme;
    public static final int GenericStyleableToast = R.style.GenericStyleableToast;
}
