/*
 * Binds the card-entry form, where the card number, expiry and CVV fields are looked up by view id
 * and passed to the base binding, and the root and save button are found by their binding tags. No
 * variable is observed, so the only pending work is the initial bit 0x2. Under that bit
 * executeBindings attaches the save button's click listener. A click on save runs cardHandler if
 * one is set at that moment, and the click's source id is not checked.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.StubAction;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class CardFormBindingImpl extends CardFormBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots; slots 0 and 1 (root and save button) are absent because
     * mapBindings finds them by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.card_number, 2);
        sViewsWithIds.put(ViewIds.card_expiry, 3);
        sViewsWithIds.put(ViewIds.card_cvv, 4);
    }

    private final NestedScrollView root;
    private final AppCompatButton saveButton;

    private final View.OnClickListener saveClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public CardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of five slots, 0 to 4, one per view the layout binds; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root
                 , mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to route
        // and returns false.
        super(bindingComponent, root, 0
                , (StripeEditText) bindings[4]
                , (ExpiryDateEditText) bindings[3]
                , (CardNumberEditText) bindings[2]
        );
        this.root = (NestedScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view, leaving the
        // view's tag free.
        this.root.setTag(null);
        this.saveButton = (AppCompatButton) bindings[1];
        this.saveButton.setTag(null);
        setRootTag(root);

        // One listener is built here and reused on every rebind; the id 1 it reports reaches
        // onClick, which ignores it.
        this.saveClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock, so a change made while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets this bit, as in the constructor's first pass: 0x2 & 0x2 is
        // nonzero, so the save listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // cardHandler is read at click time, so a handler assigned after binding still takes
        // effect without a rebind.
        StubAction handlerJavaLangObjectNull1 = cardHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
        if (handlerJavaLangObjectNull) {
            handlerJavaLangObjectNull1.run();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
