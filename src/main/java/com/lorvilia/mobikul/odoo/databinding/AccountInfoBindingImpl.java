/*
 * Keeps the account screen in step with an AccountInforData model and forwards seven button and
 * text clicks to an AccountInfoPresenter. Setters and model field events only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose bits are set. The 0x400 bit comes from invalidateAll, which
 * the constructor calls, and that pass installs click listeners, text watchers, the email text and
 * the visibilities that depend on ConfigHelper. Four inverse listeners copy edits from the switch
 * and three text fields back into the model. onClick reads presenter and model at click time, so
 * either can be set after binding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.AccountInfoPresenter;
import com.lorvilia.mobikul.odoo.custom.NoChangingBackgroundTextInputLayout;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.account.AccountInforData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

/**
 * Binds AccountInforData to the account screen and sends the seven click ids to the presenter
 * through onClick.
 */
public class AccountInfoBindingImpl extends AccountInfoBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are mapped, so mapBindings resolves only views that belong to this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps two view ids that carry no binding expressions to slots 21 and 22 of the bindings
     * array, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 21 reaches the parent constructor as its fifth view argument, a TextView.
        sViewsWithIds.put(ViewIds.downloadStatus, 21);
        // Slot 22 reaches the parent constructor as its last argument, a CardView.
        sViewsWithIds.put(ViewIds.save_button_card, 22);
    }

    // views
    @NonNull
    private final CardView cardPassword;
    /**
     * Both deactivate buttons get their click listeners only on the 0x400 pass. They report ids 1
     * and 2 to onClick.
     */
    @NonNull
    private final Button deactivateTemporaryButton;
    @NonNull
    private final Button deactivatePermanentButton;
    @NonNull
    private final CardView cardSave;
    /**
     * Clicking this text reports id 3, which makes the presenter reload the account info.
     */
    @NonNull
    private final TextView dataRequestStatusText;
    /**
     * Its text comes from ConfigHelper.getCustomerEmail, not from the model, and has no inverse
     * listener, so edits to it never reach accountInfo.
     */
    @NonNull
    private final TextInputEditText emailInput;
    @NonNull
    private final AppCompatButton resendVerificationButton;
    /**
     * Shows the model's name error under the 0x405 mask: the nameError bit plus the model and
     * invalidate bits.
     */
    @NonNull
    private final NoChangingBackgroundTextInputLayout nameLayout;
    @NonNull
    private final AppCompatButton saveButton;
    @NonNull
    private final LinearLayoutCompat passwordSection;
    /**
     * Shows the new-password error under the 0x421 mask. Bit 0x20 is set by BR.newPassword,
     * BR.newPasswordError and BR.errors.
     */
    @NonNull
    private final NoChangingBackgroundTextInputLayout newPasswordLayout;
    @NonNull
    private final NoChangingBackgroundTextInputLayout confirmNewPasswordLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    // listeners
    private final View.OnClickListener deactivatePermanentClickListener;
    /**
     * Like the other listeners here, this is a ClickListener bound to this binding with a fixed
     * id. The id, not the field, decides which presenter method onClick calls.
     */
    private final View.OnClickListener resendVerificationClickListener;
    private final View.OnClickListener downloadRequestClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener dataRequestStatusClickListener;
    private final View.OnClickListener deactivateTemporaryClickListener;
    private final View.OnClickListener downloadDataClickListener;

    /**
     * Copies the switch's checked state into the model through setChangePassword, and does nothing
     * while accountInfo is null. It is attached on the 0x400 pass with no separate checked-change
     * listener.
     */
    private InverseBindingListener changePasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean change = changePasswordSwitch.isChecked();
            // The field is read when the change fires, so a switch change made before
            // setAccountInfo is not stored anywhere.
            AccountInforData accountInfo = AccountInfoBindingImpl.this.accountInfo;
            if (accountInfo != null) {
                accountInfo.setChangePassword(change);
            }
        }
    };
    /**
     * Writes the confirmNewPasswordInput text into the model as the confirm password. It does
     * nothing while accountInfo is null.
     */
    private InverseBindingListener confirmNewPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs from the text watcher attached on the 0x400 pass, so it runs on each edit
            // and also when executeBindings writes new text into the field.
            String confirm = TextViewBindingAdapter.getTextString(confirmNewPasswordInput);
            AccountInforData accountInfo = AccountInfoBindingImpl.this.accountInfo;
            if (accountInfo != null) {
                accountInfo.setConfirmNewPassword(confirm);
            }
        }
    };
    /**
     * Writes the nameInput text into the model as the name. It does nothing while accountInfo is
     * null.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameInput);
            AccountInforData accountInfo = AccountInfoBindingImpl.this.accountInfo;
            if (accountInfo != null) {
                accountInfo.setName(name);
            }
        }
    };
    /**
     * Writes the newPasswordInput text into the model as the new password. It does
     * nothing while accountInfo is null.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPassword = TextViewBindingAdapter.getTextString(newPasswordInput);
            AccountInforData accountInfo = AccountInfoBindingImpl.this.accountInfo;
            if (accountInfo != null) {
                accountInfo.setNewPassword(newPassword);
            }
        }
    };

    // digest flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 23-slot array, indexes 0 to 22. Tagged views land at the
     * indexes the private constructor reads, and the two id-mapped views land at 21 and 22.
     */
    public AccountInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The argument 1 is the count of observable locals, matching the single slot 0 that
     * setAccountInfo registers for the model.
     */
    private AccountInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Ten views go to the parent, which holds fields such as changePasswordSwitch, nameInput
        // and scrollView. Any empty slot is passed as null.
        super(bindingComponent, root, 1, bindings[4] != null ? (SwitchCompat) bindings[4] : null, bindings[9] != null ? (TextInputEditText) bindings[9] : null, bindings[15] != null ? (TextView) bindings[15] : null, bindings[16] != null ? (TextView) bindings[16] : null, bindings[21] != null ? (TextView) bindings[21] : null, bindings[17] != null ? (LinearLayoutCompat) bindings[17] : null, bindings[3] != null ? (TextInputEditText) bindings[3] : null, bindings[1] != null ? (NestedScrollView) bindings[1] : null, bindings[7] != null ? (TextInputEditText) bindings[7] : null, bindings[22] != null ? (CardView) bindings[22] : null);
        // Clears the tags mapBindings used to find these views. The parent fields can be read here
        // only because the super call has already stored them.
        this.changePasswordSwitch.setTag(null);
        this.confirmNewPasswordInput.setTag(null);
        this.downloadDataText.setTag(null);
        this.downloadRequestText.setTag(null);
        this.fieldsContainer.setTag(null);
        // Slot 0 is cast without a null check, so the layout root must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.cardPassword = (CardView) bindings[10];
        this.cardPassword.setTag(null);
        this.deactivateTemporaryButton = (Button) bindings[11];
        this.deactivateTemporaryButton.setTag(null);
        this.deactivatePermanentButton = (Button) bindings[12];
        this.deactivatePermanentButton.setTag(null);
        this.cardSave = (CardView) bindings[13];
        this.cardSave.setTag(null);
        this.dataRequestStatusText = (TextView) bindings[14];
        this.dataRequestStatusText.setTag(null);
        this.emailInput = (TextInputEditText) bindings[18];
        this.emailInput.setTag(null);
        this.resendVerificationButton = (AppCompatButton) bindings[19];
        this.resendVerificationButton.setTag(null);
        this.nameLayout = (NoChangingBackgroundTextInputLayout) bindings[2];
        this.nameLayout.setTag(null);
        this.saveButton = (AppCompatButton) bindings[20];
        this.saveButton.setTag(null);
        this.passwordSection = (LinearLayoutCompat) bindings[5];
        this.passwordSection.setTag(null);
        this.newPasswordLayout = (NoChangingBackgroundTextInputLayout) bindings[6];
        this.newPasswordLayout.setTag(null);
        this.confirmNewPasswordLayout = (NoChangingBackgroundTextInputLayout) bindings[8];
        this.confirmNewPasswordLayout.setTag(null);
        this.nameInput.setTag(null);
        this.scrollView.setTag(null);
        this.newPasswordInput.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);

        // The second argument is the id onClick switches on. Each id here must match a case
        // there.
        deactivatePermanentClickListener = new ClickListener(this, 2);
        resendVerificationClickListener = new ClickListener(this, 6);
        downloadRequestClickListener = new ClickListener(this, 5);
        saveClickListener = new ClickListener(this, 7);
        dataRequestStatusClickListener = new ClickListener(this, 3);
        deactivateTemporaryClickListener = new ClickListener(this, 1);
        downloadDataClickListener = new ClickListener(this, 4);
        // Sets only 0x400 and requests a rebind, so the first executeBindings installs listeners
        // and visibilities and fills every model-backed view at once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared inside the lock. Bits set while this pass runs
        // therefore remain for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so a concurrent setAccountInfo cannot switch models halfway
        // through the pass.
        AccountInforData accountInfo = this.accountInfo;
        // On the 0x400 pass the ConfigHelper checks OR more bits into the local snapshot. The
        // dirtyFlags field is left untouched.
        boolean viewVisibleTab = (dirtyFlags & 0x400L) != 0;
        if (viewVisibleTab) {
            if (viewVisibleTab) {
                if (ConfigHelper.isAccountPrivacyEnabled(getRoot().getContext())) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= ConfigHelper.isAccountPrivacyEnabled(getRoot().getContext())
                        && ConfigHelper.isDeactivationAllowed(getRoot().getContext()) ? 0x10000L : 0x8000L;
            }
        }

        String accountInfoNewPassword = null;
        // 0x7fd covers every model bit and the invalidate bit, but not 0x2. Setting only the
        // presenter therefore writes no views, because onClick reads the presenter at click
        // time.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // 0x441 is the invalidate bit 0x400, the newPassword bit 0x40 and the whole-model bit
            // 0x1. onAccountInfoChanged sets 0x60 for BR.newPassword, which refreshes both this
            // text and its error.
            if ((dirtyFlags & 0x441L) != 0) {
                if (accountInfo != null) {
                    accountInfoNewPassword = accountInfo.getNewPassword();
                }
            }

            String accountInfoNewPasswordError = null;
            boolean accountInfoNewPasswordErrorEnabled = false;
            if ((dirtyFlags & 0x421L) != 0) {
                if (accountInfo != null) {
                    accountInfoNewPasswordError = accountInfo.getNewPasswordError();
                }
                // Worked cases: a null error gives true, an empty string gives false, and any
                // other text gives true. The error state is therefore enabled unless the error is
                // exactly empty.
                accountInfoNewPasswordErrorEnabled = !(accountInfoNewPasswordError != null ? accountInfoNewPasswordError.isEmpty() : false);
            }

            boolean accountInfoChangePassword = false;
            // Bit 0x10 comes only from BR.changePassword. The same 0x411 mask later drives both
            // the switch and the password section's visibility, so the two cannot disagree after a
            // pass.
            if ((dirtyFlags & 0x411L) != 0) {
                if (accountInfo != null) {
                    accountInfoChangePassword = accountInfo.isChangePassword();
                }
            }

            String accountInfoNameError = null;
            boolean accountInfoNameErrorEnabled = false;
            // Bit 0x4 is set by BR.nameError, BR.nameGroup and BR.errors. Any of those events
            // refreshes the name error without rewriting the name text.
            if ((dirtyFlags & 0x405L) != 0) {
                if (accountInfo != null) {
                    accountInfoNameError = accountInfo.getNameError();
                }
                accountInfoNameErrorEnabled = !(accountInfoNameError != null ? accountInfoNameError.isEmpty() : false);
            }

            String accountInfoConfirmNewPassword = null;
            // Bit 0x100 comes only from BR.confirmPassword, which sets 0x180, so the confirm error
            // (0x80) is refreshed at the same time.
            if ((dirtyFlags & 0x501L) != 0) {
                if (accountInfo != null) {
                    accountInfoConfirmNewPassword = accountInfo.getConfirmNewPassword();
                }
            }

            String accountInfoConfirmNewPasswordError = null;
            boolean accountInfoConfirmNewPasswordErrorEnabled = false;
            if ((dirtyFlags & 0x481L) != 0) {
                if (accountInfo != null) {
                    accountInfoConfirmNewPasswordError = accountInfo.getConfirmNewPasswordError();
                }
                accountInfoConfirmNewPasswordErrorEnabled = !(accountInfoConfirmNewPasswordError != null ? accountInfoConfirmNewPasswordError.isEmpty() : false);
            }

            String accountInfoName = null;
            // Bit 0x8 comes only from BR.nameGroup, which sets 0xc, so the name and its error are
            // refreshed together.
            if ((dirtyFlags & 0x409L) != 0) {
                if (accountInfo != null) {
                    accountInfoName = accountInfo.getName();
                }
            }

            boolean accountInfoDisplayError = false;
            if ((dirtyFlags & 0x601L) != 0) {
                if (accountInfo != null) {
                    accountInfoDisplayError = accountInfo.isDisplayError();
                }
            }

            // Model-to-view writes start only after every value has been read. Each write uses the
            // same mask as the read that produced its value.
            if ((dirtyFlags & 0x411L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.changePasswordSwitch, accountInfoChangePassword);
                BindingAdapters.setVisibility(this.passwordSection, accountInfoChangePassword, 0);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // Watchers and inverse listeners are attached only on the 0x400 pass. Later model
                // changes rewrite text but do not register them again.
                CompoundButtonBindingAdapter.setListeners(this.changePasswordSwitch, null, this.changePasswordListener);
                TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordInput, null, null, null, this.confirmNewPasswordListener);
                this.downloadDataText.setOnClickListener(this.downloadDataClickListener);
                this.downloadRequestText.setOnClickListener(this.downloadRequestClickListener);
                // With privacy enabled, fieldsContainer is hidden. cardPassword and cardSave are
                // shown only when deactivation is allowed as well. For example, privacy on with
                // deactivation off hides all three.
                this.fieldsContainer.setVisibility(ConfigHelper.isAccountPrivacyEnabled(getRoot().getContext()) ? View.GONE : View.VISIBLE);

                this.cardPassword.setVisibility(ConfigHelper.isAccountPrivacyEnabled(getRoot().getContext())
                        && ConfigHelper.isDeactivationAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);

                this.deactivateTemporaryButton.setOnClickListener(this.deactivateTemporaryClickListener);
                this.deactivatePermanentButton.setOnClickListener(this.deactivatePermanentClickListener);

                this.cardSave.setVisibility(ConfigHelper.isAccountPrivacyEnabled(getRoot().getContext())
                        && ConfigHelper.isDeactivationAllowed(getRoot().getContext()) ? View.VISIBLE : View.GONE);
                this.dataRequestStatusText.setOnClickListener(this.dataRequestStatusClickListener);
                TextViewBindingAdapter.setText(this.emailInput, ConfigHelper.getCustomerEmail(getRoot().getContext()));
                this.resendVerificationButton.setOnClickListener(this.resendVerificationClickListener);
                this.saveButton.setOnClickListener(this.saveClickListener);
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null,
                        null, null, this.nameListener);
                // The bottom padding is the sum of the two dimension resources, in pixels as
                // getDimension returns them.
                BindingAdapters.setPaddingBottom(this.scrollView, this.scrollView.getResources().getDimension(DimenIds.button_height_generic) + this.scrollView.getResources().getDimension(DimenIds.spacing_generic));
                TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.newPasswordListener);
            }

            if ((dirtyFlags & 0x501L) != 0) {
                // Setting text fires the field's watcher and so its inverse listener. The text
                // adapter skips a write when the text is unchanged, which keeps the model and view
                // from updating each other endlessly.
                TextViewBindingAdapter.setText(this.confirmNewPasswordInput, accountInfoConfirmNewPassword);
            }
            if ((dirtyFlags & 0x405L) != 0) {
                BindingAdapters.setError(this.nameLayout, accountInfoNameError);
                this.nameLayout
                        .setErrorEnabled(accountInfoNameErrorEnabled);
            }
            if ((dirtyFlags & 0x421L) != 0) {
                BindingAdapters.setError(this.newPasswordLayout, accountInfoNewPasswordError);
                this.newPasswordLayout.setErrorEnabled(accountInfoNewPasswordErrorEnabled);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                BindingAdapters.setError(this.confirmNewPasswordLayout,
                        accountInfoConfirmNewPasswordError);
                this.confirmNewPasswordLayout.setErrorEnabled(accountInfoConfirmNewPasswordErrorEnabled);
            }
            if ((dirtyFlags & 0x409L) != 0) {
                TextViewBindingAdapter.setText(this.nameInput, accountInfoName);
            }
            if ((dirtyFlags & 0x441L) != 0) {
                TextViewBindingAdapter.setText(this.newPasswordInput, accountInfoNewPassword);
            }
        }
    }

    /**
     * Replaces the flags rather than ORing them, so any pending model bits are dropped. This loses
     * nothing, because 0x400 alone matches every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the presenter-only 0x2, even though a
     * pass with only 0x2 writes no views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * updateRegistration on slot 0 stops observing the previous model and observes the new one, so
     * its field events reach onFieldChange with localFieldId 0. Bit 0x1 then refreshes every
     * model-backed view.
     */
    @Override
    public void setAccountInfo(@Nullable AccountInforData accountInfo) {
        updateRegistration(0, accountInfo);
        this.accountInfo = accountInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * The presenter is not observed. Only bit 0x2 is set, and the new value takes effect at the
     * next click through onClick.
     */
    @Override
    public void setPresenter(@Nullable AccountInfoPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAccountInfoChanged((AccountInforData) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each observable field id to the dirty bits of the views that depend on it. For example,
     * BR.errors sets 0xa4, which is 0x80 plus 0x20 plus 0x4, and refreshes the confirm,
     * new-password and name errors in one pass. Unknown ids return false and change nothing.
     */
    private boolean onAccountInfoChanged(AccountInforData obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.nameError) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.nameGroup) {
            synchronized (this) {
                this.dirtyFlags |= 0xcL;
            }
            return true;
        } else if (fieldId == BR.errors) {
            synchronized (this) {
                this.dirtyFlags |= 0xa4L;
            }
            return true;
        } else if (fieldId == BR.changePassword) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.newPassword) {
            synchronized (this) {
                this.dirtyFlags |= 0x60L;
            }
            return true;
        } else if (fieldId == BR.newPasswordError) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.confirmNewPasswordError) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.confirmPassword) {
            synchronized (this) {
                this.dirtyFlags |= 0x180L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the id fixed in the constructor. Ids 1 and 2 need both presenter and model and
     * pass the model's temporary or permanent value to confirmDeactivation. Ids 3 to 7 need only
     * the presenter. A null presenter, or a null model for ids 1 and 2, makes the click do
     * nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        AccountInfoPresenter presenter;
        boolean accountInfoAuthorized;
        String accountInfoPermanent;
        String accountInfoTemorary = null;
        switch (i) {
            case 1: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                AccountInforData accountInfo = this.accountInfo;
                // Returning early here means confirmDeactivation is never called with a value
                // taken from a missing model.
                if (accountInfoAuthorized && accountInfo != null) {
                    accountInfoTemorary = accountInfo.getTemorary();
                } else {
                    return;
                }
                presenter.confirmDeactivation(accountInfoTemorary);
                break;
            }
            case 2: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                AccountInforData accountInfo = this.accountInfo;
                if (accountInfoAuthorized && accountInfo != null) {
                    accountInfoPermanent = accountInfo.getPermanent();
                } else {
                    return;
                }
                presenter.confirmDeactivation(accountInfoPermanent);
                break;
            }
            case 3: {
                presenter = this.presenter;
                // Id 3, from the data request status text, reloads the account info instead of
                // sending a request.
                if (presenter != null) {
                    presenter.loadAccountInfo();
                }
                break;
            }
            case 4: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                if (accountInfoAuthorized) {
                    presenter.downloadAccountInfo();
                }
                break;
            }
            case 5: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                if (accountInfoAuthorized) {
                    presenter.sendDataRequest();
                }
                break;
            }
            case 6: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                if (accountInfoAuthorized) {
                    presenter.sendAccountNotification();
                }
                break;
            }
            case 7: {
                presenter = this.presenter;
                accountInfoAuthorized = presenter != null;
                if (accountInfoAuthorized) {
                    presenter.saveAccountDetails();
                }
                break;
            }
        }
    }
}
