package com.lorvilia.mobikul.odoo.search;

import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Buttons of the search bar: close or dismiss the search view, and clear the typed query.
 */
public class SearchViewActions {

    private final MaterialSearchView searchView;

    public SearchViewActions(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    public void closeSearch() {
        searchView.close();
    }

    public void dismissSearch() {
        searchView.close();
    }

    public void clearQuery() {
        // An empty query is not submitted.
        searchView.setQuery("", false);
    }
}
