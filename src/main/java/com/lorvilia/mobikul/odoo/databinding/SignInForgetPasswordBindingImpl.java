/*
 * Binds the forgot-password form in both directions. The username from the data object is written
 * into the input, and every edit in the input is written back into that same object. Taps on
 * cancel and submit go to the presenter. Setters set bits in dirtyFlags and request a rebind, and
 * executeBindings clears the bits and updates only what they cover. Bit 0x1 is the presenter, 0x2
 * the data and 0x4 the one-time setup.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.customer.ForgotPasswordPresenter;
import com.lorvilia.mobikul.odoo.model.customer.signin.SignInForgetPasswordData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class SignInForgetPasswordBindingImpl extends SignInForgetPasswordBinding implements ClickListener.ClickHandler{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayoutCompat container;
    private final AppCompatTextView cancelView;
    private final AppCompatTextView submitView;
    // listeners
    private final android.view.View.OnClickListener submitListener;
    private final android.view.View.OnClickListener cancelListener;
    // writes the typed username back into forgetPasswordData
    private InverseBindingListener usernameChangedListener = new InverseBindingListener(){

        @Override
        public void onChange(){
            // The current text is read as a string each time the watcher fires. With no data
            // object set, the edit stays only in the view.
            String usernameInputInputTextString = TextViewBindingAdapter.getTextString(usernameInput);
            SignInForgetPasswordData forgetPasswordDateForgetPasswordData = SignInForgetPasswordBindingImpl.this.forgetPasswordData;
// localize variables for thread safety
            // forgetPasswordData != null
            boolean forgetPasswordDateJavaLangObjectNull = (forgetPasswordDateForgetPasswordData) != (null);


            if (forgetPasswordDateJavaLangObjectNull) {


                forgetPasswordDateForgetPasswordData.setUsername(usernameInputInputTextString);
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    public SignInForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: container 0, username input 1, cancel 2 and submit 3; none of them is found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SignInForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The input in slot 1 goes to the base class, so its tag is cleared after super returns
        // instead of along with the others.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.cancelView = (AppCompatTextView) bindings[2];
        this.cancelView.setTag(null);
        this.submitView = (AppCompatTextView) bindings[3];
        this.submitView.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // listeners
        this.submitListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        this.cancelListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        // This replaces the -1 initial flags with the setup bit. That bit passes the 0x6 mask, so
        // the first pass both installs the watcher and fills the input.
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String forgetPasswordDataUsername = null;

        SignInForgetPasswordData forgetPasswordDateForgetPasswordData = forgetPasswordData;

            // forgetPasswordData != null
            boolean forgetPasswordDateJavaLangObjectNull = (forgetPasswordDateForgetPasswordData) != (null);

            // The mask 0x6 is the data bit or the setup bit; a null data object leaves the
            // username null for the input.
            if ((dirtyFlags & 0x6L) != 0) {
                if (forgetPasswordDateJavaLangObjectNull) {
// read forgetPasswordData.getUsername()
                    forgetPasswordDataUsername = (forgetPasswordDateForgetPasswordData).getUsername();
                }
            }
        // The watcher is installed once, and only its last argument is given, so only the inverse
        // listener runs on text changes. It is attached before the text is set below, so the first
        // setText can fire it and write the same username back into the data object.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelView.setOnClickListener(cancelListener);
            this.submitView.setOnClickListener(submitListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameChangedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.usernameInput, forgetPasswordDataUsername);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Case 1 is cancel and dismisses the dialog, and case 2 is submit. Either tap is ignored
        // while no presenter is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                ForgotPasswordPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);



                if (presenterJavaLangObjectNull) {

                    presenter.dismissDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                ForgotPasswordPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);



                if (presenterJavaLangObjectNull) {

                    presenter.submitForgotPassword();
                }
                break;
            }
        }
    }
    /**
     * Sets bit 0x2 so the next pass copies the new object's username into the input. The watcher
     * needs no change because it reads the field on each edit.
     */
    @Override
    public void setForgetPasswordData(SignInForgetPasswordData forgetPasswordData) {
        this.forgetPasswordData = forgetPasswordData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is tested by no branch of executeBindings, so a new presenter only affects later
     * taps.
     */
    @Override
    public void setPresenter(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * The data object is not observed, since the local field count is 0. A username changed
     * directly on that object reaches the input only after setForgetPasswordData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
