/*
 * Holds one page of seller products, with offset and tcount read by Gson and lazyLoading set by
 * callers through setLazyLoading. Unlike the order list, the product list starts as null.
 * getSellerProducts therefore returns null when the key is absent, so callers must check for it.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerProductListItem;

import java.util.List;

public class SellerProductListResponse {

    /**
     * The JSON key is the singular sellerProduct, even though the field and its getter use the
     * plural.
     */
    @SerializedName("sellerProduct")
    @Expose
    private List<SellerProductListItem> sellerProducts = null;
    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("tcount")
    @Expose
    private int tcount;
    private boolean lazyLoading = false;

    public int getOffset() {
        return offset;
    }

    public List<SellerProductListItem> getSellerProducts() {
        return sellerProducts;
    }

    public int getTcount() {
        return tcount;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
