package com.lorvilia.mobikul.odoo.search;

import android.app.Activity;
import android.content.Context;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Puts one query picked from the search history into the search field. The context must be the
 * activity whose layout holds the search view (id search_view).
 */
public class SearchQueryAction {

    private final Context context;
    private final String query;

    public SearchQueryAction(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    /**
     * If the activity's layout has no search_view, the lookup returns null and setQuery throws
     * NullPointerException.
     */
    public void applyQuery() {
        // Fills the field as typing it would (its suggestions follow); the user submits it.
        MaterialSearchView searchView = (MaterialSearchView) ((Activity) context).findViewById(ViewIds.search_view);
        searchView.setQuery(query, false);
    }
}
