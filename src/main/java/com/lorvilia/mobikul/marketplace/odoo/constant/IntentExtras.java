/*
 * Intent extra keys used by the marketplace screens. A sender and its receiver must use the same
 * field for the value to be found.
 */
package com.lorvilia.mobikul.marketplace.odoo.constant;

public class IntentExtras {

    public static String sellerId = "seller_id";
    
    public static String returnPolicy = "return_policy";
    
    public static String shippingPolicy = "shipping_policy";
    
    public static String activityTitle = "activity_title";

    public static String productType = "product_type";

    public static String orderType = "order_type";
}
