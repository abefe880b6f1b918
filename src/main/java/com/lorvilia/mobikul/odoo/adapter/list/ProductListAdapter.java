/*
 * Shows ProductData in either a list or a grid row, chosen by the layout manager the hosting
 * CatalogProductActivity currently uses. getItemViewType returns 2 for a GridLayoutManager and 1
 * otherwise. Both onCreateViewHolder and onBindViewHolder compare that type with the viewType
 * field: on a match the row uses item_catalog_product_list with ProductItemBinding, otherwise
 * item_product_grid with ProductGridItemBinding. For example, built with viewType 1 under a linear
 * manager, rows are list rows; after switching to a grid the type becomes 2 and new rows are grid
 * rows.
 */
package com.lorvilia.mobikul.odoo.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.databinding.ProductItemBinding;
import com.lorvilia.mobikul.odoo.databinding.ProductGridItemBinding;
import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;

import java.util.List;

/**
 * ProductListAdapter.java
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private final List<ProductData> items;
    private final Context context;
    /**
     * The type that selects the list layout; keep it unchanged while holders exist, since create
     * and bind must pick the same binding class.
     */
    public int viewType;

    public ProductListAdapter(Context context, List<ProductData> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductData item = items.get(position);

        // Repeats the test from onCreateViewHolder so the cast matches the binding class that was
        // inflated for this holder.
        if (getItemViewType(position) == this.viewType) {
            ((ProductItemBinding) holder.binding).setProduct(item);
            ((ProductItemBinding) holder.binding).setHandler(new ProductWishlistHandler(context, item));
            ((ProductItemBinding) holder.binding).setEnabled(ConfigHelper.isDiscountEnabled(context));
            ((ProductItemBinding) holder.binding).setSelected(ConfigHelper.isWishlistEnabled(context));
        } else {
            ((ProductGridItemBinding) holder.binding).setProduct(item);
            ((ProductGridItemBinding) holder.binding).setInWishlist(ConfigHelper.isWishlistEnabled(context));
            ((ProductGridItemBinding) holder.binding).setShowDiscount(ConfigHelper.isDiscountEnabled(context));
            ((ProductGridItemBinding) holder.binding).setHandler(new ProductWishlistHandler(context, item));
        }
        // Writes the bound values at once, so the row has its final size before layout.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 2 while the catalog shows a grid, 1 for the list layout
    @Override
    public int getItemViewType(int position) {
        // The result is the same for every position, since it depends only on the activity's
        // layout manager; context must be a CatalogProductActivity or the cast throws.
        if (((CatalogProductActivity) context).binding.recyclerView.getLayoutManager() instanceof GridLayoutManager)
            return 2;
        else
            return 1;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == this.viewType) {
            View view = inflater.inflate(LayoutIds.item_catalog_product_list, parent, false);
            return new ProductViewHolder(view);
        } else {
            View view = inflater.inflate(LayoutIds.item_product_grid, parent, false);
            return new ProductViewHolder(view);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stored as the common supertype because a holder carries either binding class, cast back
         * in onBindViewHolder.
         */
        private final ViewDataBinding binding;

        private ProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
