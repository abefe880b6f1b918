/*
 * Declares five layout variables as protected fields, each with an abstract setter: presenter,
 * subtitle, loading flag, icon resource and title. A subclass stores each value and decides how it
 * is bound; this class never reads them.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.HomeNavigator;

public abstract class EmptyBinding extends ViewDataBinding {
    protected HomeNavigator presenter;
    protected String subtitle;
    protected boolean loading;
    protected int iconRes;
    protected String title;

    /**
     * The int is passed straight to ViewDataBinding as the count of observable fields the binding
     * tracks.
     */
    protected  EmptyBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setPresenter(@Nullable HomeNavigator presenter);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setLoading(boolean loading);

    public abstract void setIconRes(int iconRes);

    public abstract void setTitle(@Nullable String title);
}
