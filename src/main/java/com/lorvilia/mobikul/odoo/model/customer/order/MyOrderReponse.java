package com.lorvilia.mobikul.odoo.model.customer.order;

import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the customer's orders and the total number of orders. The name keeps the spelling
 * ("Reponse") the code uses. lazyLoading is set on the device while the next page is on its way.
 */
public class MyOrderReponse extends BaseResponse {

    /**
     * Later pages are appended to this list.
     */
    @SerializedName("orders")
    @Expose
    private List<OrderData> orders = new ArrayList<>();
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * Set only on the device; it stays false until setLazyLoading is called.
     */
    private boolean lazyLoading = false;

    public List<OrderData> getOrders() {
        return orders;
    }

    /**
     * The total over all pages. While orders.size() is below it, more pages remain.
     */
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
