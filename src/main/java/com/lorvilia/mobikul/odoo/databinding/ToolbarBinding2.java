package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.HomeNavigator;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    protected HomeNavigator presenter;
    protected String subtitle;
    protected boolean loading;
    protected int iconRes;
    protected String title;

    protected  ToolbarBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setPresenter(@Nullable HomeNavigator homeNavigator);

    public abstract void setSubtitle(@Nullable String ss);

    public abstract void setLoading(boolean flag);

    public abstract void setIconRes(int ii);

    public abstract void setTitle(@Nullable String ss);
}
