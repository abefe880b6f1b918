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
import com.lorvilia.mobikul.odoo.helper.ImageLoader;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

/**
 * Binds the login action buttons; their visibility follows ConfigHelper settings read at bind
 * time.
 */
public class SignInSignUpBindingImpl extends SignInSignUpBinding implements ClickListener.ClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final AppCompatButton firstButton;
    private final Button secondButton;
    private final LinearLayoutCompat actionLayout;
    private final AppCompatButton thirdButton;
    private final AppCompatImageView imageView;
    // listeners
    private final View.OnClickListener thirdButtonListener;
    private final View.OnClickListener imageViewListener;
    private final View.OnClickListener firstButtonListener;
    private final View.OnClickListener secondButtonListener;
    private final View.OnClickListener buttonListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignInSignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views, none found by id; slot 1 is the parent's button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
        );
        this.button.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstButton = (AppCompatButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.actionLayout = (LinearLayoutCompat) bindings[4];
        this.actionLayout.setTag(null);
        this.thirdButton = (AppCompatButton) bindings[5];
        this.thirdButton.setTag(null);
        this.imageView = (AppCompatImageView) bindings[6];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        thirdButtonListener = new ClickListener(this, 4);
        imageViewListener = new ClickListener(this, 5);
        firstButtonListener = new ClickListener(this, 2);
        secondButtonListener = new ClickListener(this, 3);
        buttonListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit 0x2 runs the bind block, so setPresenter alone does not run
            // it again.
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
        // Only the stored field is needed; onClick reads it when a click happens.
        this.presenter = Presenter;
        synchronized(this) {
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

        // Config is read only on a full rebind; a config change needs invalidateAll to show.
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
            this.firstButton.setOnClickListener(firstButtonListener);
            ImageLoader.setVisibility(this.firstButton, configurationSignInEnabledGetRootContext, 0);
            this.secondButton.setOnClickListener(secondButtonListener);
            ImageLoader.setVisibility(this.secondButton, ConfigHelper.isSignUpEnabled(getRoot().getContext()), 0);
            // The action layout shows only when sign-in and the action layout setting are both
            // enabled.
            ImageLoader.setVisibility(this.actionLayout, configurationSignInEnabledGetRootContext ? ConfigHelper.isActionLayoutEnabled(getRoot().getContext()) : false, 0);
            this.thirdButton.setOnClickListener(thirdButtonListener);
            ImageLoader.setVisibility(this.thirdButton, ConfigHelper.isOpenSignInEnabled(getRoot().getContext()), 0);
            this.imageView.setOnClickListener(imageViewListener);
            ImageLoader.setVisibility(this.imageView, ConfigHelper.isFingerprintLoginEnabled(getRoot().getContext()), 0);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Each case checks for a null presenter, so a click before setPresenter does nothing.
        switch (sourceId) {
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
