/*
 * Fills a read-only order detail screen from an OrderDetailResponse. Until an order is set, the
 * progress bar shows and the scroll view is hidden. Once it is set, the texts, totals, addresses
 * and the delivery block are written. The model is observed on slot 0: a setOrderDetail call or a
 * whole-model change sets bit 0x1, invalidateAll sets 0x2, and executeBindings treats either bit
 * as a refresh of every view. There are no listeners or inverse bindings, so data flows only from
 * the model to the views.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.model.checkout.Delivery;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderDetailResponse;

public class OrderDetailBindingImpl extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the product list is found by id. It lands in slot 15 and goes to the parent as its
     * RecyclerView, and this class writes no bindings to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.product_info_rv, 15);
    }

    // views
    @NonNull
    private final AppCompatTextView totalText;
    @NonNull
    private final AppCompatTextView untaxedText;
    @NonNull
    private final AppCompatTextView taxText;
    @NonNull
    private final AppCompatTextView amountTotalText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final AppCompatTextView orderNumberText;
    @NonNull
    private final AppCompatTextView placedOnText;
    @NonNull
    private final AppCompatTextView statusText;
    @NonNull
    private final AppCompatTextView shippingTitleText;
    @NonNull
    private final AppCompatTextView shippingAddressText;
    @NonNull
    private final AppCompatTextView billingAddressText;
    @NonNull
    private final LinearLayoutCompat deliveryLayout;
    @NonNull
    private final AppCompatTextView deliveryNameText;
    @NonNull
    private final FrameLayout rootLayout;

    // digest flags
    private long dirtyFlags = -1L;

    /**
     * Sixteen slots, 0 to 15: the tagged views at 0 to 14 and the id-mapped list at 15.
     */
    public OrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the count of observable locals, matching the order detail registered
        // on slot 0 in setOrderDetail.
        super(bindingComponent, root, 1, bindings[1] != null ? (NestedScrollView) bindings[1] : null, bindings[15] != null ? (RecyclerView) bindings[15] : null);
        // Slot 0 is cast without a null check, so the layout root must be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (AppCompatTextView) bindings[10];
        this.totalText.setTag(null);
        this.untaxedText = (AppCompatTextView) bindings[11];
        this.untaxedText.setTag(null);
        this.taxText = (AppCompatTextView) bindings[12];
        this.taxText.setTag(null);
        this.amountTotalText = (AppCompatTextView) bindings[13];
        this.amountTotalText.setTag(null);
        this.progressBar = (ProgressBar) bindings[14];
        this.progressBar.setTag(null);
        this.orderNumberText = (AppCompatTextView) bindings[2];
        this.orderNumberText.setTag(null);
        this.placedOnText = (AppCompatTextView) bindings[3];
        this.placedOnText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        this.shippingTitleText = (AppCompatTextView) bindings[5];
        this.shippingTitleText.setTag(null);
        this.shippingAddressText = (AppCompatTextView) bindings[6];
        this.shippingAddressText.setTag(null);
        this.billingAddressText = (AppCompatTextView) bindings[7];
        this.billingAddressText.setTag(null);
        this.deliveryLayout = (LinearLayoutCompat) bindings[8];
        this.deliveryLayout.setTag(null);
        this.deliveryNameText = (AppCompatTextView) bindings[9];
        this.deliveryNameText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setOrderDetail call made during
        // this pass sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The field is read once so the whole pass works on a single order.
        OrderDetailResponse orderDetail = this.orderDetail;

        String orderDetailAmountUntaxed = null;
        String orderDetailBillingAddress = null;
        String orderDetailAmountTax = null;
        String orderDetailAmountTotal = null;
        String orderDetailShippingAddress = null;
        String orderDetailStatus = null;
        String orderNumber = null;
        String placedOnText = null;
        String deliveryName = null;
        String deliveryTotal = null;
        // Each visibility int starts at 0, which is View.VISIBLE. The shipping views therefore
        // stay visible unless the address turns out to be empty.
        int progressBarVisibility = 0;
        int scrollViewVisibility = 0;
        int deliveryLayoutVisibility = 0;
        int shippingAddressVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            String orderDetailCreateDate = null;
            Delivery orderDetailDelivery = null;
            String orderDetailName = null;

            // With a null order every string stays null, and writing null clears each text view.
            if (orderDetail != null) {
                orderDetailCreateDate = orderDetail.getCreateDate();
                orderDetailAmountTotal = orderDetail.getAmountTotal();
                orderDetailAmountTax = orderDetail.getAmountTax();
                orderDetailShippingAddress = orderDetail.getShippingAddress();
                orderDetailAmountUntaxed = orderDetail.getAmountUntaxed();
                orderDetailBillingAddress = orderDetail.getBillingAddress();
                orderDetailDelivery = orderDetail.getDelivery();
                orderDetailStatus = orderDetail.getStatus();
                orderDetailName = orderDetail.getName();
            }

            // the progress bar stays visible until an order detail is bound
            boolean isOrderDetailNull = orderDetail == null;
            // These bits change only the local snapshot, never the dirtyFlags field.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOrderDetailNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // The create date is passed to the placed-on format string as is, including when it is
            // null.
            placedOnText = this.placedOnText.getResources().getString(StringResources.placed_on_Xdate, orderDetailCreateDate);
            boolean isDeliveryNull = orderDetailDelivery == null;
            orderNumber = this.orderNumberText.getResources().getString(StringResources.order_noX, orderDetailName);
            // Example: before an order is set, the progress bar is VISIBLE and the scroll view is
            // GONE. After one is set, the two swap.
            progressBarVisibility = isOrderDetailNull ? View.VISIBLE : View.GONE;
            scrollViewVisibility = isOrderDetailNull ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                if (isDeliveryNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // A null address counts as not empty, so its views stay visible with empty text. Only
            // an empty string hides them.
            boolean isShippingAddressEmpty = false;
            if (orderDetailShippingAddress != null) {
                isShippingAddressEmpty = orderDetailShippingAddress.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isShippingAddressEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // With no delivery, deliveryName and deliveryTotal stay null, which clears both of
            // their text views.
            if (orderDetailDelivery != null) {
                deliveryName = orderDetailDelivery.getName();
                deliveryTotal = orderDetailDelivery.getTotal();
            }

            // The whole delivery layout is hidden when the order has no delivery.
            deliveryLayoutVisibility = isDeliveryNull ? View.GONE : View.VISIBLE;
            if (isShippingAddressEmpty) {
                shippingAddressVisibility = View.GONE;
            }
        }

        // Every view is written on any pass, because both dirty bits mean a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, deliveryTotal);
            TextViewBindingAdapter.setText(this.untaxedText, orderDetailAmountUntaxed);
            TextViewBindingAdapter.setText(this.taxText, orderDetailAmountTax);
            TextViewBindingAdapter.setText(this.amountTotalText, orderDetailAmountTotal);
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
            TextViewBindingAdapter.setText(this.placedOnText, placedOnText);
            TextViewBindingAdapter.setText(this.statusText, orderDetailStatus);
            // The title and the address share one visibility, so the heading never shows without
            // its address.
            this.shippingTitleText.setVisibility(shippingAddressVisibility);
            TextViewBindingAdapter.setText(this.shippingAddressText, orderDetailShippingAddress);
            this.shippingAddressText.setVisibility(shippingAddressVisibility);
            TextViewBindingAdapter.setText(this.billingAddressText, orderDetailBillingAddress);
            this.deliveryLayout.setVisibility(deliveryLayoutVisibility);
            TextViewBindingAdapter.setText(this.deliveryNameText, deliveryName);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }

    /**
     * Sets 0x2, which the 0x3 masks treat the same as a model change. This gives the first pass
     * its progress-bar state before any order is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-registers slot 0 on the new order and sets 0x1 so the next pass refreshes every view.
     */
    @Override
    public void setOrderDetail(@Nullable OrderDetailResponse orderDetail) {
        updateRegistration(0, orderDetail);
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only slot 0 is registered. Any other slot returns false, and the base class then skips the
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderChanged((OrderDetailResponse) object, fieldId);

        }
        return false;
    }

    /**
     * Only a BR._all change marks the order dirty. Changes reported for a single field return
     * false and cause no rebind.
     */
    private boolean onOrderChanged(OrderDetailResponse object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
