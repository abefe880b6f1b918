/*
 * Binds the become-seller form to a BecomeSellerData model and a BecomeSellerPresenter: a toolbar
 * title, a profile URL field with error display, a terms checkbox and link, and a submit button.
 * Setters and model property changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits are set. Typed URL text
 * flows back into the model through profileUrlWatcher, the checkbox writes termAndCondition, and
 * clicks reach the presenter's loadTerms or submit through onItemClick. The presenter is never
 * bound to a view; it is read when a click arrives.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.listener.CheckedChangeAdapter;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.handler.BecomeSellerPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.BecomeSellerData;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

/**
 * One instance serves as the callback for all three listeners, which are told apart by the id
 * given to each adapter.
 */
public class BecomeSellerBindingImpl extends BecomeSellerBinding implements ClickAdapter.ClickCallback, CheckedChangeAdapter.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id rather than by tag, and each id is
     * put in the slot given here (7 to 9), which the constructor then casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.country_layout, 7);
        sViewsWithIds.put(R.id.country_spinner, 8);
        sViewsWithIds.put(R.id.url_layout, 9);
    }

    /**
     * Two-way path: whatever is typed into profileUrlInput is written back to profileURL. The
     * text is dropped if no seller data is set yet.
     */
    private android.databinding.InverseBindingListener profileUrlWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String profileURL = TextViewBindingAdapter.getTextString(BecomeSellerBindingImpl.this.profileUrlInput);
            BecomeSellerData sellerData1 = BecomeSellerBindingImpl.this.sellerData;

            if (sellerData1 != null) {
                sellerData1.setProfileURL(profileURL);
            }
        }
    };

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextInputLayout urlLayout;
    @NonNull
    private final CheckBox termsCheckBox;
    @NonNull
    private final TextView linkText;
    @NonNull
    private final AppCompatButton submitButton;
    // data
    private long mDirtyFlags = -1;
    // listener
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener termsCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener linkClickListener;

    /**
     * mapBindings fills a 10-slot array. Slots 7 to 9 come from the ids in sViewsWithIds and the
     * rest from the views' binding tags.
     */
    public BecomeSellerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BecomeSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only sellerData, registered as field 0 in
        // setSellerData.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (Spinner) bindings[8], (TextInputEditText) bindings[3]
                , (Toolbar) bindings[1], (LinearLayout) bindings[9]);

        // Each bound view has its tag cleared once it has been found, so the layout tags used by
        // mapBindings are not left on the views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlLayout = (TextInputLayout) bindings[2];
        this.urlLayout.setTag(null);
        this.termsCheckBox = (CheckBox) bindings[4];
        this.termsCheckBox.setTag(null);
        this.linkText = (TextView) bindings[5];
        this.linkText.setTag(null);
        this.submitButton = (AppCompatButton) bindings[6];
        this.submitButton.setTag(null);
        this.profileUrlInput.setTag(null);
        this.toolbar.setTag(null);

        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // The switch in onItemClick tests the ids given to the click adapters (3 for submit, 2 for
        // the terms link). onItemChecked ignores the checkbox adapter's id.
        this.submitClickListener = new ClickAdapter(this, 3);
        this.termsCheckedListener = new CheckedChangeAdapter(this, 1);
        this.linkClickListener = new ClickAdapter(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bit map: 0x1 seller object, 0x2 presenter, 0x4 title, 0x8 profileURLError, 0x10
        // displayError, 0x20 profileURL, 0x40 full refresh. 0x80 and 0x100 only record the terms
        // config result within this pass.
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleString = this.title;
        long termsFlag = 0;
        String sellerProfileURL = null;
        String sellerProfileURLError = null;
        boolean sellerDisplayError = false;

        BecomeSellerData sellerData = this.sellerData;

        // 0x40 is only set by invalidateAll, so terms visibility and all listeners are applied
        // once, on the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            if (ConfigHelper.isTermsEnabled(getRoot().getContext())) {
                termsFlag = 0x100L;
            } else {
                termsFlag = 0x80L;
            }
            dirtyFlags |= termsFlag;
        }

        // Each read guard lists the bits whose change makes that value stale; for example, 0x61 is
        // the seller object 0x1, profileURL 0x20 and the full refresh 0x40.
        if ((dirtyFlags & 0x61L) != 0) {
            if (dirtyFlags != 0) {
                if (sellerData != null) {
                    // read sellerData.profileURL
                    sellerProfileURL = sellerData.getProfileURL();
                }
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            if (dirtyFlags != 0) {
                if (sellerData != null) {
                    // read sellerData.profileURLError
                    sellerProfileURLError = sellerData.getProfileURLError();
                }
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            if (dirtyFlags != 0) {
                if (sellerData != null) {
                    // read sellerData.displayError
                    sellerDisplayError = sellerData.isDisplayError();
                }
            }
        }

        // With sellerData null the reads keep their defaults, so the error text is set to null and
        // errorEnabled to false.
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.setError(this.urlLayout, sellerProfileURLError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.urlLayout.setErrorEnabled(sellerDisplayError);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The terms setting is read from the config on each pass through this branch; turning
            // it on later has no effect until invalidateAll runs again.
            this.termsCheckBox.setVisibility(ConfigHelper.isTermsEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, this.termsCheckedListener, null);
            this.linkText.setOnClickListener(this.linkClickListener);
            this.linkText.setVisibility(ConfigHelper.isTermsEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.profileUrlInput, null, null, null, profileUrlWatcher);
        }
        // 0x61 includes 0x20, set for profileURL, so a change to that field also reloads the text.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.profileUrlInput, sellerProfileURL);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.toolbar.setTitle(titleString);
        }
    }

    /**
     * Any id other than 2 or 3 is ignored. Both cases read the fields at click time, so the latest
     * presenter is used, and nothing happens while it is null.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 2:
                // loadTerms
                final BecomeSellerPresenter presenter1 = this.presenter;

                if (presenter1 != null) {
                    presenter1.loadTerms();
                }

                break;
            case 3:
                // submit
                final BecomeSellerPresenter presenter = this.presenter;
                final BecomeSellerData sellerData = this.sellerData;

                if (presenter != null) {
                    // sellerData is passed as is and may be null here.
                    presenter.submit(sellerData);
                }

                break;
        }
    }

    /**
     * Writes the checked state into termAndCondition. It is dropped if no seller data is set yet,
     * and the adapter id is not used.
     */
    @Override
    public final void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        final BecomeSellerData sellerData = this.sellerData;

        if (isChecked) {
            if (sellerData != null) {
                sellerData.setTermAndCondition(true);
            }
        } else {
            if (sellerData != null) {
                sellerData.setTermAndCondition(false);
            }
        }
    }

    /**
     * Returns true while any bit is still set, including before the first pass.
     */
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
            // Assignment rather than OR drops other pending bits. 0x40 alone still reaches every
            // view-writing branch, since each mask (0x61, 0x49, 0x51, 0x44) includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered sellerData, is handled.
        switch (localFieldId) {
            case 0: {
                return onChangeSeller((BecomeSellerData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field 0 means the whole object changed. The others mark the parts that use them, e.g.
     * displayError sets 0x18 so both the error text and errorEnabled update.
     */
    private boolean onChangeSeller(BecomeSellerData Seller, int fieldId) {
        // Example: a profileURL change sets 0x28. In executeBindings, 0x28 & 0x61 = 0x20 reloads
        // the text, 0x28 & 0x49 = 0x8 reloads the error text, and 0x28 & 0x51 = 0 leaves
        // errorEnabled alone. Returning true marks the change as handled; unknown ids return false
        // and mark nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.displayError) {
            synchronized (this) {
                mDirtyFlags |= 0x18L;
            }
            return true;
        } else if (fieldId == BR.profileURLError) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.profileURL) {
            synchronized (this) {
                mDirtyFlags |= 0x28L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable BecomeSellerPresenter Presenter) {
        // Sets 0x2, which no branch of executeBindings tests; the new presenter is picked up at
        // the next click.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSellerData(@Nullable BecomeSellerData SellerData) {
        // Moves the change listener from any previous seller object to the new one as local field
        // 0, so its later property changes arrive in onChangeSeller.
        updateRegistration(0, SellerData);

        this.sellerData = SellerData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title has no observer, so the 0x4 set here is the only path to the toolbar update
        // besides a full refresh.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
