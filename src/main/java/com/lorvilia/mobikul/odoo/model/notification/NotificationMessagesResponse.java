package com.lorvilia.mobikul.odoo.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's notification messages, in the order the server sends them. The list is changed
 * in place when a message is deleted.
 */
public class NotificationMessagesResponse extends BaseResponse {

    @SerializedName("allNotificationMessages")
    @Expose
    private List<NotificationMessageData> allNotificationMessages = new ArrayList<>();

    /**
     * Returns the list itself, so a message removed through it is removed from this response.
     */
    public List<NotificationMessageData> getAllNotificationMessages() {
        return allNotificationMessages;
    }
}
