/*
 * Binds one order line to a row layout: a thumbnail, the product name, and six text views whose
 * text comes from format string resources filled with the item's quantity, state, unit price,
 * discount, tax and total. setOrderItem sets dirty bit 0x1, setHandler sets 0x2 and invalidateAll
 * sets 0x4. executeBindings copies and clears these bits and refreshes the row when bit 0x1 or 0x4
 * is present. A click anywhere on the root view goes through one ClickListener to onClick, which
 * calls openProductDetail on whatever handler is set at that moment.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;

public class OrderItemBindingImpl extends OrderItemBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both null: the layout has no included layouts and no id-only views, so mapBindings fills
     * exactly the nine bound slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat mRoot;
    private final View.OnClickListener mCallback1;
    private final AppCompatImageView mThumbnail;
    private final android.support.v7.widget.AppCompatTextView mPriceTotal;
    private final android.support.v7.widget.AppCompatTextView mProductName;
    private final android.support.v7.widget.AppCompatTextView mState;
    private final android.support.v7.widget.AppCompatTextView mUnitPrice;
    private final android.support.v7.widget.AppCompatTextView mQty;
    private final android.support.v7.widget.AppCompatTextView mDiscount;
    private final android.support.v7.widget.AppCompatTextView mTax;
    private long mDirtyFlags = -1L;

    public OrderItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight child views at 1 to 8, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing inside the order item is observed; a changed item
        // shows only after setOrderItem or invalidateAll.
        super(bindingComponent, root, 0
        );
        this.mRoot = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        this.mThumbnail = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mThumbnail.setTag(null);
        this.mProductName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mProductName.setTag(null);
        this.mState = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mState.setTag(null);
        this.mUnitPrice = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mUnitPrice.setTag(null);
        this.mQty = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mQty.setTag(null);
        this.mDiscount = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mDiscount.setTag(null);
        this.mTax = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.mTax.setTag(null);
        this.mPriceTotal = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.mPriceTotal.setTag(null);
        setRootTag(root);
        // Only one callback exists, which is why onClick ignores its source id.
        this.mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits with 0x4; both checks in executeBindings include that
            // bit, so the whole row is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderItem(com.lorvilia.mobikul.odoo.model.customer.order.OrderItem orderItem) {
        this.orderItem = orderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.odoo.customer.OrderItemPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // No binding expression reads the handler, so this bit triggers a rebind pass without
            // changing any view; the handler is read in onClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // queue another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String orderItemGetQty = null;
        java.lang.String orderItemGetProductName = null;
        java.lang.String orderItemGetPriceUnit = null;
        java.lang.String orderItemGetThumbNail = null;
        java.lang.String orderItemGetState = null;
        java.lang.String orderItemGetDiscount = null;
        java.lang.String orderItemGetPriceTax = null;
        java.lang.String orderItemGetPriceTotal = null;
        // Copied into a local once so every read in this pass uses the same item.
        com.lorvilia.mobikul.odoo.model.customer.order.OrderItem orderItem = this.orderItem;
        boolean discountIsVisible = false;
        java.lang.String mDiscountAndroidStringDiscountX = null;
        java.lang.String mPriceTotalAndroidStringPriceTotalX = null;
        java.lang.String mTaxAndroidStringTaxX = null;
        java.lang.String mUnitPriceAndroidStringUnitPriceX = null;
        java.lang.String mStateAndroidStringStateX = null;
        java.lang.String mQtyAndroidStringQtyX = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every value stays null, yet the format strings below are still
                // resolved, with null arguments, and the name view gets null text.
                if (orderItem != null) {
                    // read orderItem.getQty()
                    orderItemGetQty = orderItem.getQty();
                    // read orderItem.getProductName()
                    orderItemGetProductName = orderItem.getProductName();
                    // read orderItem.getPriceUnit()
                    orderItemGetPriceUnit = orderItem.getPriceUnit();
                    // read orderItem.getThumbNail()
                    orderItemGetThumbNail = orderItem.getThumbNail();
                    // read orderItem.getState()
                    orderItemGetState = orderItem.getState();
                    // read orderItem.getDiscount()
                    orderItemGetDiscount = orderItem.getDiscount();
                    // read orderItem.getPriceTax()
                    orderItemGetPriceTax = orderItem.getPriceTax();
                    // read orderItem.getPriceTotal()
                    orderItemGetPriceTotal = orderItem.getPriceTotal();
                }


                // read @string/qty_x
                mQtyAndroidStringQtyX = mQty.getResources().getString(R.string.qty_x, orderItemGetQty);
                // read @string/discount_x
                mDiscountAndroidStringDiscountX = mDiscount.getResources().getString(R.string.discount_x, orderItemGetDiscount);
                // read @string/price_total_x
                mPriceTotalAndroidStringPriceTotalX = mPriceTotal.getResources().getString(R.string.price_total_x, orderItemGetPriceTotal);
                // read @string/tax_x
                mTaxAndroidStringTaxX = mTax.getResources().getString(R.string.tax_x, orderItemGetPriceTax);
                // read @string/unit_price_x
                mUnitPriceAndroidStringUnitPriceX = mUnitPrice.getResources().getString(R.string.unit_price_x, orderItemGetPriceUnit);
                // read @string/state_x
                mStateAndroidStringStateX = mState.getResources().getString(R.string.state_x, orderItemGetState);


                // read orderItem.getDiscount().isEmpty()
                discountIsVisible = (orderItemGetDiscount != null) ? orderItemGetDiscount.isEmpty() : false;
                // read !orderItem.getDiscount().isEmpty()
                discountIsVisible = !discountIsVisible;
        }

        // The root click listener does not depend on the item, so it is attached only on a full
        // invalidation, such as the constructor's first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the thumbnail URL with the grey placeholder drawable from resources; the
            // remaining arguments are fixed here, with PRODUCT_SMALL choosing the image type.
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.loadImage(this.mThumbnail, orderItemGetThumbNail, getDrawableFromResource(this.mThumbnail, R.drawable.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_SMALL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDiscount, mDiscountAndroidStringDiscountX);
            // discountIsVisible is true unless the discount is an empty string: "" hides the view,
            // while a null discount or any non-empty text such as "10%" leaves it visible.
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setVisibility(this.mDiscount, discountIsVisible, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceTotal, mPriceTotalAndroidStringPriceTotalX);
            // The product name is the only text set straight from the item without a format
            // resource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mProductName, orderItemGetProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mQty, mQtyAndroidStringQtyX);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mState, mStateAndroidStringStateX);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTax, mTaxAndroidStringTaxX);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mUnitPrice, mUnitPriceAndroidStringUnitPriceX);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // handler != null
        boolean handlerNotNull = false;


        // Read at click time, so a handler set after binding still receives clicks and a null
        // handler makes the click a no-op.
        handlerNotNull = (this.handler) != (null);
        // handler != null
        if (handlerNotNull) {
            this.handler.openProductDetail();
        }
    }
}
