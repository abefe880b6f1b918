/*
 * Shows product suggestions for a search and marks the query inside each product's name. The
 * binding reads the name from the ProductData itself, so onBindViewHolder puts the marked name on
 * the object only while it binds and flushes, then puts the saved name back. The product list is
 * shared with the caller, and updateProducts replaces it and the query together, then redraws
 * every row.
 */
package com.lorvilia.mobikul.odoo.adapter.misc;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.SearchSuggestionBinding;
import com.lorvilia.mobikul.odoo.helper.TextHighlightHelper;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.search.ProductOpenAction;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SearchSuggestionViewHolder> {
    private final Context context;
    private List<ProductData> products;
    private String query;

    public SearchSuggestionAdapter(Context context, List<ProductData> products, String query) {
        this.context = context;
        this.products = products;
        this.query = query;
    }

    @Override
    public void onBindViewHolder(SearchSuggestionViewHolder holder, int position) {
        // Saved before any change; this is the value written back after the flush.
        String name = products.get(position).getName();
        // The match ignores case. For example, the name "Blue Mug" with the query "mug" gives
        // index 5 in "blue mug".
        int indexOfQuery = name.toLowerCase().indexOf(query.toLowerCase());
        // indexOf with an empty query returns 0, so the isEmpty check stops an empty query from
        // marking every name.
        if (!query.isEmpty() && indexOfQuery > -1) {
            // Changes the shared ProductData object itself, so until the name is restored below,
            // anything else holding this object sees the marked name.
            products.get(position).setName(TextHighlightHelper.highlight(name, query, indexOfQuery));
        }
        holder.binding.setProduct(products.get(position));
        holder.binding.setHandler(new ProductOpenAction(context, products.get(position)));
        // The row shows the marked name from here on; the product gets its own name back, so a
        // rebind marks it once again and the product screen is opened with it plain.
        holder.binding.executePendingBindings();
        products.get(position).setName(name);
    }

    public void updateProducts(List<ProductData> products, String query) {
        this.products = products;
        this.query = query;
        // Rebinds every row because the new query can change the marking of any of them.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public SearchSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_search_suggestion_product, parent, false);
        return new SearchSuggestionViewHolder(view);
    }

    static class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
        private final SearchSuggestionBinding binding;

        private SearchSuggestionViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
