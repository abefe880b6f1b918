/*
 * Lists bag items on the order review screen for display only. Each holder inflates
 * item_order_review_product and binds it once. Each bind sets only the BagItemData, with no
 * handler or position, so the rows carry no actions from this adapter. Row count is the size of
 * the list given to the constructor.
 */
package com.lorvilia.mobikul.odoo.adapter.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.BagItemBinding;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

import java.util.List;

public class OrderReviewItemAdapter extends RecyclerView.Adapter<OrderReviewItemAdapter.BagItemViewHolder> {
    private final Context context;
    private List<BagItemData> bagItems;

    public OrderReviewItemAdapter(Context context, List<BagItemData> bagItems) {
        this.context = context;
        this.bagItems = bagItems;
    }

    @Override
    public void onBindViewHolder(BagItemViewHolder holder, int position) {
        final BagItemData data = bagItems.get(position);
        // executePendingBindings is not called, so the value is applied on the binding's next
        // scheduled pass, not at once.
        holder.binding.setBagItem(data);
    }

    @Override
    public int getItemCount() {
        return bagItems.size();
    }

    @Override
    public BagItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_order_review_product, parent, false);
        return new BagItemViewHolder(view);
    }

    static class BagItemViewHolder extends RecyclerView.ViewHolder {
        private final BagItemBinding binding;

        private BagItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
