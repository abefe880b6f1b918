/*
 * Gson reads the wishLists array into WishListData entries, and the count is taken from that same
 * list.
 */
package com.lorvilia.mobikul.odoo.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's wishlist.
 */
public class MyWishListResponse extends BaseResponse {

    /**
     * If the key is absent this empty list stays, so getWishlistCount() returns 0 rather than
     * failing.
     */
    @SerializedName("wishLists")
    @Expose
    private List<WishListData> wishLists = new ArrayList<>();

    public List<WishListData> getWishLists() {
        return wishLists;
    }

    /**
     * The number of entries in the list.
     */
    public int getWishlistCount() {
        // Example: three entries sent gives 3.
        return wishLists.size();
    }
}
