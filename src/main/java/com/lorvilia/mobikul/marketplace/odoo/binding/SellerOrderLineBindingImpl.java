/*
 * Binds one seller order row: customer, creation date, order reference, order state and subtotal
 * text, plus a card click. setOrderLine and setListener store their values, mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags under the lock,
 * then reads the order line null-safely and sets all five texts when the order line changed or a
 * full rebind is due. A tap on the card reaches onItemClick, which calls release on the current
 * listener.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.OrderLinePresenter;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLine;

public class SellerOrderLineBindingImpl extends SellerOrderLineBinding implements ClickAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids put the label and order views at slots 6 to 9 of the ten-slot array; slots 0
        // to 5 hold the card and the bound text views.
        sViewsWithIds.put(R.id.order_text, 6);
        sViewsWithIds.put(R.id.date_label, 7);
        sViewsWithIds.put(R.id.customer_label, 8);
        sViewsWithIds.put(R.id.subtotal_label, 9);
    }

    /**
     * Bits are 0x1 for the listener, 0x2 for the order line and 0x4 for a full rebind. The -1
     * start value is overwritten by invalidateAll before any bind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView card;

    @NonNull
    private final AppCompatTextView orderReference;

    @NonNull
    private final AppCompatTextView orderState;

    @NonNull
    private final AppCompatTextView subTotal;

    @Nullable
    private final View.OnClickListener callback;

    public SellerOrderLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SellerOrderLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order (8, 4,
        // 3, 7, 6, 9); swapping two would bind the wrong text view. No observable fields are used,
        // so the count is 0.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
        );
        // Tags are cleared only on the card and the five text views this class writes to, not on
        // the labels.
        this.customerText.setTag(null);
        this.dateText.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.orderReference = (AppCompatTextView) bindings[1];
        this.orderReference.setTag(null);
        this.orderState = (AppCompatTextView) bindings[2];
        this.orderState.setTag(null);
        this.subTotal = (AppCompatTextView) bindings[5];
        this.subTotal.setTag(null);
        setRootTag(root);
        // onItemClick ignores its position, so id 1 does not change what a tap does.
        callback = new ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock so that a setter running afterwards marks
        // the flags again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderLineCreateDate = null;
        java.lang.String orderLineCustomer = null;
        java.lang.String orderLineSubTotal = null;
        java.lang.String orderLineOrderReference = null;
        SellerOrderLine orderLine = this.orderLine;
        java.lang.String orderLineOrderState = null;

        // The 0x6 mask means the order line changed (0x2) or a full rebind is due (0x4). Example:
        // setListener alone sets 0x1, so the five texts keep their values. A null order line
        // yields null for every text.
        if ((dirtyFlags & 0x6L) != 0) {
                // read orderLine != null ? orderLine.getCreateDate() : null
                // read orderLine == null ? null : orderLine.getCreateDate()
            orderLineCreateDate = (orderLine) == (null) ? null : orderLine.getCreateDate();
                // read orderLine != null ? orderLine.getCustomer() : null
                // read orderLine == null ? null : orderLine.getCustomer()
            orderLineCustomer = (orderLine) == (null) ? null : orderLine.getCustomer();
                // read orderLine != null ? orderLine.getSubTotal() : null
                // read orderLine == null ? null : orderLine.getSubTotal()
            orderLineSubTotal = (orderLine) == (null) ? null : orderLine.getSubTotal();
                // read orderLine != null ? orderLine.getOrderReference() : null
                // read orderLine == null ? null : orderLine.getOrderReference()
            orderLineOrderReference = (orderLine) == (null) ? null : orderLine.getOrderReference();
                // read orderLine != null ? orderLine.getOrderState() : null
                // read orderLine == null ? null : orderLine.getOrderState()
            orderLineOrderState = (orderLine) == (null) ? null : orderLine.getOrderState();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.customerText, orderLineCustomer);
            TextViewBindingAdapter.setText(this.dateText, orderLineCreateDate);
            TextViewBindingAdapter.setText(this.orderReference, orderLineOrderReference);
            TextViewBindingAdapter.setText(this.orderState, orderLineOrderState);
            TextViewBindingAdapter.setText(this.subTotal, orderLineSubTotal);
        }
        // The listener is attached only on a full rebind since the callback object never changes;
        // the presenter is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // listener
        OrderLinePresenter listener = this.listener;

        // listener != null ? listener.release() : null
        if (listener != null) {
            // A tap before setListener is called, or after it is set to null, does nothing.
            listener.release();
        }
    }

    @Override
    public void setListener(@Nullable OrderLinePresenter Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x1 causes no view update; it only keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOrderLine(@Nullable SellerOrderLine OrderLine) {
        this.orderLine = OrderLine;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change ever reaches here.
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers every bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
