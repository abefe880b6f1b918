/*
 * Binds an address-entry layout to an AddressFormResponse model in both directions, and sends its
 * two save controls to an AddressFormPresenter. Setters and model property notifications only set
 * bits in a dirty mask and request a rebind. executeBindings later takes and clears that mask in
 * one synchronized step and refreshes only the views whose bits are set. Five text watchers copy
 * what the user types back into the model, while the model's getters feed text and error messages
 * into the inputs and their layouts. The constructor calls invalidateAll, which sets bit 0x4000,
 * the only bit that installs the watchers, the click listeners and the scroll padding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.NoChangingBackgroundTextInputLayout;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.customer.AddressFormPresenter;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

/**
 * Implements ClickHandler so the two ClickListener instances report clicks back to onClick with
 * their source ids.
 */
public class AddressFormBindingImpl extends AddressFormBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have a layout id to slots 14 to 17 of the bindings array;
     * mapBindings finds the other slots through the binding tags on those views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.country_spinner, 14);
        sViewsWithIds.put(ViewIds.state_container, 15);
        sViewsWithIds.put(ViewIds.state_spinner, 16);
        sViewsWithIds.put(ViewIds.save_address_btn_container, 17);
    }

    private final RelativeLayout root;
    private final NoChangingBackgroundTextInputLayout zipInputLayout;
    private final FloatingActionButton saveFab;
    private final AppCompatButton saveButton;
    private final NoChangingBackgroundTextInputLayout nameInputLayout;
    private final NoChangingBackgroundTextInputLayout phoneInputLayout;
    private final NoChangingBackgroundTextInputLayout streetInputLayout;
    private final NoChangingBackgroundTextInputLayout cityInputLayout;

    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener saveClickListener;
    /**
     * Two-way write-back for the city field: after the input text changes, it reads the current
     * text and stores it in the bound model through setCity. While no model is bound, the typed
     * text stays only in the view.
     */
    private InverseBindingListener cityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String clearDefaultValue = TextViewBindingAdapter.getTextString(cityInput);
            AddressFormResponse addressFormResponseJavaLangObjectNull = addressForm;
            boolean addressFormResponseJavaLangObjectNull1 = (addressFormResponseJavaLangObjectNull) != (null);

            if (addressFormResponseJavaLangObjectNull1) {
                addressFormResponseJavaLangObjectNull.setCity(clearDefaultValue);
            }
        }
    };

    /**
     * Same write-back as cityWatcher, from nameInput into setName.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String clearDefaultValue = TextViewBindingAdapter.getTextString(nameInput);
            AddressFormResponse addressFormResponseJavaLangObjectNull = addressForm;
            boolean addressFormResponseJavaLangObjectNull1 = (addressFormResponseJavaLangObjectNull) != (null);

            if (addressFormResponseJavaLangObjectNull1) {
                addressFormResponseJavaLangObjectNull.setName(clearDefaultValue);
            }
        }
    };

    /**
     * Same write-back as cityWatcher, from streetInput into setStreet.
     */
    private InverseBindingListener streetWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String clearDefaultValue = TextViewBindingAdapter.getTextString(streetInput);
            AddressFormResponse addressFormResponseJavaLangObjectNull = addressForm;
            boolean addressFormResponseJavaLangObjectNull1 = (addressFormResponseJavaLangObjectNull) != (null);

            if (addressFormResponseJavaLangObjectNull1) {
                addressFormResponseJavaLangObjectNull.setStreet(clearDefaultValue);
            }
        }
    };

    /**
     * Same write-back as cityWatcher, from phoneInput into setPhone.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String clearDefaultValue = TextViewBindingAdapter.getTextString(phoneInput);
            AddressFormResponse addressFormResponseJavaLangObjectNull = addressForm;
            boolean addressFormResponseJavaLangObjectNull1 = (addressFormResponseJavaLangObjectNull) != (null);

            if (addressFormResponseJavaLangObjectNull1) {
                addressFormResponseJavaLangObjectNull.setPhone(clearDefaultValue);
            }
        }
    };

    /**
     * Same write-back as cityWatcher, from zipInput into setZip.
     */
    private InverseBindingListener zipWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String clearDefaultValue = TextViewBindingAdapter.getTextString(zipInput);
            AddressFormResponse addressFormResponseJavaLangObjectNull = addressForm;
            boolean addressFormResponseJavaLangObjectNull1 = (addressFormResponseJavaLangObjectNull) != (null);

            if (addressFormResponseJavaLangObjectNull1) {
                addressFormResponseJavaLangObjectNull.setZip(clearDefaultValue);
            }
        }
    };
    // variables
    private long mDirtyFlags = -1L;

    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 18 views into slots 0 to 17 before the private constructor reads
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 because only one observable is watched: the address
        // model, registered under id 0. The eleven view arguments are positional.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[9]
                , (AppCompatSpinner) bindings[14]
                , (NestedScrollView) bindings[1]
                , (TextInputEditText) bindings[3]
                , (CardView) bindings[17]
                , (LinearLayout) bindings[15]
                , (AppCompatSpinner) bindings[16]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[11]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view, which leaves
        // the tag free.
        this.cityInput.setTag(null);
        this.scrollView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.zipInputLayout = (NoChangingBackgroundTextInputLayout) bindings[10];
        this.zipInputLayout.setTag(null);
        this.saveFab = (FloatingActionButton) bindings[12];
        this.saveFab.setTag(null);
        this.saveButton = (AppCompatButton) bindings[13];
        this.saveButton.setTag(null);
        this.nameInputLayout = (NoChangingBackgroundTextInputLayout) bindings[2];
        this.nameInputLayout.setTag(null);
        this.phoneInputLayout = (NoChangingBackgroundTextInputLayout) bindings[4];
        this.phoneInputLayout.setTag(null);
        this.streetInputLayout = (NoChangingBackgroundTextInputLayout) bindings[6];
        this.streetInputLayout.setTag(null);
        this.cityInputLayout = (NoChangingBackgroundTextInputLayout) bindings[8];
        this.cityInputLayout.setTag(null);
        this.nameInput.setTag(null);
        this.streetInput.setTag(null);
        this.phoneInput.setTag(null);
        this.zipInput.setTag(null);
        setRootTag(root);

        // These ids come back to onClick: 1 for the floating button and 2 for the save button.
        this.fabClickListener = new ClickListener(this, 1);

        this.saveClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onAddressFieldChanged((AddressFormResponse) object, fieldId);
            }
        }
        return false;
    }

    // marks the bindings that depend on the changed property as dirty
    private boolean onAddressFieldChanged(AddressFormResponse AddressFormResponse, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // BR.allFields sets only the five error bits (0x8|0x20|0x80|0x200|0x800 = 0xaa8), so it
        // redraws every error message without rewriting the typed text.
        if (fieldId == BR.allFields) {
            synchronized (this) {
                mDirtyFlags |= 0xaa8L;
            }
            return true;
        }
        if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x18L;
            }
            return true;
        }
        if (fieldId == BR.nameError) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.phone) {
            synchronized (this) {
                mDirtyFlags |= 0x60L;
            }
            return true;
        }
        if (fieldId == BR.phoneError) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.streetError) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.street) {
            synchronized (this) {
                mDirtyFlags |= 0x180L;
            }
            return true;
        }
        if (fieldId == BR.city) {
            synchronized (this) {
                mDirtyFlags |= 0x600L;
            }
            return true;
        }
        if (fieldId == BR.cityError) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.zip) {
            synchronized (this) {
                mDirtyFlags |= 0x1800L;
            }
            return true;
        }
        if (fieldId == BR.zipCodeError) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Properties that no view uses return false, so they request no rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the same lock the setters use, so a change arriving
        // during this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        AddressFormResponse addressForm = this.addressForm;
        boolean zipErrorEnabled = false;
        String addressFormZipCodeString;
        String cityError;
        boolean cityErrorEnabled;
        String addressFormPhone;
        String phoneError;
        boolean phoneErrorEnabled;
        String streetError;
        boolean streetErrorEnabled;
        String nameError;
        boolean nameErrorEnabled;
        String addressFormCity;
        String zipCodeError;
        String addressFormStreetString;
        String addressFormNameString;
        // 0x7ff9 covers every bit except 0x2 and 0x4. A handler-only change therefore skips all
        // model reads, because clicks read the handler at the moment they happen.
        if ((dirtyFlags & 0x7ff9L) != 0) {
            // Each value is read only when its own bit, the model bit 0x1 or the full bit 0x4000
            // is set. For example, mask 0x5001 reads the zip text after a zip change, a new model
            // or a full rebind.
            addressFormZipCodeString = (dirtyFlags & 0x5001L) != 0 && addressForm != null ? addressForm.getZip() : null;
            if ((dirtyFlags & 0x4201L) != 0) {
                if (addressForm != null) {
                    cityError = addressForm.getCityError();
                } else {
                    cityError = null;
                }
                // Error display is turned off only for an empty string. A null error gives !false,
                // which is true, so the layout's error stays enabled.
                cityErrorEnabled = !(cityError != null ? cityError.isEmpty() : false);
            } else {
                cityError = null;
                cityErrorEnabled = false;
            }
            addressFormPhone = (dirtyFlags & 0x4041L) != 0 && addressForm != null ? addressForm.getPhone() : null;
            if ((dirtyFlags & 0x4021L) != 0) {
                if (addressForm != null) {
                    phoneError = addressForm.getPhoneError();
                } else {
                    phoneError = null;
                }
                phoneErrorEnabled = !(phoneError != null ? phoneError.isEmpty() : false);
            } else {
                phoneError = null;
                phoneErrorEnabled = false;
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                if (addressForm != null) {
                    streetError = addressForm.getStreetError();
                } else {
                    streetError = null;
                }
                streetErrorEnabled = !(streetError != null ? streetError.isEmpty() : false);
            } else {
                streetError = null;
                streetErrorEnabled = false;
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (addressForm != null) {
                    nameError = addressForm.getNameError();
                } else {
                    nameError = null;
                }
                nameErrorEnabled = !(nameError != null ? nameError.isEmpty() : false);
            } else {
                nameError = null;
                nameErrorEnabled = false;
            }
            addressFormCity = (dirtyFlags & 0x4401L) != 0 && addressForm != null ? addressForm.getCity() : null;
            if ((dirtyFlags & 0x4801L) != 0) {
                if (addressForm != null) {
                    zipCodeError = addressForm.getZipCodeError();
                } else {
                    zipCodeError = null;
                }
                // Same rule, written another way: zipErrorEnabled starts false and becomes true
                // for an empty message, then the XOR inverts it. Null or non-empty gives true;
                // empty gives false.
                if (zipCodeError != null) {
                    zipErrorEnabled = zipCodeError.isEmpty();
                }
                zipErrorEnabled ^= true;
            } else {
                zipCodeError = null;
            }
            addressFormStreetString = (dirtyFlags & 0x4101L) != 0 && addressForm != null ? addressForm.getStreet() : null;
            addressFormNameString = (dirtyFlags & 0x4011L) != 0 && addressForm != null ? addressForm.getName() : null;
            if ((dirtyFlags & 0x6001L) != 0 && addressForm != null) {
                addressForm.isDisplayError();
            }
        } else {
            // These nulls and falses are never applied, because every view step below that uses a
            // value tests a mask lying inside 0x7ff9.
            addressFormCity = null;
            zipCodeError = null;
            phoneError = null;
            nameError = null;
            streetError = null;
            cityError = null;
            addressFormNameString = null;
            addressFormStreetString = null;
            addressFormPhone = null;
            addressFormZipCodeString = null;
            zipErrorEnabled = false;
            nameErrorEnabled = false;
            phoneErrorEnabled = false;
            streetErrorEnabled = false;
            cityErrorEnabled = false;
        }

        // TextViewBindingAdapter.setText leaves the view untouched when the text already matches.
        // Writing back a value that a watcher just stored therefore does not fire that watcher
        // again.
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, addressFormCity);
        }
        // Runs only on the full rebind from invalidateAll. This is where each input gets its
        // watcher and the two buttons get their listeners. The scroll view's bottom padding is the
        // sum of the button_height_generic and spacing_generic dimensions.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityWatcher);
            BindingAdapters.setPaddingBottom(this.scrollView, this.scrollView.getResources().getDimension(DimenIds.button_height_generic) + this.scrollView.getResources().getDimension(DimenIds.spacing_generic));

            this.saveFab.setOnClickListener(this.fabClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipWatcher);
        }
        // Message and enabled flag are set together for each layout. Every error mask pairs its
        // error bit with 0x1 and 0x4000, so a new model or a full rebind refreshes every layout.
        if ((dirtyFlags & 0x4801L) != 0) {
            BindingAdapters.setError(this.zipInputLayout, zipCodeError);
            this.zipInputLayout.setErrorEnabled(zipErrorEnabled);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            BindingAdapters.setError(this.nameInputLayout, nameError);
            this.nameInputLayout.setErrorEnabled(nameErrorEnabled);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            BindingAdapters.setError(this.phoneInputLayout, phoneError);
            this.phoneInputLayout.setErrorEnabled(phoneErrorEnabled);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            BindingAdapters.setError(this.streetInputLayout, streetError);
            this.streetInputLayout.setErrorEnabled(streetErrorEnabled);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            BindingAdapters.setError(this.cityInputLayout, cityError);
            this.cityInputLayout.setErrorEnabled(cityErrorEnabled);
        }
        // Text setters test only the value bits (0x10, 0x100, 0x40, 0x1000, 0x400). An error-only
        // change such as BR.nameError (0x8) rewrites the message but leaves the typed text alone.
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, addressFormNameString);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            TextViewBindingAdapter.setText(this.streetInput, addressFormStreetString);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, addressFormPhone);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, addressFormZipCodeString);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids match those given to the ClickListeners in the constructor; while no handler
        // is set, a click does nothing.
        switch (sourceId) {
            case 1: {
                AddressFormPresenter handlerJavaLangObjectNull1 = this.addressHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    handlerJavaLangObjectNull1.refreshAddressView();
                }
                break;
            }
            case 2: {
                AddressFormPresenter handlerJavaLangObjectNull1 = this.addressHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    handlerJavaLangObjectNull1.saveAddress();
                }
                break;
            }
        }
    }

    @Override
    public void setType(NewAddressFragment.AddressType AddressType) {
    }

    @Override
    public void setAddressForm(AddressFormResponse AddressForm) {
        // Moves observation from the previous model to the new one under local id 0, so the new
        // model's property changes reach onFieldChange.
        updateRegistration(0, AddressForm);
        this.addressForm = AddressForm;
        synchronized (this) {
            // Bit 0x1 is part of every value mask, so a new model refreshes every text and error
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressForm);
        super.requestRebind();
    }

    @Override
    public void setAddressHandler(AddressFormPresenter AddressHandler) {
        // The handler is not observed; onClick reads this field when a click arrives.
        this.addressHandler = AddressHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, including the handler-only bit 0x4.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone already selects every step in
            // executeBindings, including listener setup.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }
}
