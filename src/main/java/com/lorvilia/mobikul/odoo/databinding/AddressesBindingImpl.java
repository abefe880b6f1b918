/*
 * Binds an address-list screen to a MyAddressesResponse and an AddressNavigator. Setters record
 * their changes as bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the object's lock and pushes values into the views. Bit 0x1 marks the
 * response, 0x2 the presenter and 0x4 the listener and link-style setup from invalidateAll. Bits
 * 0x8 to 0x40 are set only inside executeBindings, to record which side of each null or empty test
 * was taken. The response is registered as observed field 0, so a whole-object change notification
 * also marks it dirty.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.AddressNavigator;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.List;

public class AddressesBindingImpl extends AddressesBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The additional-address list has an id but no binding expression, so it is mapped into
        // slot 6 of the bindings array and handed to the base class.
        sViewsWithIds.put(ViewIds.additional_address_rv, 6);
    }
    private final FrameLayout rootLayout;
    private final AppCompatTextView mboundView2;
    private final AppCompatButton actionButton;
    private final CardView addressCard;
    private final ProgressBar progressBar;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener editClickListener;
    /**
     * Starts with every bit set so a rebind before the constructor finishes has all work pending;
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddressesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 7-slot array: the tagged views go in slots
        // 0–5 and the id-mapped list in slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed local fields is 1; only the response (field 0) is observed.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.emptyText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        this.addressCard = (CardView) bindings[4];
        this.addressCard.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values that onClick switches on: 1 opens a
        // new address and 2 edits billing.
        this.addClickListener = new ClickListener(this, 1);
        this.editClickListener = new ClickListener(this, 2);
        // Called last so that both listeners exist before the first rebind wires them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResponseChanged((com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the response dirty; a single-property
     * notification returns false and leaves the views unchanged.
     */
    private boolean onResponseChanged(com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse Response, int fieldId) {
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
        // The flags are taken and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAddressesResponse Response = this.addresses;
        String billAddress = null;
        List<AddressData> additionalAddresses = null;
        boolean responseNull = false;
        boolean additionalAddressesEmpty = false;

        // The mask 0x5 covers the response bit and the setup bit, so the first pass after
        // invalidateAll also evaluates the response even if setAddresses was never called.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Response == null) {

                responseNull = true;
            } else {

                responseNull = false;
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(responseNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                if (Response != null) {
                    // read Response.billingAddress
                    billAddress = Response.getBillingAddress();
                }
        }

        // Bit 0x8 was set above only for a non-null response, so the additional list is read only
        // then; for a null response the emptiness flag is forced below.
        if ((dirtyFlags & 0x8L) != 0) {



                if (Response != null) {
                    // read Response.additionalAddress
                    additionalAddresses = Response.getAdditionalAddress();
                }


                if (additionalAddresses != null) {
                    // read Response.additionalAddress.isEmpty()
                    additionalAddressesEmpty = additionalAddresses.isEmpty();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {



                // A null response counts as having no additional addresses, so the card stays
                // hidden until a response arrives.
                if (responseNull) {
                    additionalAddressesEmpty = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(additionalAddressesEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // emptyText receives the billing address; with a null response billAddress stays null.
            TextViewBindingAdapter.setText(this.emptyText,
                    billAddress);
            // Example: a response whose additional list is empty gives GONE, and a list of two
            // entries gives VISIBLE. A non-null response with a null list leaves the flag false,
            // which also gives VISIBLE.
            this.addressCard.setVisibility((additionalAddressesEmpty) ? View.GONE : View.VISIBLE);
            BindingAdapters.setVisibility(this.progressBar, responseNull, 0);
        }
        // The listeners and the link style depend on no data, so they are applied only on the 0x4
        // pass that invalidateAll schedules.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(this.addClickListener);
            BindingAdapters.setLinkStyle(this.mboundView2, true);
            this.actionButton.setOnClickListener(this.editClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The presenter is read once, so the null check and the call use the same reference; with
        // no presenter set, a click does nothing.
        AddressNavigator presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            switch (sourceId) {
                case 1:
                {
                    presenter.openNewAddress();
                    break;
                }
                case 2:
                {
                    presenter.openEditBilling();
                    break;
                }
            }
        }
    }
    @Override
    public void setAddresses(com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse Addresses) {
        // updateRegistration moves observed field 0 from any previous response to this one, so
        // onFieldChange tracks only the current object.
        updateRegistration(0, Addresses);

        this.addresses = Addresses;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPresenter(AddressNavigator presenter) {
        // onClick reads this field when the click happens, so a new presenter takes effect without
        // waiting for a rebind.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the setup bit 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: it drops pending bits and leaves only 0x4. That
            // bit still lies inside the 0x5 mask, so the next pass re-evaluates the response as
            // well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
