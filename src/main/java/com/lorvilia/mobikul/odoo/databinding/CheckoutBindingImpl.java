/*
 * Binds a checkout screen's step toggle buttons to a CheckoutActivityData model and forwards their
 * clicks to a CheckoutHandler presenter. Setters and model change notifications OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bits are set. Step enablement follows the model's three
 * clickable flags, while click listeners and shipping visibility are applied only on a full
 * rebind. Clicks reach onClick through ClickListener objects numbered 1 to 4, and the presenter is
 * read at tap time.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.checkout.CheckoutActivityData;

/**
 * Implements ClickHandler so the four ClickListener objects made in the constructor can report
 * back through onClick with their numeric source id.
 */
public class CheckoutBindingImpl extends CheckoutBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array:
     * toolbar 8, top_bar 9, container 10. Slots 0 to 7 hold the views cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    private final android.widget.ToggleButton addressStep;
    private final android.widget.ToggleButton shippingArrow;
    private final android.widget.ToggleButton shippingStep;
    private final android.widget.ToggleButton paymentArrow;
    private final android.widget.ToggleButton paymentStep;
    private final android.widget.ToggleButton reviewArrow;
    private final android.widget.ToggleButton reviewStep;
    /**
     * Listener ids: mCallback1 goes on addressStep, 2 on shippingStep, 3 on paymentStep and 4 on
     * reviewStep. The arrow buttons get no listener.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts as -1 so every bit is pending until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 8);
        sViewsWithIds.put(ViewIds.top_bar, 9);
        sViewsWithIds.put(ViewIds.container, 10);
    }

    public CheckoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eleven slots cover indices 0 to 10 read below; mapBindings walks the root view once and
        // fills the array from layout tags and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which setCheckoutData registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[10]
                , (android.support.v7.widget.Toolbar) bindings[8]
                , (android.support.v7.widget.LinearLayoutCompat) bindings[9]
        );
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each captured view has its tag cleared, so the tag used for lookup does not stay on the
        // view.
        this.coordinatorRoot.setTag(null);
        this.addressStep = (android.widget.ToggleButton) bindings[1];
        this.addressStep.setTag(null);
        this.shippingArrow = (android.widget.ToggleButton) bindings[2];
        this.shippingArrow.setTag(null);
        this.shippingStep = (android.widget.ToggleButton) bindings[3];
        this.shippingStep.setTag(null);
        this.paymentArrow = (android.widget.ToggleButton) bindings[4];
        this.paymentArrow.setTag(null);
        this.paymentStep = (android.widget.ToggleButton) bindings[5];
        this.paymentStep.setTag(null);
        this.reviewArrow = (android.widget.ToggleButton) bindings[6];
        this.reviewArrow.setTag(null);
        this.reviewStep = (android.widget.ToggleButton) bindings[7];
        this.reviewStep.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 3);
        mCallback4 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 4);
        mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        mCallback2 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        // Sets only bit 0x20 and schedules the first bind. That pass attaches the listeners and
        // sets shipping visibility, and because 0x20 is in every mask it also computes all three
        // enabled states.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x2 from setPresenter, which executeBindings never acts
            // on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask used by executeBindings, so any
            // earlier partial bits are covered anyway.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, the checkoutData registration; other ids return false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0:
                return onChangeData((CheckoutActivityData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(CheckoutActivityData level, int fieldId) {
        // BR._all means any property may have changed, so it sets 0x1, which is in all three
        // enable masks; 0x1 & 0x25 is nonzero, for example, so shipping is reread. Returning true
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.shippingMethodClickable) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.paymentMethodClickable) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.orderReviewClickable) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrelated property ids return false and leave the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvilia.mobikul.odoo.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;
        // Default false: when checkoutData is null, every step that is recomputed ends up
        // disabled.
        boolean checkOrderClickable = false;
        boolean checkPaymentOptionClickable = false;
        boolean checkShippingOptionClickable = false;

        // Bit 0x20 is set only by invalidateAll, so this branch runs on the first bind or after a
        // full invalidate; it adds 0x80 or 0x40 to the local copy, and nothing below reads those
        // bits.
        if ((dirtyFlags & 0x20L) != 0) {

            if ((dirtyFlags & 0x20L) != 0) {
                if (ConfigHelper.isShippingEnabled(getRoot().getContext())) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x3d is the union of the three masks below (0x20, 0x10, 0x8, 0x4, 0x1), so the model is
        // read only when some enabled state must change. Bit 0x2 is absent because the presenter
        // drives no view.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: after a BR.orderReviewClickable notice the flags are 0x10. That passes 0x31
            // but fails 0x29 and 0x25, so only the review pair is read and set.
            if ((dirtyFlags & 0x31L) != 0) {
                if (checkoutData != null) {
                    checkOrderClickable = checkoutData.isOrderReviewClickable();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (checkoutData != null) {
                    checkPaymentOptionClickable = checkoutData.isPaymentMethodClickable();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (checkoutData != null) {
                    checkShippingOptionClickable = checkoutData.isShippingMethodClickable();
                }
            }
        }

        // Listeners and shipping visibility depend on no bound field, so they are set only on a
        // full rebind; a later shipping-config change shows only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addressStep.setOnClickListener(mCallback1);
            // The shipping arrow and shipping step share one visibility: both become GONE when
            // shipping is disabled in the config.
            this.shippingArrow.setVisibility(ConfigHelper.isShippingEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.shippingStep.setOnClickListener(mCallback2);
            this.shippingStep.setVisibility(ConfigHelper.isShippingEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.paymentStep.setOnClickListener(mCallback3);
            this.reviewStep.setOnClickListener(mCallback4);
        }
        // A step whose bits are not set keeps its previous enabled state; each local boolean is
        // written only under the same mask that computed it.
        if ((dirtyFlags & 0x25L) != 0) {

            this.shippingArrow.setEnabled(checkShippingOptionClickable);
            this.shippingStep.setEnabled(checkShippingOptionClickable);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.paymentArrow.setEnabled(checkPaymentOptionClickable);
            this.paymentStep.setEnabled(checkPaymentOptionClickable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.reviewArrow.setEnabled(checkOrderClickable);
            this.reviewStep.setEnabled(checkOrderClickable);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies presenter into a local once and calls it only if that copy is non-null,
        // so a tap before setPresenter does nothing. Ids: 1 addressStep, 2 shippingStep, 3
        // paymentStep.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.odoo.checkout.CheckoutHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onStartStepClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.odoo.checkout.CheckoutHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onShippingStepClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.odoo.checkout.CheckoutHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPaymentStepClick();
                }
                break;
            }
            // Source 4 is the listener on reviewStep, the order-review step.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.odoo.checkout.CheckoutHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onOrderReviewStepClick();
                }
                break;
            }
        }
    }

    @Override
    public void setCheckoutData(CheckoutActivityData checkoutData) {
        // Registers first, so slot 0 observes the new object and drops the old one before it is
        // stored. A null model is accepted and disables the steps on the next bind.
        updateRegistration(0, checkoutData);
        this.checkoutData = checkoutData;
        synchronized (this) {
            // 0x1 marks all three clickable flags for rereading, the same as a BR._all notice.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkoutData);
        super.requestRebind();
    }

    @Override
    public void setPresenter(com.lorvilia.mobikul.odoo.checkout.CheckoutHandler presenter) {
        // No view reads presenter during binding; onClick picks up the new value on the next tap,
        // so the 0x2 bit only keeps bindings pending.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

}
