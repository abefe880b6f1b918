/*
 * Shows the cart's BagItemData rows in a RecyclerView. onCreateViewHolder inflates
 * LayoutIds.item_bag into a holder that keeps its CartItemBinding, and onBindViewHolder fills that
 * binding with the item at the position, two ConfigHelper flags read through the context, and a
 * handler for that item. The list is stored as given, not copied, so changes to it appear only
 * after the adapter is notified.
 */
package com.lorvilia.mobikul.odoo.adapter.bag;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.databinding.CartItemBinding;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;
import com.lorvilia.mobikul.odoo.handler.cart.BagItemPresenter;

import java.util.List;

public class BagItemAdapter extends RecyclerView.Adapter<BagItemAdapter.BagItemViewHolder> {
    private final List<BagItemData> items;
    private final Context context;

    public BagItemAdapter(Context context, List<BagItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BagItemViewHolder holder, int position) {
        BagItemData item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setHasDiscount(ConfigHelper.isWishlistEnabled(context));
        holder.binding.setShowRemove(ConfigHelper.isDiscountEnabled(context));
        // A new presenter is built on every bind, so a recycled row never keeps the handler of the
        // item it showed before.
        holder.binding.setHandler(new BagItemPresenter(context, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BagItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // root's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_bag, parent, false);
        return new BagItemViewHolder(view);
    }

    static class BagItemViewHolder extends RecyclerView.ViewHolder {
        private final CartItemBinding binding;

        private BagItemViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding class generated for the layout, so item_bag must be a data
            // binding layout whose class is CartItemBinding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
