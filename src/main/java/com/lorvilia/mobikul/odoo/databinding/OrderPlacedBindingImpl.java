/*
 * Binds the order placed screen: the order id is formatted into a string resource on the order id
 * view, and clicks on that view and on the action button go to an OrderPlacedHandler. Setters and
 * invalidateAll set bits in one dirty mask (1 order id, 2 handler, 4 everything) and request a
 * rebind. executeBindings drains the mask and updates only the parts whose bits are set. Both
 * listeners are ClickListener instances built with this object and a source id, and onClick
 * switches on that id to call whichever handler is current at click time.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.OrderPlacedHandler;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class OrderPlacedBindingImpl extends OrderPlacedBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Toolbar and container are found by view id and placed in slots 3 and 4 of the five-slot
        // bindings array. Slots 0 to 2 are cast to the root, the order id view and the button in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.container, 4);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final android.support.v7.widget.AppCompatTextView orderIdView;
    private final android.support.v7.widget.AppCompatButton actionButton;
    // listeners
    private final View.OnClickListener orderIdClickCallback;
    private final View.OnClickListener actionButtonClickCallback;

    public OrderPlacedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderPlacedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.orderIdView.setTag(null);
        this.actionButton = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        orderIdClickCallback = new ClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values onClick switches on: 1 for the order id view, 2 for
        // the action button.
        actionButtonClickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Executes all binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderIdOrderIdViewResourcesGetStringOrderIdViewResourcesGetStringYourOrderIdIsXOrderId = null;
        java.lang.String orderId = this.orderId;

        // Mask 0x5 rebuilds the text when the order id changes or on invalidateAll, not when only
        // the handler changes. Example: setOrderId sets 0x1, and 0x1 & 0x5 = 1, so the text is
        // rebuilt.
        if ((dirtyFlags & 0x5L) != 0L) {
            orderIdOrderIdViewResourcesGetStringOrderIdViewResourcesGetStringYourOrderIdIsXOrderId = orderIdView.getResources().getString(StringResources.your_order_id_is_x, orderId);
        }

        // Listeners are attached only on an invalidateAll pass. setHandler (bit 0x2) does not
        // reattach them, because onClick reads the handler field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.orderIdView.setOnClickListener(orderIdClickCallback);
            this.actionButton.setOnClickListener(actionButtonClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(orderIdView, orderIdOrderIdViewResourcesGetStringOrderIdViewResourcesGetStringYourOrderIdIsXOrderId);

        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reading the field once makes the null check and the call use the same handler even if
        // setHandler runs in between.
        com.lorvilia.mobikul.odoo.checkout.OrderPlacedHandler handler = this.handler;
        switch (sourceId) {
            case 1: {
                boolean handlerNotNull = false;

                handlerNotNull = (handler!= null);
                // A click before any handler is set does nothing.
                if (handlerNotNull) {
                    handler.onClickOrderId();
                }
                break;

            }

            case 2: {
                boolean handlerNotNull_1 = false;

                handlerNotNull_1 = (handler!= null);
                if (handlerNotNull_1) {
                    handler.onClickActionButton();
                }
                break;

            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }return false;

    }

    public void invalidateAll() {
        synchronized(this) {
            // The mask is overwritten rather than ORed, because bit 4 alone passes both the text
            // test and the listener test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(OrderPlacedHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 2 lies outside both masks tested in executeBindings, so the rebind this requests
            // changes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
