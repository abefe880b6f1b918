/*
 * Binds a sign-in screen to a LoginRequestData model, a LoginPresenter and a LoginNavigator.
 * Property changes on the observed request, the setters and invalidateAll all OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits and updates only
 * the views whose mask matches. Text typed into the email and password inputs flows back into the
 * request through the two inverse listeners. Taps on four views reach onClick through
 * ClickListener instances whose numeric id selects the handler method, and the handlers are read
 * at tap time, so they may be set in any order.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.LoginPresenter;
import com.lorvilia.mobikul.odoo.navigation.LoginNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.signin.LoginRequestData;

public class LoginBindingImpl extends LoginBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 request object, 0x2 signin handler, 0x4 account handler, 0x8 usernameError,
     * 0x10 displayError, 0x20 username, 0x40 passwordError, 0x80 password, 0x100 full rebind. The
     * constructor's invalidateAll replaces the all-ones start value with 0x100.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final TextInputLayout mboundView1;
    private final TextInputLayout mboundView3;
    private final AppCompatTextView signupText;
    private final AppCompatButton signinText;
    private final LinearLayoutCompat mboundView8;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Two-way binding for the password field: the text watcher installed during a full rebind
     * calls this whenever the field's text changes, and it copies that text into the request. With
     * no request set, the typed text is not stored.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputVaule = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginRequestData loginRequest = LoginBindingImpl.this.loginRequest;
            if (loginRequest != null) {
                loginRequest.setPassword(passwordInputVaule);
            }
        }
    };
    /**
     * Same for the email field, whose text is stored as the request's username.
     */
    private android.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputVaule = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            LoginRequestData loginRequest = LoginBindingImpl.this.loginRequest;
            if (loginRequest != null) {
                loginRequest.setUsername(emailInputVaule);
            }
        }
    };

    static {
        sIncludes = null;
        // Slots 10 and 11 hold views found by id that carry no binding expressions; mapBindings
        // fills them alongside bound views 0 to 9 in a 12-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 10);
        sViewsWithIds.put(ViewIds.container, 11);
    }

    /**
     * Maps the inflated hierarchy into the 12-slot array and hands it to the private constructor.
     */
    public LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the login request watched in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
                , (ScrollView) bindings[11]
                , (AppCompatButton) bindings[5]
                , (TextInputEditText) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (Toolbar) bindings[10]
                , (TextInputEditText) bindings[2]
        );
        // Clears the tags that let mapBindings place each bound view, including the four views the
        // superclass already stored, once they are captured.
        this.loginButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.signupText = (AppCompatTextView) bindings[6];
        this.signupText.setTag(null);
        this.mboundView8 = (LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.signinText = (AppCompatButton) bindings[9];
        this.signinText.setTag(null);
        this.passwordInput.setTag(null);
        this.forgotPassword.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // The ids given here are the sourceId values onClick switches on: 1 login, 2 forgot
        // password, 3 guest, 4 sign in; the field names do not follow that order.
        this.mCallback2 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 3);
        this.mCallback4 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 4);
        this.mCallback3 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        this.mCallback1 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is the same lock setters and listeners hold while marking bits, so a mark made on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the request registered by setLoginRequest, is observed; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoginRequest((LoginRequestData) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a request property id to the bits of the views that depend on it, and returning true
     * makes the base class schedule a rebind. BR.password ORs 0xc0: 0x80 for the password text
     * plus 0x40, so the password error is re-applied too. BR.displayError ORs 0x58, which
     * re-applies both error texts along with the error-enabled state. Unknown ids return false.
     */
    private boolean onChangeLoginRequest(LoginRequestData MLoginRequest, int m_fieldId) {
        if (m_fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (m_fieldId == BR.usernameError) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (m_fieldId == BR.displayError) {
            synchronized (this) {
                mDirtyFlags |= 0x58L;
            }
            return true;
        } else if (m_fieldId == BR.username) {
            synchronized (this) {
                mDirtyFlags |= 0x28L;
            }
            return true;
        } else if (m_fieldId == BR.passwordError) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (m_fieldId == BR.password) {
            synchronized (this) {
                mDirtyFlags |= 0xc0L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits marked during this pass stay set for the next
        // one instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDisplayError = false;
        String passwordError = null;
        String password = null;
        String usernameError = null;
        String username = null;
        boolean boolean0 = false;
        LoginRequestData loginRequest = this.loginRequest;
        // 0x1f9 covers every bit that needs a request value. Each value below is re-read when its
        // own bit, 0x1 or 0x100 is set. With a null request the defaults (null strings, false) are
        // kept, so the inputs and error texts are cleared.
        if ((dirtyFlags & 0x1f9) != 0) {


            if ((dirtyFlags & 0x181) != 0) {
                if (loginRequest != null) {
                    // read loginRequest.password
                    password = loginRequest.getPassword();
                }
            }
            if ((dirtyFlags & 0x109) != 0) {
                if (loginRequest != null) {
                    // read loginRequest.usernameError
                    usernameError = loginRequest.getUsernameError();
                }
            }
            if ((dirtyFlags & 0x121) != 0) {
                if (loginRequest != null) {
                    // read loginRequest.username
                    username = loginRequest.getUsername();
                }
            }
            if ((dirtyFlags & 0x141) != 0) {
                if (loginRequest != null) {
                    // read loginRequest.passwordError
                    passwordError = loginRequest.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x111) != 0) {
                if (loginRequest != null) {
                    // read loginRequest.displayError
                    boolean0 = loginRequest.isDisplayError();
                }

                if ((dirtyFlags & 0x111) != 0) {
                    if (boolean0) {
                        isDisplayError = true;
                    } else {
                        isDisplayError = false;
                    }
                }
            }
        }
        if ((0x100 & dirtyFlags) != 0) {
            if (ConfigHelper.isSignUpEnabled(getRoot().getContext())) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }


        // Runs only on a full rebind: it installs click listeners and text watchers and applies
        // the ConfigHelper visibilities. ConfigHelper values are not observed, so a configuration
        // change shows only after another invalidateAll.
        if ((dirtyFlags & 0x100) != 0) {
            this.loginButton.setOnClickListener(this.mCallback1);
            this.signupText.setOnClickListener(this.mCallback3);
            BindingAdapters.setVisibility(this.signupText, ConfigHelper.isForgotPasswordEnabled(getRoot().getContext()), 0);
            // The ternary skips the sign-up options flag when sign-up is off, so this row is shown
            // only when both flags are on.
            BindingAdapters.setVisibility(mboundView8, ConfigHelper.isSignUpEnabled(getRoot().getContext()) ? ConfigHelper.isSignUpOptionsEnabled(getRoot().getContext()) : false, 0);
            this.signinText.setOnClickListener(this.mCallback4);
            BindingAdapters.setVisibility(signinText, ConfigHelper.isSignInButtonEnabled(getRoot().getContext()), 0);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, etPasswordandroidTextAttrChanged);
            this.forgotPassword.setOnClickListener(this.mCallback2);
            BindingAdapters.setText(this.forgotPassword, this.forgotPassword.getResources().getString(StringResources.signup_text_on_sign_in_page));
            BindingAdapters.setVisibility(this.forgotPassword, ConfigHelper.isSignUpEnabled(getRoot().getContext()), 0);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, etEmailandroidTextAttrChanged);
        }
        // The username error goes on the input layout in slot 1 and the password error on the one
        // in slot 3.
        if ((dirtyFlags & 0x109) != 0) {
            BindingAdapters.setError(this.mboundView1, usernameError);
        }
        // One displayError value switches error display on both input layouts together.
        if ((dirtyFlags & 0x111) != 0) {
            this.mboundView1.setErrorEnabled(isDisplayError);
            this.mboundView3.setErrorEnabled(isDisplayError);
        }
        if ((dirtyFlags & 0x141) != 0) {
            BindingAdapters.setError(this.mboundView3, passwordError);
        }
        if ((dirtyFlags & 0x181) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0x121) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, username);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // accountHandler != null
        boolean accountHandlerJavaLangObjectNull = false;
        // signinHandler != null
        boolean signinHandlerJavaLangObjectNull = false;
        LoginNavigator signinHandler = this.signinHandler;
        LoginPresenter accountHandler = this.accountHandler;

        if (sourceId == 1) {
            // localize variables for thread safety
            LoginPresenter accountHandler1 = this.accountHandler;
            // accountHandler != null
            boolean accountHandler1JavaLangObjectNull = false;


            accountHandler1JavaLangObjectNull = (accountHandler1) != (null);
            if (accountHandler1JavaLangObjectNull) {


                accountHandler1.loginWithPassword();
            }
        } else if (sourceId == 2) {
            // localize variables for thread safety
            LoginPresenter accountHandler2 = this.accountHandler;
            // accountHandler != null
            boolean accountHandler2JavaLangObjectNull = false;


            accountHandler2JavaLangObjectNull = (accountHandler2) != (null);
            if (accountHandler2JavaLangObjectNull) {


                accountHandler2.showForgotPasswordDialog();
            }
        } else if (sourceId == 3) {


            accountHandlerJavaLangObjectNull = (accountHandler) != (null);
            if (accountHandlerJavaLangObjectNull) {


                accountHandler.openSignInPage();
            }
        } else if (sourceId == 4) {


            signinHandlerJavaLangObjectNull = (signinHandler) != (null);
            if (signinHandlerJavaLangObjectNull) {


                signinHandler.openSignIn();
            }
        }
    }

    @Override
    public void setLoginRequest(LoginRequestData LoginRequest) {
        // Moves observation of local field 0 to the new request, so its notifications reach
        // onFieldChange. Bit 0x1 is in every request mask, so all five values are re-read.
        updateRegistration(0, LoginRequest);
        this.loginRequest = LoginRequest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setAccountHandler(LoginPresenter AccountHandler) {
        // Bit 0x4 is tested by no branch of executeBindings; the new handler takes effect because
        // onClick reads the field at each tap.
        this.accountHandler = AccountHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setSigninHandler(LoginNavigator SigninHandler) {
        // Likewise bit 0x2; onClick reads the navigator for id 4.
        this.signinHandler = SigninHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signinHandler);
        super.requestRebind();
    }

    public void invalidateAll() {
        // Assigns rather than ORs, replacing pending bits. 0x100 is in every mask executeBindings
        // tests, so the next pass reapplies all views and reinstalls listeners and watchers.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

}
