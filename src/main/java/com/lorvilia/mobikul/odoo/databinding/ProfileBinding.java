/*
 * Declares the state that a concrete subclass fills in through four abstract setters. The image
 * and icon view fields are fixed at construction, and getViewModel reads back the protected view
 * model field.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.ProfileNavigator;

/**
 * Base for the account screen binding: profile image and icon, selected, enabled and title state,
 * and a navigator view model.
 */
public abstract class ProfileBinding extends  ViewDataBinding{
    public final android.widget.ImageView imageView;
    public final android.support.v7.widget.AppCompatImageView iconView;
    // variables
    protected boolean selected ;
    protected String title ;
    protected boolean enabled ;
    protected ProfileNavigator viewModel;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.support.v7.widget.AppCompatImageView iconView
        , android.widget.FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
    }
    public abstract void setViewModel(ProfileNavigator viewModel);

    public abstract void setTitle(String title);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    /**
     * Returns the protected field, which is null until a subclass's setViewModel stores a value.
     */
    public ProfileNavigator getViewModel() {
        return viewModel;
    }

}
