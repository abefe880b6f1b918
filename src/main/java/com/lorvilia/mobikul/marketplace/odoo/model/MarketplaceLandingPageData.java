/*
 * Gson model of the landing page answer. It adds banner, heading and the seller list to what
 * BaseResponse already carries, and each field is filled from the JSON key named in its
 * @SerializedName.
 */
package com.lorvilia.mobikul.marketplace.odoo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.List;

/**
 * The marketplace landing page: banner image, heading and the sellers shown below them.
 */
public class MarketplaceLandingPageData extends BaseResponse {

    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("heading")
    @Expose
    private String heading;
    /**
     * If the answer has no "sellersDetail" key, this list stays null rather than empty.
     */
    @SerializedName("sellersDetail")
    @Expose
    private List<SellerInfo> sellersDetail;

    public String getBanner() {
        return banner;
    }

    public String getHeading() {
        return heading;
    }

    public List<SellerInfo> getSellersDetail() {
        return sellersDetail;
    }
}
