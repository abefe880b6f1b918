/*
 * Binds a sign-up form to an observable SignUpData and a SignUpPresenter in both directions. Model
 * changes reach onFieldChange through the registration made in setSignUpData, which turns each
 * changed property into bits in mDirtyFlags. executeBindings then calls only the flagged getters
 * and pushes text, error messages and error-enabled state into the input views. Text typed into
 * the five inputs flows back through inverse listeners that call the matching SignUpData setter.
 * Clicks and checkbox changes go through numbered callbacks to the presenter, which is read when
 * the event happens and so never needs a view update.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.BoolConstants;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.adapter.account.SignUpPresenter;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData;
import com.lorvilia.mobikul.odoo.ui.listener.CheckedChangeListener;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class SignUpBindingImpl extends SignUpBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no binding tags, and mapBindings puts them in slots 16 to 20,
        // after the root and the tagged views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 16);
        sViewsWithIds.put(ViewIds.container, 17);
        sViewsWithIds.put(ViewIds.country_layout, 18);
        sViewsWithIds.put(ViewIds.country_spinner, 19);
        sViewsWithIds.put(ViewIds.url_layout, 20);
    }

    private final CoordinatorLayout formRoot;
    private final android.support.design.widget.TextInputLayout emailLayout;
    private final android.support.design.widget.TextInputLayout profileUrlLayout;
    private final CheckBox acceptCheck;
    private final TextView loginText;
    private final AppCompatButton signUpButton;
    private final android.support.design.widget.TextInputLayout nameLayout;
    private final android.support.design.widget.TextInputLayout passwordLayout;
    private final android.support.design.widget.TextInputLayout confirmPasswordLayout;
    private final CheckBox sellerCheck;
    private final CompoundButton.OnCheckedChangeListener acceptListener;
    private final android.view.View.OnClickListener signUpListener;
    private final android.view.View.OnClickListener loginListener;
    private final android.view.View.OnClickListener profileListener;
    private final CompoundButton.OnCheckedChangeListener sellerCheckListener;
    /**
     * Bit map: 0x1 SignUpData object, 0x2 presenter, 0x4 emailError, 0x8 displayError, 0x10 email,
     * 0x20 nameError, 0x40 name, 0x80 passwordError, 0x100 password, 0x200 confirmPasswordError,
     * 0x400 confirmPassword, 0x800 profileURLError, 0x1000 profileURL, 0x2000 full rebind. It
     * starts at -1 so a bind is pending before invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1;
    /**
     * Runs on each text change in confirmPasswordInput and copies the text into the current
     * SignUpData; with no SignUpData set, the typed text is dropped. The four listeners below
     * follow the same pattern, each for its own input and setter.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String confirmPasswordInputGetTextString = null;
            confirmPasswordInputGetTextString = TextViewBindingAdapter.getTextString(confirmPasswordInput);

            boolean androidDatabindingSetGetSignUpData3LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
            com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData currentSignUpData = null;
            currentSignUpData = signUpData;

            androidDatabindingSetGetSignUpData3LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (currentSignUpData) != (null);
            if (androidDatabindingSetGetSignUpData3LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {

                currentSignUpData.setConfirmPassword(((java.lang.String) confirmPasswordInputGetTextString));
            }
        }
    };
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String emailInputGetTextString = null;
            emailInputGetTextString = TextViewBindingAdapter.getTextString(emailInput);

            boolean androidDatabindingSetGetSignUpData4LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
            com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData currentSignUpData = null;
            currentSignUpData = signUpData;

            androidDatabindingSetGetSignUpData4LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (currentSignUpData) != (null);
            if (androidDatabindingSetGetSignUpData4LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {

                currentSignUpData.setEmail(((java.lang.String) emailInputGetTextString));
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nameInputGetTextString = null;
            nameInputGetTextString = TextViewBindingAdapter.getTextString(nameInput);

            boolean androidDatabindingSetGetSignUpData2LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
            com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData currentSignUpData = null;
            currentSignUpData = signUpData;

            androidDatabindingSetGetSignUpData2LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (currentSignUpData) != (null);
            if (androidDatabindingSetGetSignUpData2LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {

                currentSignUpData.setName(((java.lang.String) nameInputGetTextString));
            }
        }
    };
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordInputGetTextString = null;
            passwordInputGetTextString = TextViewBindingAdapter.getTextString(passwordInput);

            boolean androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
            com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData currentSignUpData = null;
            currentSignUpData = signUpData;

            androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (currentSignUpData) != (null);
            if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {

                currentSignUpData.setPassword(((java.lang.String) passwordInputGetTextString));
            }
        }
    };
    private InverseBindingListener profileUrlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String profileUrlInputGetTextString = null;
            // This listener reads phoneInput, the view that executeBindings fills from profileURL,
            // and stores its text with setProfileURL.
            profileUrlInputGetTextString = TextViewBindingAdapter.getTextString(phoneInput);

            boolean androidDatabindingSetGetSignUpDataLorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
            com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData currentSignUpData = null;
            currentSignUpData = signUpData;

            androidDatabindingSetGetSignUpDataLorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (currentSignUpData) != (null);
            if (androidDatabindingSetGetSignUpDataLorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {

                currentSignUpData.setProfileURL(((java.lang.String) profileUrlInputGetTextString));
            }
        }
    };

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the total number of views to collect from the layout, tagged and id-only together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent there is one observed local field, the SignUpData registered
        // under id 0 in setSignUpData.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[8]
                , (ScrollView) bindings[17]
                , (LinearLayout) bindings[18]
                , (Spinner) bindings[19]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[11]
                , (AppCompatTextView) bindings[15]
                , (Toolbar) bindings[16]
                , (LinearLayout) bindings[20]
        );
        // Both the tagged inputs held by the parent and the local views below have their binding
        // tags cleared once they are matched into fields.
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.formRoot = (CoordinatorLayout) bindings[0];
        this.formRoot.setTag(null);
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.profileUrlLayout = (android.support.design.widget.TextInputLayout) bindings[10];
        this.profileUrlLayout.setTag(null);
        this.acceptCheck = (CheckBox) bindings[12];
        this.acceptCheck.setTag(null);
        this.loginText = (TextView) bindings[13];
        this.loginText.setTag(null);
        this.signUpButton = (AppCompatButton) bindings[14];
        this.signUpButton.setTag(null);
        this.nameLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.passwordLayout = (android.support.design.widget.TextInputLayout) bindings[5];
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout = (android.support.design.widget.TextInputLayout) bindings[7];
        this.confirmPasswordLayout.setTag(null);
        this.sellerCheck = (CheckBox) bindings[9];
        this.sellerCheck.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Callback ids tie each listener to a case in onCheckedChanged (1 seller checkbox, 2
        // accept checkbox) or in onClick (3 login text, 4 sign-up button, 5 error text).
        this.acceptListener = new CheckedChangeListener(this, 2);
        this.signUpListener = new ClickListener(this, 4);
        this.loginListener = new ClickListener(this, 3);
        this.profileListener = new ClickListener(this, 5);
        this.sellerCheckListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but every mask that guards a model read includes
            // 0x2000, so the next pass re-reads all values and attaches all listeners.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSignUpData(SignUpData signUpData) {
        // Registering under local id 0 moves observation from any earlier SignUpData to this one,
        // so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, signUpData);
        this.signUpData = signUpData;
        synchronized (this) {
            // Bit 0x1 is in every model-read mask, so a new object refreshes every field and error
            // message.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signUpData);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SignUpPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings tests 0x2, so a new presenter changes no view; the click
            // and check handlers read the field when they run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the SignUpData, is observed; a true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSignUpData((SignUpData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSignUpData(SignUpData signUpData, int fieldId) {
        // BR._all means the whole object changed, so it is handled like setting a new SignUpData.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                // A changed value also marks its error bit, here 0x10 | 0x4, so the field's
                // message is re-read along with its text; name, password, confirmPassword and
                // profileURL below do the same.
                mDirtyFlags |= 0x14L;
            }
            return true;
        } else if (fieldId == BR.emailError) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.displayError) {
            synchronized (this) {
                // 0xaac sets displayError (0x8) and all five error bits (0x4, 0x20, 0x80, 0x200,
                // 0x800), so toggling it re-reads every error message as well as the error-enabled
                // state.
                mDirtyFlags |= 0xaacL;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x60L;
            }
            return true;
        } else if (fieldId == BR.nameError) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.passwordError) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                mDirtyFlags |= 0x180L;
            }
            return true;
        } else if (fieldId == BR.confirmPasswordError) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.confirmPassword) {
            synchronized (this) {
                mDirtyFlags |= 0x600L;
            }
            return true;
        } else if (fieldId == BR.profileURL) {
            synchronized (this) {
                mDirtyFlags |= 0x1800L;
            }
            return true;
        } else if (fieldId == BR.profileURLError) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Other SignUpData properties are not shown in this layout, so returning false schedules
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change made during this pass for
            // the next bind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpDataEmailError = null;
        java.lang.String signUpDataConfirmPassword = null;
        java.lang.String signUpDataName = null;
        java.lang.String signUpDataPassword = null;
        boolean signUpDataDisplayError = false;
        java.lang.String signUpDataPasswordError = null;
        java.lang.String signUpDataProfileURLError = null;
        java.lang.String signUpDataEmail = null;
        java.lang.String signUpDataProfileURL = null;
        java.lang.String signUpDataNameError = null;
        boolean androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = false;
        java.lang.String signUpDataConfirmPasswordError = null;
        com.lorvilia.mobikul.odoo.model.customer.signup.SignUpData signUpData = this.signUpData;

        // 0x3ffd covers every bit except 0x2, so any model or full-rebind change enters here,
        // while a presenter-only change skips all getters. If signUpData is null, each value keeps
        // its default: the inputs receive null text, setError gets null, and error display is
        // turned off.
        if ((dirtyFlags & 0x3ffdL) != 0) {

            androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull = (signUpData) != (null);
            if ((dirtyFlags & 0x2005L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataEmailError = signUpData.getEmailError();
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataConfirmPassword = signUpData.getConfirmPassword();
                }
            }
            // Each getter is guarded by its own bit plus the object bit 0x1 and the full-rebind
            // bit 0x2000; for name the mask 0x2041 is 0x40 | 0x1 | 0x2000.
            if ((dirtyFlags & 0x2041L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataName = signUpData.getName();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataPassword = signUpData.getPassword();
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataDisplayError = signUpData.isDisplayError();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataPasswordError = signUpData.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataProfileURLError = signUpData.getProfileURLError();
                }
            }
            // Worked example: BR.email leaves the flags at 0x14. 0x14 & 0x2011 reads the email and
            // 0x14 & 0x2005 reads emailError, so below only the emailInput text and the
            // emailLayout error are updated.
            if ((dirtyFlags & 0x2011L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataEmail = signUpData.getEmail();
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataProfileURL = signUpData.getProfileURL();
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataNameError = signUpData.getNameError();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (androidDatabindingSetGetSignUpData1LorviliaMobikulOdooModelCustomerSignupSignUpDataNull) {
                    signUpDataConfirmPasswordError = signUpData.getConfirmPasswordError();
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= ConfigHelper.isSignUpEnabled(this.getRoot().getContext()) ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= ViewDataBinding.safeUnbox(BoolConstants.ALWAYS_TRUE) ? 0x8000L : 0x4000L;
            }
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, signUpDataConfirmPassword);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Text watchers and listeners never change, so they are attached only on a full
            // rebind. A later setSignUpData does not re-attach them; each inverse listener reads
            // the current signUpData field when it fires.
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            // The accept checkbox and the login text are shown only when isSignUpEnabled returns
            // true for the root's context. The check runs only on the initial bind, so a later
            // change to that setting is not picked up until invalidateAll.
            this.acceptCheck.setVisibility(ConfigHelper.isSignUpEnabled(this.getRoot().getContext()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Passing null as the second listener installs only the checked-change callback on the
            // accept checkbox.
            CompoundButtonBindingAdapter.setListeners(this.acceptCheck, acceptListener, null);
            this.loginText.setOnClickListener(loginListener);
            this.loginText.setVisibility(ConfigHelper.isSignUpEnabled(this.getRoot().getContext()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.signUpButton.setOnClickListener(signUpListener);
            // safeUnbox turns a null Boolean into false, which would hide the become-seller
            // checkbox.
            this.sellerCheck.setVisibility(ViewDataBinding.safeUnbox(BoolConstants.ALWAYS_TRUE) ? android.view.View.VISIBLE : android.view.View.GONE);
            CompoundButtonBindingAdapter.setListeners(sellerCheck, sellerCheckListener, null);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, profileUrlListener);
            this.errorText.setOnClickListener(profileListener);
            // The error text view gets a fixed string resource, set only on a full rebind, and
            // opens the sign-in fragment when tapped through callback 5.
            BindingAdapters.setText(this.errorText, this.errorText.getResources().getString(StringResources.signin_text_on_sign_up_page));
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, signUpDataEmail);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            BindingAdapters.setError(this.emailLayout, signUpDataEmailError);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            // displayError turns error display on or off for all five input layouts together,
            // whichever message changed.
            this.emailLayout.setErrorEnabled(signUpDataDisplayError);
            this.profileUrlLayout.setErrorEnabled(signUpDataDisplayError);
            this.nameLayout.setErrorEnabled(signUpDataDisplayError);
            this.passwordLayout.setErrorEnabled(signUpDataDisplayError);
            this.confirmPasswordLayout.setErrorEnabled(signUpDataDisplayError);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            BindingAdapters.setError(this.profileUrlLayout, signUpDataProfileURLError);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            BindingAdapters.setError(this.nameLayout, signUpDataNameError);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            BindingAdapters.setError(this.passwordLayout, signUpDataPasswordError);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            BindingAdapters.setError(this.confirmPasswordLayout, signUpDataConfirmPasswordError);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, signUpDataName);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, signUpDataPassword);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // phoneInput shows profileURL, pairing with profileUrlListener, which writes the typed
            // text back.
            TextViewBindingAdapter.setText(this.phoneInput, signUpDataProfileURL);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Read once per click; the callback id picks the presenter method, and with no presenter
        // the click is ignored.
        SignUpPresenter presenter = this.presenter;

        boolean presenterJavaLangObjectNull = false;

        switch (callbackId) {
            // Id 3 is the login text view, whose click asks the presenter to load the terms and
            // conditions.
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.loadTermsAndConditions();
                }
                break;
            }
            // Id 4 is the sign-up button; validation and submission are left to the presenter.
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.validateAndSignUp();
                }
                break;
            }
            // Id 5 is the error text view set up at the end of the full rebind.
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openSignInFragment();
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        SignUpPresenter presenter = null;

        boolean javaLangObjectNullPresenter = false;

        switch (callbackId) {
            // Id 1 is the become-seller checkbox. Its checked state goes to setSeller.
            case 1: {
                boolean getter = false;

                presenter = this.presenter;

                // Copies the checked flag into getter; the two branches give the same result as
                // assigning callbackArg_1 directly.
                if (callbackArg_1) {

                    getter = true;
                } else {

                    getter = false;
                }

                javaLangObjectNullPresenter = (presenter) != (null);
                if (javaLangObjectNullPresenter) {

                    presenter.setSeller(getter);
                }
                break;
            }
            // Id 2 is the accept checkbox; its checked state goes to setTermsAccepted, and a
            // missing presenter drops the change.
            case 2: {
                boolean getter = false;

                presenter = this.presenter;

                if (callbackArg_1) {

                    getter = true;
                } else {

                    getter = false;
                }

                javaLangObjectNullPresenter = (presenter) != (null);
                if (javaLangObjectNullPresenter) {

                    presenter.setTermsAccepted(getter);
                }
                break;
            }
        }
    }
}
