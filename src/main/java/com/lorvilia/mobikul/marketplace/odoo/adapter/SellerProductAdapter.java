/*
 * Renders a list of SellerProductListItem rows. Each row is an inflated
 * SellerProductListItemBinding, and each bind just sets the item at that position. The holder
 * keeps the binding, so rebinding a recycled row only swaps the item variable.
 */
package com.lorvilia.mobikul.marketplace.odoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProductListItemBinding;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerProductListItem;

import java.util.List;

public class SellerProductAdapter extends RecyclerView.Adapter<SellerProductAdapter.SellerProductViewHolder> {
    private Context context;
    private List<SellerProductListItem> products;

    public SellerProductAdapter(Context context, List<SellerProductListItem> products) {
        this.context = context;
        this.products = products;
    }
    @Override
    public void onBindViewHolder(SellerProductViewHolder holder, int position) {
        SellerProductListItem item = products.get(position);
        // Rows carry no listener or presenter; the binding gets only the item.
        holder.binding.setItem(item);
    }
    @Override
    public int getItemCount() {
        // The count is read from the list held by reference, so changes made to it by its owner
        // show after a notify call.
        return this.products.size();
    }

    @Override
    public SellerProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to its parent itself.
        SellerProductListItemBinding binding = SellerProductListItemBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
        );
        return new SellerProductViewHolder(binding);
    }
    static class SellerProductViewHolder extends RecyclerView.ViewHolder {
        private final SellerProductListItemBinding binding;
        private SellerProductViewHolder(SellerProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
