package com.lorvilia.mobikul.odoo.connection;

/**
 * Marks a screen that loads its content from the server.
 */
public interface ApiCallback {
}
