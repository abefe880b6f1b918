/*
 * Abstract data-binding base for a form with title and description fields, a search view and a
 * toolbar. It holds the title and an AskToAdminPresenter, and the generated subclass implements
 * their setters so that each one schedules a rebind.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.marketplace.odoo.handler.AskToAdminPresenter;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

public abstract class SearchableFormBinding extends ViewDataBinding {

    public final AppCompatEditText titleField;
    public final MaterialSearchView searchView;
    public final AppCompatEditText descriptionField;
    public final Toolbar toolbar;
    protected String title;
    protected AskToAdminPresenter presenter;

    /**
     * The container view is accepted here but not kept in a field.
     */
    protected SearchableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, AppCompatEditText titleField, MaterialSearchView searchView, AppCompatEditText descriptionField, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleField = titleField;
        this.searchView = searchView;
        this.descriptionField = descriptionField;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(AskToAdminPresenter presenter);

    public abstract void setTitle(String title);
}
