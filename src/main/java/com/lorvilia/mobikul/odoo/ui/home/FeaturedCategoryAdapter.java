/*
 * Shows featured categories as rows of a RecyclerView, one per FeaturedCategoryData. Each row's
 * binding is created once in its holder. On each bind the row gets the category and a fresh
 * FeaturedCategoryNavigator, built from the context and that category, which the layout uses as
 * its handler. executePendingBindings applies the values at once, before the row is drawn, so a
 * recycled row does not show its previous category for a frame.
 */
package com.lorvilia.mobikul.odoo.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.FeaturedCategoryItemBinding;
import com.lorvilia.mobikul.odoo.navigation.FeaturedCategoryNavigator;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;

import java.util.List;

public class FeaturedCategoryAdapter extends RecyclerView.Adapter<FeaturedCategoryAdapter.FeaturedCategoryViewHolder> {

    private final Context context;
    /**
     * Only the reference is final; getItemCount reads the list's size on each call.
     */
    private final List<FeaturedCategoryData> categories;

    public FeaturedCategoryAdapter(Context context, List<FeaturedCategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(FeaturedCategoryViewHolder holder, int position) {
        FeaturedCategoryData data = categories.get(position);
        holder.binding.setFeaturedCategory(data);
        // A new navigator is built on every bind, so a recycled holder's handler refers to the
        // category it now shows.
        holder.binding.setHandler(new FeaturedCategoryNavigator(context, data));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public FeaturedCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_featured_category, parent, false);
        return new FeaturedCategoryViewHolder(view);
    }

    static class FeaturedCategoryViewHolder extends RecyclerView.ViewHolder {

        private FeaturedCategoryItemBinding binding;

        private FeaturedCategoryViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
