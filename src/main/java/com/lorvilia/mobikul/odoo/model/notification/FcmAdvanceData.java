package com.lorvilia.mobikul.odoo.model.notification;

import android.content.Context;
import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data part of a push message: the notification's id, what a tap opens (type "product",
 * "category", "custom" with a search domain, or "none", plus the id and name of the target) and an
 * optional picture.
 */
public class FcmAdvanceData {

    /**
     * This is 0 when the message has no notificationId.
     */
    @SerializedName("notificationId")
    @Expose
    private int notificationId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("image")
    @Expose
    private String image;

    public int getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getImage() {
        return image;
    }

    /**
     * The picture's address asking for it as wide as the screen, the size the expanded
     * notification shows it at.
     */
    public String getResizedImageUrl(Context context) {
        // appendQueryParameter adds to any query already present and does not replace an existing
        // width. On a 1080-pixel-wide screen, ".../a.png" becomes ".../a.png?width=1080".
        return Uri.parse(image).buildUpon()
                .appendQueryParameter("width", String.valueOf(context.getResources().getDisplayMetrics().widthPixels))
                .build().toString();
    }
}
