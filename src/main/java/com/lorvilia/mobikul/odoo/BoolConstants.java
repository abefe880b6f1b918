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

    static {
        final String bTrue = "true";
        // Parsing "true" always yields Boolean.TRUE, so this constant is never false or null.
        ALWAYS_TRUE = Boolean.parseBoolean(bTrue);
    }
}
