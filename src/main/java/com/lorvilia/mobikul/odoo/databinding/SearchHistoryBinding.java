/*
 * Abstract binding for a search history row that holds a title string and a SearchQueryAction
 * presenter; subclasses implement the two setters that assign them.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.view.View;

public abstract class SearchHistoryBinding extends android.databinding.ViewDataBinding {


    protected String mTitle;
    protected com.lorvilia.mobikul.odoo.search.SearchQueryAction mPresenter;

    protected SearchHistoryBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPresenter(com.lorvilia.mobikul.odoo.search.SearchQueryAction presenter);

    public abstract void setTitle(String title);
}
