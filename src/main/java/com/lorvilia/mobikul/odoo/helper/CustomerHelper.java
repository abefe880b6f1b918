package com.lorvilia.mobikul.odoo.helper;

/**
 * Names the customer's screens that CustomerBaseActivity can show.
 */
public class CustomerHelper {

    /**
     * The screen CustomerBaseActivity shows, passed as its Serializable extra CUSTOMER_FRAG_TYPE.
     */
    public enum CustomerFragType {
        /**
         * Enums are serialized by name, so the extra carries the constant's name, not its
         * position.
         */
        TYPE_ACCOUNT_INFO,
        TYPE_DASHBOARD,
        TYPE_ADDRESS_BOOK,
        TYPE_ORDER_LIST,
        TYPE_WISHLIST
    }
}
