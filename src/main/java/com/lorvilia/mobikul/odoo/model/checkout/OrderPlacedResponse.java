package com.lorvilia.mobikul.odoo.model.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * The answer to placing the order: the common fields, the new order's name and the path of its
 * details.
 */
public class OrderPlacedResponse extends BaseResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    /**
     * The path the server hands out for the new order's details. OrderData carries the same kind
     * of path under the same key.
     */
    public String getUrl() {
        return url;
    }
}
