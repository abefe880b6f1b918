package com.lorvilia.mobikul.odoo.model.catalog;

import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

import java.util.ArrayList;

/**
 * One page of a product search or catalog: the products and the total number of matches. Whether
 * the next page is loading is kept on the device.
 */
public class CatalogProductResponse extends BaseResponse {

    @SerializedName("products")
    @Expose
    private ArrayList<ProductData> products;
    /**
     * Counts all matches, not just this page. Comparing it with the products held tells whether
     * more pages remain.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * Set only on the device. A bound view follows it through notifyPropertyChanged.
     */
    private boolean lazyLoading = false;

    public ArrayList<ProductData> getProducts() {
        return products;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Bindable
    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        notifyPropertyChanged(BR.lazyLoading);
    }
}
