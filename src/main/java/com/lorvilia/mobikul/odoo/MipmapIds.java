/*
 * Holds one fixed int id, 2131558400, above every ViewIds and MenuIds value.
 */
package com.lorvilia.mobikul.odoo;

public final class MipmapIds {
	public static final int ic_launcher = 2131558400;
}
