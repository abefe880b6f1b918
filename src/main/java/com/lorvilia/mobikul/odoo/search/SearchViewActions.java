package com.lorvilia.mobikul.odoo.search;

import android.app.Activity;

import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Buttons of the search bar: close the search view, search by voice, and clear the typed query.
 */
public class SearchViewActions {

    /**
     * The context of this view must be an Activity, since closeSearch casts it.
     */
    private final MaterialSearchView searchView;

    public SearchViewActions(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * The back arrow does what the back key does: each screen's onBackPressed closes an open search
     * first, and home also selects its home tab again.
     */
    public void closeSearch() {
        ((Activity) searchView.getContext()).onBackPressed();
    }

    /**
     * The voice button: asks the speech recognizer for the query.
     */
    public void dismissSearch() {
        // Although the method is called dismissSearch, it starts voice input and leaves the search
        // view open.
        searchView.startVoiceSearch();
    }

    public void clearQuery() {
        // An empty query is not submitted.
        searchView.setQuery("", false);
    }
}
