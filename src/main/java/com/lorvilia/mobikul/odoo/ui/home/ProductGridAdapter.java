/*
 * Fills a grid of product cards, one per ProductData. Every card gets the same currency code and
 * two feature flags read from ConfigHelper, plus a ProductWishlistHandler for its own product. The
 * holder binds the inflated view once, and onBindViewHolder only replaces the binding's variables.
 */
package com.lorvilia.mobikul.odoo.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.ProductGridItemBinding;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

import java.util.ArrayList;

public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductGridViewHolder> {

    private final Context context;
    private ArrayList<ProductData> products;
    /**
     * Shared by all cards and passed to the binding's title variable.
     */
    private String currencyCode;

    public ProductGridAdapter(Context context, ArrayList<ProductData> products, String currencyCode) {
        this.context = context;
        this.products = products;
        this.currencyCode = currencyCode;
    }

    @Override
    public void onBindViewHolder(ProductGridViewHolder holder, int position) {
        ProductData data = products.get(position);
        holder.binding.setProduct(data);
        holder.binding.setTitle(currencyCode);
        // Both flags are queried from ConfigHelper with the context on every bind rather than kept
        // in a field.
        holder.binding.setInWishlist(ConfigHelper.isWishlistEnabled(context));
        holder.binding.setShowDiscount(ConfigHelper.isDiscountEnabled(context));
        // A fresh handler per bind ties wishlist actions to the product currently shown in this
        // card.
        holder.binding.setHandler(new ProductWishlistHandler(context, data));
        // Pushes the bound values into the views now, so a recycled card does not briefly show the
        // old product.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_product_grid, parent, false);
        return new ProductGridViewHolder(view);
    }

    static class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductGridItemBinding binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
