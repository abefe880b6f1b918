/*
 * Holds three fixed int ids, consecutive from 2131492864 to 2131492866.
 */
package com.lorvilia.mobikul.odoo;

public final class MenuIds {
	public static final int add_source_menu = 2131492864;
	public static final int bag_menu = 2131492865;
	public static final int menu_main = 2131492866;
}
