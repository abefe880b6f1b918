package com.lorvilia.mobikul.odoo.search;

import android.app.Activity;
import android.content.Context;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Runs a search again for one query picked from the search history. The context must be the
 * activity whose layout holds the search view (id search_view).
 */
public class SearchQueryAction {

    private final Context context;
    private final String query;

    public SearchQueryAction(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    public void applyQuery() {
        // Puts the query into the search field and submits it, as typing it and pressing search
        // would.
        MaterialSearchView searchView = (MaterialSearchView) ((Activity) context).findViewById(ViewIds.search_view);
        searchView.setQuery(query, true);
    }
}
