package com.lorvilia.mobikul.odoo.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message in the customer's notification list: title, body, icon, banner ("" when none), how
 * long ago it came and whether it was read.
 */
public class NotificationMessageData {

    /**
     * Gson fills every field and there are no setters, so these values, read included, stay as
     * received on this object.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * This is false when the key is absent.
     */
    @SerializedName("read")
    @Expose
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isRead() {
        return read;
    }
}
