/*
 * Holds one page of seller order lines. Gson fills the lines, tcount and offset from the JSON keys
 * of the same names. lazyLoading has no annotations and is set by callers through setLazyLoading.
 * The list starts as an empty ArrayList, so when the sellerOrderLines key is absent,
 * getSellerOrderLines gives an empty list instead of null.
 */
package com.lorvilia.mobikul.marketplace.odoo.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLine;

import java.util.ArrayList;
import java.util.List;

public class SellerOrdersListResponse {
    @SerializedName("sellerOrderLines")
    @Expose
    private List<SellerOrderLine> sellerOrderLines = new ArrayList<>();
    /**
     * This is an int, so it is 0 when the key is missing.
     */
    @SerializedName("tcount")
    @Expose
    private int tcount;
    private boolean lazyLoading = false;
    /**
     * The offset of this page, as the server answers it; callers keep it to track the next page.
     */
    @SerializedName("offset")
    @Expose
    private int offset = 0;

    public int getOffset() {
        return offset;
    }

    public List<SellerOrderLine> getSellerOrderLines() {
        return sellerOrderLines;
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
