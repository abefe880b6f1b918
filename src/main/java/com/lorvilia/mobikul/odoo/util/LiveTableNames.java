package com.lorvilia.mobikul.odoo.util;

public interface LiveTableNames {
    /**
     * Single-entry list of live table names.
     */
    String[] tableNames = {"shopping_times_live"};
}
