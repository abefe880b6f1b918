/*
 * Binds one order row. setOrder stores an OrderData and marks bit 0x4, invalidateAll marks 0x8 for
 * the click-listener setup, and executeBindings copies the order's name, creation date, total and
 * status into four text views. No field is observed (the local field count is 0), so a change
 * inside the OrderData appears only after setOrder or invalidateAll requests another rebind. A tap
 * on the card calls the presenter's openOrderDetail when a presenter is set.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.customer.OrderDetailPresenter;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class OrderBindingImpl extends OrderBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; every bound view carries a binding tag.
        sViewsWithIds = null;
    }
    private final CardView cardView;
    private final AppCompatTextView nameTextView;
    private final AppCompatTextView dateTextView;
    private final AppCompatTextView amountTextView;
    private final AppCompatTextView statusTextView;
    private final View.OnClickListener cardClickListener;
    private long mDirtyFlags = -1L;
    public OrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the card in slot 0 and the four text views in slots 1–4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameTextView = (AppCompatTextView) bindings[1];
        this.nameTextView.setTag(null);
        this.dateTextView = (AppCompatTextView) bindings[2];
        this.dateTextView.setTag(null);
        this.amountTextView = (AppCompatTextView) bindings[3];
        this.amountTextView.setTag(null);
        this.statusTextView = (AppCompatTextView) bindings[4];
        this.statusTextView.setTag(null);
        setRootTag(root);
        this.cardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // With no observed fields there is nothing to route, so every change notification is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.odoo.model.customer.order.OrderData order = this.order;
        java.lang.String orderAmountTotal = null;
        java.lang.String orderName = null;
        java.lang.String orderCreateDate = null;
        java.lang.String orderStatus = null;

        // The mask 0xc covers the order bit 0x4 and the setup bit 0x8, so the first pass after
        // invalidateAll fills the texts too.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null order all four strings stay null, and each text view is set to that
                // null text.
                if (order != null) {
                    // read order.createDate
                    orderCreateDate = order.getCreateDate();
                    // read order.name
                    orderName = order.getName();
                    // read order.amountTotal
                    orderAmountTotal = order.getAmountTotal();
                    // read order.status
                    orderStatus = order.getStatus();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The card listener is attached only on the setup pass.
            this.cardView.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.nameTextView, orderName);
            TextViewBindingAdapter.setText(this.dateTextView, orderCreateDate);
            TextViewBindingAdapter.setText(this.amountTextView, orderAmountTotal);
            TextViewBindingAdapter.setText(this.statusTextView, orderStatus);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because the card listener is the only one built (id 1); with a
        // null presenter the tap is dropped.
        OrderDetailPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.openOrderDetail();
        }
    }
    @Override
    public void setOrder(com.lorvilia.mobikul.odoo.model.customer.order.OrderData Order) {

        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        // onClick reads this field when the tap happens, so a presenter set after binding still
        // receives taps.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to 0x8 alone; that bit lies inside 0xc, so the next pass redraws
            // both the listener and the texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
