package com.lorvilia.mobikul.odoo.util;

/**
 * Fields of an interface are implicitly public, static and final.
 */
public interface NotificationTopics {
    /**
     * The push notification topics the app subscribes to.
     */
    String[] topics = {"shopping_times_live"};
}
