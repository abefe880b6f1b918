/*
 * Binds the sign-in/sign-up screen: on a full refresh it attaches five click listeners and shows
 * or hides the buttons and the action layout according to ConfigHelper switches read from the root
 * view's context. Each ClickListener carries a source id that onClick maps to one LoginNavigator
 * call on whatever presenter is set when the tap happens. setPresenter only sets bit 0x1, which
 * executeBindings never tests, so views are set up on each invalidateAll (bit 0x2) and the
 * presenter can change freely afterwards.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.navigation.LoginNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class SignInSignUpBindingImpl extends SignInSignUpBinding implements ClickListener.ClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all seven views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final AppCompatButton signInButton;
    private final Button signUpButton;
    private final LinearLayoutCompat actionLayout;
    private final AppCompatButton openSignInButton;
    private final AppCompatImageView fingerprintButton;
    // listeners
    private final View.OnClickListener openSignInListener;
    private final View.OnClickListener fingerprintListener;
    private final View.OnClickListener signInListener;
    private final View.OnClickListener signUpListener;
    private final View.OnClickListener buttonListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignInSignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 becomes the superclass's public button field, whose tag is
        // cleared next.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
        );
        this.button.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.signInButton = (AppCompatButton) bindings[2];
        this.signInButton.setTag(null);
        this.signUpButton = (Button) bindings[3];
        this.signUpButton.setTag(null);
        this.actionLayout = (LinearLayoutCompat) bindings[4];
        this.actionLayout.setTag(null);
        this.openSignInButton = (AppCompatButton) bindings[5];
        this.openSignInButton.setTag(null);
        this.fingerprintButton = (AppCompatImageView) bindings[6];
        this.fingerprintButton.setTag(null);
        setRootTag(root);
        // listeners
        openSignInListener = new ClickListener(this, 4);
        fingerprintListener = new ClickListener(this, 5);
        signInListener = new ClickListener(this, 2);
        signUpListener = new ClickListener(this, 3);
        buttonListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-refresh bit 0x2, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(LoginNavigator Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit only; no view depends on it, because onClick reads the field
            // at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configurationSignInEnabledGetRootContext = false;

        // ConfigHelper is queried again on every full refresh, so the visibilities follow whatever
        // it returns at that moment.
        if ((dirtyFlags & 0x2L) != 0) {



                // read ConfigHelper.isSignInEnabled(getRoot().getContext())
                configurationSignInEnabledGetRootContext = ConfigHelper.isSignInEnabled(getRoot().getContext());

            if((dirtyFlags & 0x2L) != 0) {
                if(configurationSignInEnabledGetRootContext) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(buttonListener);
            this.signInButton.setOnClickListener(signInListener);
            // The sign-in switch read once above is reused for the action layout below.
            BindingAdapters.setVisibility(this.signInButton, configurationSignInEnabledGetRootContext, 0);
            this.signUpButton.setOnClickListener(signUpListener);
            BindingAdapters.setVisibility(this.signUpButton, ConfigHelper.isSignUpEnabled(getRoot().getContext()), 0);
            // The action layout needs both switches; when sign-in is off isActionLayoutEnabled is
            // not called and false is passed. Example: sign-in true and action layout false gives
            // false; sign-in false gives false without the second lookup.
            BindingAdapters.setVisibility(this.actionLayout, configurationSignInEnabledGetRootContext ? ConfigHelper.isActionLayoutEnabled(getRoot().getContext()) : false, 0);
            this.openSignInButton.setOnClickListener(openSignInListener);
            BindingAdapters.setVisibility(this.openSignInButton, ConfigHelper.isOpenSignInEnabled(getRoot().getContext()), 0);
            this.fingerprintButton.setOnClickListener(fingerprintListener);
            BindingAdapters.setVisibility(this.fingerprintButton, ConfigHelper.isFingerprintLoginEnabled(getRoot().getContext()), 0);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            // Every case copies the presenter field to a local and calls it only when non-null, so
            // a tap before setPresenter does nothing.
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginNavigator presenter = this.presenter;
                boolean result = false;
                if ((presenter != null)) {
                    result = true;
                }
                presenterJavaLangObjectNull = result;
                if (presenterJavaLangObjectNull) {
                    // presenter::openSignIn();
                    presenter.openSignIn();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginNavigator presenter = this.presenter;
                boolean result = false;
                if ((presenter != null)) {
                    result = true;
                }
                presenterJavaLangObjectNull = result;
                if (presenterJavaLangObjectNull) {
                    // presenter::showSignInFragment();
                    presenter.showSignInFragment();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginNavigator presenter = this.presenter;
                boolean result = false;
                if ((presenter != null)) {
                    result = true;
                }
                presenterJavaLangObjectNull = result;
                if (presenterJavaLangObjectNull) {
                    // presenter::showSignUpFragment();
                    presenter.showSignUpFragment();
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginNavigator presenter = this.presenter;
                boolean result = false;
                if ((presenter != null)) {
                    result = true;
                }
                presenterJavaLangObjectNull = result;
                if (presenterJavaLangObjectNull) {
                    // presenter::startFingerprintLogin();
                    presenter.startFingerprintLogin();
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                LoginNavigator presenter = this.presenter;
                boolean result = false;
                if ((presenter != null)) {
                    result = true;
                }
                presenterJavaLangObjectNull = result;
                if (presenterJavaLangObjectNull) {
                    // presenter::goBack();
                    presenter.goBack();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
