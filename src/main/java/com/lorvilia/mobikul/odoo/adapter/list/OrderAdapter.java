/*
 * Shows a customer's OrderData list in a RecyclerView. Each row is inflated from
 * LayoutIds.item_order and keeps its OrderBinding in the holder. On every bind the row gets the
 * order at that position and a fresh OrderDetailPresenter for it. Items are read straight from the
 * given list, so it must not change without the adapter being notified.
 */
package com.lorvilia.mobikul.odoo.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;
import com.lorvilia.mobikul.odoo.databinding.OrderBinding;
import com.lorvilia.mobikul.odoo.customer.OrderDetailPresenter;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    private final List<OrderData> items;
    private final Context context;

    public OrderAdapter(Context context, List<OrderData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderData item = items.get(position);
        holder.binding.setOrder(item);
        // A presenter is made per bind so a recycled row acts on its current order, not an earlier
        // one.
        holder.binding.setPresenter(new OrderDetailPresenter(context, item));
        // Applies the new values now rather than on the next frame, so the row is measured with
        // its own data when RecyclerView lays it out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final OrderBinding binding;

        private OrderViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
