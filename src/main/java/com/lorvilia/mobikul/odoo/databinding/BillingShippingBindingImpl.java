/*
 * Binds an address-list response and a click handler to a billing/shipping layout: it shows the
 * first address's display name, shows a progress bar while no response is set, and wires four
 * clickable actions. Setters record which input changed as bits in mDirtyFlags (0x1 response, 0x2
 * handler, 0x4 everything) and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views that depend on them. Clicks arrive through ClickListener objects
 * carrying ids 1 to 4, which onClick maps to handler methods, reading the handler at click time.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;

import java.util.List;

public class BillingShippingBindingImpl extends BillingShippingBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at the given array
     * slots, 8 and 9, after the bound views at 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appCompatTextView, 8);
        sViewsWithIds.put(R.id.shipping_address_spinner, 9);
    }

    private final FrameLayout mFrame;
    private final NestedScrollView mScrollView;
    private final AppCompatTextView mDeleteText;
    private final AppCompatTextView mEditAddressText;
    private final AppCompatTextView mSetDefaultText;
    private final AppCompatButton mSaveButton;
    private final ProgressBar mProgress;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public BillingShippingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 10 covers the bound views at slots 0 to 7 plus the two id-only views at 8
        // and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BillingShippingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields; setResponse uses slot 0 to observe the response
        // object.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.AppCompatTextView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
                , (android.support.v7.widget.AppCompatSpinner) bindings[9]
        );
        this.addressTextView.setTag(null);
        this.mFrame = (android.widget.FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mScrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.mScrollView.setTag(null);
        this.mEditAddressText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mEditAddressText.setTag(null);
        this.mSetDefaultText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mSetDefaultText.setTag(null);
        this.mDeleteText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mDeleteText.setTag(null);
        this.mProgress = (android.widget.ProgressBar) bindings[6];
        this.mProgress.setTag(null);
        this.mSaveButton = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.mSaveButton.setTag(null);
        setRootTag(root);
        // Each callback carries its own id, so a single onClick can tell the four actions apart;
        // the listeners are attached to views only in executeBindings.
        this.mCallback3 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 3);
        this.mCallback4 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 4);
        this.mCallback2 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        this.mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass wires the listeners and padding
        // as well as the response views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits are dropped; 0x4 alone is enough
            // because every check in executeBindings includes that bit.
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
    public void setResponse(com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse Response) {
        // Registers the new object in observable slot 0, so its later change notifications reach
        // onFieldChange.
        updateRegistration(0, Response);
        this.Response = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.odoo.checkout.AddressHandler Handler) {
        this.Handler = Handler;
        synchronized (this) {
            // No view reads the handler during binding, so this bit triggers a rebind pass that
            // changes no view; onClick reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onResponseChanged((com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse) object, fieldId);
        }
        return false;
    }

    private boolean onResponseChanged(com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse Response, int fieldId) {
        // Only a whole-object change (BR._all) marks the response dirty; a notification for a
        // single property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean responseIsLoading = false;
        MyAddressesResponse response = this.Response;
        java.lang.String addressesGet0DisplayName = null;
        AddressData addressesGet0 = null;
        List<AddressData> responseGetAddresses = null;

        // A null response means loading, so the title is null and the spinner shows; an empty list
        // also leaves the title null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read response == null
                responseIsLoading = (response) == (null);
                // read response.getAddresses()
                responseGetAddresses = response != null ? response.getAddresses() : null;
                // read response.getAddresses().get(0)
                addressesGet0 = responseGetAddresses != null && !responseGetAddresses.isEmpty() ? responseGetAddresses.get(0) : null;
                // read response.getAddresses().get(0).getDisplayName()
                addressesGet0DisplayName = addressesGet0 != null ? addressesGet0.getDisplayName() : null;
        }
        // Mask 0x5 means the response changed or everything was invalidated; for example, after
        // setResponse with two addresses, the first one's display name is shown and loading is
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, addressesGet0DisplayName);
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setVisibility(this.mProgress, responseIsLoading, 0);
        }
        // Padding is the button height plus the generic spacing, and none of these bindings vary
        // with the data, so they run only on a full invalidation such as the constructor's first
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {
            // read scrollView.getResources().getDimension(R.dimen.button_height_generic) + scrollView.getResources().getDimension(R.dimen.spacing_generic)
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setPaddingBottom(this.mScrollView, mScrollView.getResources().getDimension(R.dimen.button_height_generic) + mScrollView.getResources().getDimension(R.dimen.spacing_generic));
            // Callback ids pair with views as 1 edit, 2 set default, 3 delete and 4 save; onClick
            // relies on this pairing.
            this.mEditAddressText.setOnClickListener(mCallback1);
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setEnabled(this.mEditAddressText, true);
            this.mSetDefaultText.setOnClickListener(mCallback2);
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setEnabled(this.mSetDefaultText, true);
            this.mDeleteText.setOnClickListener(mCallback3);
            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setEnabled(this.mDeleteText, true);
            // The save button gets a listener but, unlike the three text actions, no setEnabled
            // call.
            this.mSaveButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // handler != null
        boolean handler = false;


        // Each case re-reads Handler at click time, so a handler set after binding is still used
        // and a null handler makes the click do nothing; any other id falls to default and is
        // ignored.
        switch (sourceId) {
            default:
            break;
            case 1: {
                // handler != null
                handler = (this.Handler) != (null);
                if (handler) {
                    this.Handler.onClickEditAddress();
                }
                break;
            }
            case 2: {
                // handler != null
                handler = (this.Handler) != (null);
                if (handler) {
                    this.Handler.onClickSetDefault();
                }
                break;
            }
            case 3: {
                // handler != null
                handler = (this.Handler) != (null);
                if (handler) {
                    this.Handler.onClickDelete();
                }
                break;
            }
            case 4: {
                // handler != null
                handler = (this.Handler) != (null);
                if (handler) {
                    this.Handler.onClickSave();
                }
                break;
            }
        }
    }
}
