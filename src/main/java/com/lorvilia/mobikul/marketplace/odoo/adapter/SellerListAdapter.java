/*
 * Binds one row per SellerInfo in the given list. Each row gets the seller, a SellerNavigator
 * built from the adapter's context, and a nested product grid over that seller's products. The
 * adapter keeps the list it was handed, so changes to that list appear after a notify call.
 */
package com.lorvilia.mobikul.marketplace.odoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvilia.mobikul.marketplace.odoo.binding.SellerItemBinding;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.odoo.ui.home.ProductGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerListAdapter extends RecyclerView.Adapter<SellerListAdapter.SellerViewHolder> {
    private Context context;
    private List<SellerInfo> sellers;

    public SellerListAdapter(Context context, List<SellerInfo> sellers) {
        this.context = context;
        this.sellers = sellers;
    }
    @Override
    public void onBindViewHolder(SellerViewHolder holder, int position) {
        // A new navigator and a new ProductGridAdapter are made on every bind, so a recycled row
        // always shows the grid of the seller now at that position. The product list is cast to
        // ArrayList for the grid adapter.
        holder.binding.setSeller(sellers.get(position));
        holder.binding.setListener(new SellerNavigator(this.context));
        holder.binding.sellerProducts.setAdapter(new ProductGridAdapter(
                this.context,
                (ArrayList) sellers.get(position).getSellerProducts().getProducts(),
                "default"));
    }
    @Override
    public int getItemCount() {
        return this.sellers.size();
    }

    @Override
    public SellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        SellerItemBinding binding = SellerItemBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
        );
        return new SellerViewHolder(binding);
    }
    class SellerViewHolder extends RecyclerView.ViewHolder {
        public SellerItemBinding binding;
        /**
         * The holder keeps the binding, so onBindViewHolder can set variables without looking up
         * views.
         */
        public SellerViewHolder(SellerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
