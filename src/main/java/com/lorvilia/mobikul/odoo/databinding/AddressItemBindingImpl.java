/*
 * Binds one address row. It shows a subheading numbered from the item's position and the address's
 * display name, and it sends taps on the edit and delete views to the presenter. Each setter
 * stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later copies
 * and clears those bits and updates only the views whose inputs changed. Bit 0x1 is the presenter,
 * 0x2 the position, 0x4 the address and 0x8 the one-time setup from invalidateAll. The presenter
 * is not bound into any view; onClick reads it when a tap arrives.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.customer.AddressActionHandler;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class AddressItemBindingImpl extends AddressItemBinding implements ClickListener.ClickHandler{
    /**
     * There are no included layouts and no views looked up by id, so every view is reached through
     * the tag-based slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayoutCompat container;
    private final AppCompatTextView subheadingView;
    private final AppCompatTextView nameView;
    private final AppCompatTextView editView;
    private final AppCompatTextView deleteView;
    // listeners
    private final android.view.View.OnClickListener deleteListener;
    private final android.view.View.OnClickListener editListener;

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five binding slots run from index 0, the root container, to index 4, the delete view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
                );
        this.container = (LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared once the view has been mapped into its slot.
        this.container.setTag(null);
        this.subheadingView = (AppCompatTextView) bindings[1];
        this.subheadingView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.editView = (AppCompatTextView) bindings[3];
        this.editView.setTag(null);
        this.deleteView = (AppCompatTextView) bindings[4];
        this.deleteView.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        this.editListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        // This runs after the dirtyFlags initializer and replaces its -1 with only the setup bit.
        // That bit passes both text masks, so the first pass sets both texts and the listeners.
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter called while this pass runs
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressDisplayName = null;
        com.lorvilia.mobikul.odoo.model.customer.address.AddressData address = null;
        java.lang.String subheadingViewAndroidStringSubheadingShippingAddressX = null;
        int position = 0;

        position = this.position;
        address = this.address;

            // The mask 0xa is the position bit or the setup bit. The string resource gets position
            // plus 1, so position 0 formats with 1 and position 4 formats with 5.
            if ((dirtyFlags & 0xaL) != 0) {

                subheadingViewAndroidStringSubheadingShippingAddressX = subheadingView.getResources().getString(StringResources.subheading_shipping_address_X, (position) + (1));
            }

            // The mask 0xc is the address bit or the setup bit. A null address leaves the name
            // null, and that null is passed on as the name view's text.
            if ((dirtyFlags & 0xcL) != 0) {

                if ((address) != (null)) {
// read address.getDisplayName()
                    addressDisplayName = (address).getDisplayName();
                }
            }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.subheadingView, subheadingViewAndroidStringSubheadingShippingAddressX);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, addressDisplayName);
        }
        // Only the setup bit attaches the listeners and ripple, since neither depends on a bound
        // value; later setters never reach this branch.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editView.setOnClickListener(editListener);
            BindingAdapters.setRippleEnabled(this.editView, true);
            this.deleteView.setOnClickListener(deleteListener);
            BindingAdapters.setRippleEnabled(this.deleteView, true);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The ClickListener instances call this with their ids: 1 for edit and 2 for delete. While
        // no presenter is set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                AddressActionHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);



                if (presenterJavaLangObjectNull) {

                    presenter.openEditAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                AddressActionHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);



                if (presenterJavaLangObjectNull) {

                    presenter.confirmDelete();
                }
                break;
            }
        }
    }
    /**
     * Sets bit 0x4, which executeBindings tests through the mask 0xc, so only the name view is
     * refreshed.
     */
    @Override
    public void setAddress(AddressData address) {
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is tested by no branch of executeBindings. A new presenter therefore triggers a pass
     * that changes no view, and it takes effect on the next tap.
     */
    @Override
    public void setPresenter(AddressActionHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x2, which reaches the 0xa mask, so only the subheading is reformatted.
     */
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns the flags rather than ORing them, which drops other pending bits. Nothing is
     * lost, because 0x8 passes both text masks and the listener check, so the next pass redraws
     * every view.
     */
    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
