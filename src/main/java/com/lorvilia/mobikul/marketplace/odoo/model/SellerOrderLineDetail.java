package com.lorvilia.mobikul.marketplace.odoo.model;

/**
 * The detail of one seller order line, as the order details answer carries it. The app reads none
 * of its values, so it keeps none.
 */
public class SellerOrderLineDetail {
}
