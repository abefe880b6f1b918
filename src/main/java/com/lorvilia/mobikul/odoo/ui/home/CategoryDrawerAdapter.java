/*
 * Binds a list of CategoryData into rows of the start navigation drawer and routes a tapped row to
 * the next screen. onCreateViewHolder inflates a row, and the holder binds it once.
 * onBindViewHolder sets the row's category and a click listener that calls openCategory.
 * openCategory opens CatalogProductActivity for a leaf category and SubCategoryActivity for one
 * with children. It then closes the drawer when the context is a HomeActivity.
 */
package com.lorvilia.mobikul.odoo.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.SubCategoryActivity;
import com.lorvilia.mobikul.odoo.databinding.CategoryItemBinding;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;
import com.lorvilia.mobikul.odoo.model.generic.CategoryData;

import java.util.List;

public class CategoryDrawerAdapter extends RecyclerView.Adapter<CategoryDrawerAdapter.CategoryViewHolder> {

    private final Context context;
    private List<CategoryData> categories;

    public CategoryDrawerAdapter(Context context, List<CategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * A leaf is a category whose child list is empty, and getChildren must not return null here. A
     * category with no children opens the product listing, with GENERAL_CATEGORY, its id and its
     * name as extras. One with, say, two children passes the whole CategoryData object on instead.
     */
    private void openCategory(CategoryData category) {
        Intent intent;
        if (category.getChildren().isEmpty()) {
            intent = new Intent(context, CatalogProductActivity.class);
            intent.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogProductRequestType.GENERAL_CATEGORY);
            intent.putExtra("CATEGORY_ID", category.getCategoryId());
            intent.putExtra("CATEGORY_NAME", category.getName());
        } else {
            intent = new Intent(context, SubCategoryActivity.class);
            intent.putExtra("CATEGORY", category);
        }
        context.startActivity(intent);
        // The drawer is closed after the activity is started, and only when the context is
        // HomeActivity. From any other context the drawer is left as is.
        if (context instanceof HomeActivity)
            ((HomeActivity)context).binding.drawerLayout.closeDrawers();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.binding.setCategory(categories.get(position));
        // The lambda captures the position of this bind and looks the category up again when the
        // row is tapped.
        holder.binding.getRoot().setOnClickListener(view -> this.openCategory(categories.get(position)));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_drawer_start_category, parent, false);
        return new CategoryViewHolder(view);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private CategoryItemBinding binding;

        private CategoryViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so later binds only reset the binding's variables.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
