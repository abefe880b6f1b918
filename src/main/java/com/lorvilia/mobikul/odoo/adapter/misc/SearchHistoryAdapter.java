/*
 * Shows past search strings and marks where the current query occurs in each one. Each row gets a
 * SearchQueryAction for its own unmarked string. updateHistory replaces the list and the query
 * together and redraws every row, since a new query can change the marking of any row.
 */
package com.lorvilia.mobikul.odoo.adapter.misc;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.SearchHistoryBinding;
import com.lorvilia.mobikul.odoo.helper.TextHighlightHelper;
import com.lorvilia.mobikul.odoo.search.SearchQueryAction;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
    private final Context context;
    private List<String> history;
    private String query;

    public SearchHistoryAdapter(Context context, List<String> history, String query) {
        this.context = context;
        this.history = history;
        this.query = query;
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        // The match ignores case because both sides are lowercased. For example, the entry "Red
        // Shoes" with the query "shoe" gives index 4. That index, the original string and the
        // query then go to the highlighter.
        int indexOfQuery = history.get(position).toLowerCase().indexOf(query.toLowerCase());
        // indexOf with an empty query returns 0, so only the isEmpty check keeps an empty query
        // from marking every row.
        if (!query.isEmpty() && indexOfQuery > -1) {
            holder.binding.setTitle(TextHighlightHelper.highlight(history.get(position), query, indexOfQuery));
        } else {
            holder.binding.setTitle(history.get(position));
        }
        // The action gets the plain history string, not the marked title.
        holder.binding.setPresenter(new SearchQueryAction(context, history.get(position)));
    }

    public void updateHistory(List<String> history, String query) {
        this.history = history;
        this.query = query;
        // Every row is rebound because the query affects all titles, not just the rows whose items
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_search_history, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private final SearchHistoryBinding binding;

        private SearchHistoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
