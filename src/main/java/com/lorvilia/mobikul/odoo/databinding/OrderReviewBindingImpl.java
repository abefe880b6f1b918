/*
 * Fills an order review screen from an OrderReviewResponse and wires its controls to an
 * OrderReviewListener. The texts cover the addresses, delivery name and total, payment acquirer,
 * subtotal, tax and grand total; the controls are a terms checkbox, a terms link and a place-order
 * button. The response is observed as local field 0, and setOrderReview, setListener and
 * invalidateAll set dirty bits 0x1, 0x2 and 0x4, which executeBindings reads and clears under the
 * lock. Texts and delivery visibility are refreshed under mask 0x5, while padding, terms
 * visibility and listeners are set only on a full rebind. Clicks and checks come back through
 * onClick and onCheckedChanged, which read the current listener when the event fires.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.OrderReviewListener;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.checkout.Delivery;
import com.lorvilia.mobikul.odoo.model.checkout.OrderReviewResponse;
import com.lorvilia.mobikul.odoo.model.generic.KeyValuePairData;
import com.lorvilia.mobikul.odoo.ui.listener.CheckedChangeListener;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class OrderReviewBindingImpl extends OrderReviewBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry no binding expression but are found by id and placed at indexes 18 and 19
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.product_rv, 18);
        sViewsWithIds.put(ViewIds.payment_acquirer, 19);
    }
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView11;
    private final android.support.v7.widget.AppCompatTextView mboundView12;
    private final android.support.v7.widget.AppCompatTextView mboundView13;
    private final android.support.v7.widget.AppCompatTextView mboundView14;
    private final android.support.v7.widget.AppCompatCheckBox mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.support.v7.widget.AppCompatButton mboundView17;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    private final android.support.v7.widget.AppCompatTextView mboundView6;
    private final android.support.v7.widget.AppCompatTextView mboundView7;
    private final android.support.v7.widget.AppCompatTextView mboundView8;
    private final android.widget.TableRow mboundView9;
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public OrderReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout yields 20 slots: tagged bound views at 0 to 17 and the two id-only views at
        // 18 and 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots go to the superclass: 1 is the NestedScrollView, 19 and 18 are the id-mapped
        // payment acquirer text and product list, and 4 is a text view; the remaining slots are
        // kept in private fields below.
        super(bindingComponent, root, 1
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // mboundView1 takes slot 10, because slot 1 already went to the superclass as the scroll
        // view.
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.v7.widget.AppCompatCheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.support.v7.widget.AppCompatButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TableRow) bindings[9];
        this.mboundView9.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Resets to the single full-rebind bit, which covers the static setup and, through
                // mask 0x5, every data-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderReview(OrderReviewResponse OrderReview) {
        // Moves observation to the new response so that its whole-object change notifications mark
        // the screen dirty through onChangeOrderReview.
        updateRegistration(0, OrderReview);
        this.orderReview = OrderReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setListener(OrderReviewListener Listener) {
        // The listener is not observed. The callbacks read this field when an event fires, so the
        // new value applies to the next click even though no view depends on bit 0x2.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderReview((OrderReviewResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderReview(OrderReviewResponse OrderReview, int fieldId) {
        // Only whole-object notifications (BR._all) count; a change reported for a single property
        // of the response is ignored and leaves the screen as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderReviewShippingAddress = null;
        OrderReviewResponse orderReview = this.orderReview;
        java.lang.String orderReviewBillingAddress = null;
        java.lang.String orderReviewGrandTotalValue = null;
        java.lang.String orderReviewTaxValue = null;
        java.lang.String orderReviewSubtotalValue = null;
        java.lang.String orderReviewTaxTitle = null;
        java.lang.String orderReviewGrandTotalTitle = null;
        java.lang.String orderReviewDeliveryTotal = null;
        java.lang.String orderReviewSubtotalTitle = null;
        java.lang.String orderReviewDeliveryName = null;
        int orderReviewDeliveryVisibility = 0;
        KeyValuePairData orderReviewGrandTotal = null;
        KeyValuePairData orderReviewTax = null;
        Delivery orderReviewDelivery = null;
        java.lang.String orderReviewPaymentAcquirer = null;
        KeyValuePairData orderReviewSubtotal = null;

        // Records whether terms are enabled as bit 0x40 or 0x20 in the local snapshot only; the
        // views below query ConfigHelper again rather than testing these bits.
        if ((dirtyFlags & 0x4L) != 0) {
            if (ConfigHelper.isTermsEnabled(getRoot().getContext())) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // A null response leaves every string null and delivery null, which in turn hides
                // the delivery rows.
                if (orderReview != null) {
                    orderReviewShippingAddress = orderReview.getShippingAddress();
                    orderReviewBillingAddress = orderReview.getBillingAddress();
                    orderReviewTax = orderReview.getTax();
                    orderReviewDelivery = orderReview.getDelivery();
                    orderReviewGrandTotal = orderReview.getGrandTotal();
                    orderReviewSubtotal = orderReview.getSubtotal();
                    orderReviewPaymentAcquirer = orderReview.getPaymentAcquirer();
                }

            // Tax, delivery, grand total and subtotal are nested objects that may each be null; in
            // that case their titles and values stay null and their text views are cleared.
            if (orderReviewTax != null) {
                orderReviewTaxValue = orderReviewTax.getValue();
                orderReviewTaxTitle = orderReviewTax.getTitle();
            }

            if (orderReviewDelivery != null) {
                orderReviewDeliveryName = orderReviewDelivery.getName();
                orderReviewDeliveryTotal = orderReviewDelivery.getTotal();
            }
            boolean orderReviewDeliveryIsNull = orderReviewDelivery == null;
            // Records delivery presence as 0x8 or absence as 0x10 in the local snapshot; the later
            // steps use orderReviewDeliveryIsNull directly.
            if((dirtyFlags & 0x5L) != 0) {
                if(orderReviewDeliveryIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if (orderReviewGrandTotal != null) {
                orderReviewGrandTotalValue = orderReviewGrandTotal.getValue();
                orderReviewGrandTotalTitle = orderReviewGrandTotal.getTitle();
            }

            if (orderReviewSubtotal != null) {
                orderReviewSubtotalTitle = orderReviewSubtotal.getTitle();
                orderReviewSubtotalValue = orderReviewSubtotal.getValue();
            }

            // delivery rows are hidden when the review has no delivery
            orderReviewDeliveryVisibility = orderReviewDeliveryIsNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // getDimension returns pixels as floats, so the bottom padding is their float sum; a
            // button height of 48 plus spacing of 16 would give 64.
            FrameLayout scrollView = this.scrollView;
            BindingAdapters.setPaddingBottom(scrollView,
                    scrollView.getResources().getDimension(DimenIds.button_height_generic)
                    + this.scrollView.getResources().getDimension(DimenIds.spacing_normal));
            // The terms checkbox and link share one visibility test, read from the root view's
            // context at bind time, so a changed setting shows only after invalidateAll.
            this.mboundView15.setVisibility(ConfigHelper.isTermsEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            // Only a checked-change listener is installed; the second listener argument is null.
            CompoundButtonBindingAdapter.setListeners(this.mboundView15, mCallback1, null);
            this.mboundView16.setOnClickListener(mCallback2);
            this.mboundView16.setVisibility(ConfigHelper.isTermsEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.mboundView17.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1 (slot 10) shows the delivery total, while mboundView5 shows the delivery
            // name.
            TextViewBindingAdapter.setText(this.mboundView1, orderReviewDeliveryTotal);
            TextViewBindingAdapter.setText(this.mboundView11, orderReviewTaxTitle);
            TextViewBindingAdapter.setText(this.mboundView12, orderReviewTaxValue);
            TextViewBindingAdapter.setText(this.mboundView13, orderReviewGrandTotalTitle);
            TextViewBindingAdapter.setText(this.mboundView14, orderReviewGrandTotalValue);
            TextViewBindingAdapter.setText(this.mboundView2, orderReviewBillingAddress);
            TextViewBindingAdapter.setText(this.mboundView3, orderReviewShippingAddress);
            TextViewBindingAdapter.setText(this.mboundView5, orderReviewDeliveryName);
            // The delivery name, row mboundView9 and footerText share one visibility value, so all
            // three disappear together when the review has no delivery.
            this.mboundView5.setVisibility(orderReviewDeliveryVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, orderReviewPaymentAcquirer);
            TextViewBindingAdapter.setText(this.mboundView7, orderReviewSubtotalTitle);
            TextViewBindingAdapter.setText(this.mboundView8, orderReviewSubtotalValue);
            this.mboundView9.setVisibility(orderReviewDeliveryVisibility);
            this.footerText.setVisibility(orderReviewDeliveryVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source 2 is the terms text and 3 the place-order button; any other id does nothing, and
        // a null listener turns both into no-ops.
        if (sourceId != 2) {
            if (sourceId == 3) {
                OrderReviewListener listener = this.listener;
                if (listener != null) {
                    listener.onPlaceOrderClick();
                }
            }
        } else {
            OrderReviewListener listener = this.listener;
            if (listener != null) {
                listener.onTermsClick();
            }
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Forwards the new checked state; with no listener the change is dropped. sourceId is not
        // checked because the terms checkbox is the only view using this callback.
        OrderReviewListener listener = this.listener;
        if (callbackArg_1) {
            if (listener != null) {
                listener.onTermsCheckedChange(true);
            }
        }
        else if (listener != null) {
            listener.onTermsCheckedChange(false);
        }
    }
    // dirty flag: 0x1 orderReview, 0x2 listener, 0x4 full rebind,
    // 0x8/0x10 delivery present/absent, 0x20/0x40 terms hidden/shown
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
