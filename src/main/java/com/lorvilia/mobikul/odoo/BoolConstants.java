package com.lorvilia.mobikul.odoo;

/**
 * <h1>{@link BoolConstants}</h1>
 * Bool constants
 */
public final class BoolConstants {
    /**
     * A Boolean true value
     */

    public static final Boolean ALWAYS_TRUE;

    /**
     * Shows the account menu's navigation rows (home, profile, dashboard, seller panel, seller
     * profile); the shop's setting ConfigHelper.isAccountMenuAllowed decides as well.
     */
    public static final Boolean ACCOUNT_MENU_ENABLED;

    static {
        // Parsing "true" always yields Boolean.TRUE, so this constant is never false or null.
        ALWAYS_TRUE = Boolean.parseBoolean("true");
        ACCOUNT_MENU_ENABLED = ALWAYS_TRUE;
    }
}
