package com.lorvilia.mobikul.odoo.search;

import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Buttons of the search bar: close the search view, search by voice, and clear the typed query.
 */
public class SearchViewActions {

    private final MaterialSearchView searchView;

    public SearchViewActions(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    public void closeSearch() {
        searchView.close();
    }

    /**
     * The voice button: asks the speech recognizer for the query.
     */
    public void dismissSearch() {
        searchView.startVoiceSearch();
    }

    public void clearQuery() {
        // An empty query is not submitted.
        searchView.setQuery("", false);
    }
}
