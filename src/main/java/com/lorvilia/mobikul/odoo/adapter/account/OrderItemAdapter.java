/*
 * Shows the OrderItem rows of an order in a RecyclerView. Each holder inflates
 * item_order_product_info and binds it once. Each bind puts the item and a new OrderItemPresenter
 * for that item into the binding, so a reused holder never acts on the item it showed before. The
 * row count is the size of the list passed in, which is kept by reference.
 */
package com.lorvilia.mobikul.odoo.adapter.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.OrderItemPresenter;
import com.lorvilia.mobikul.odoo.databinding.OrderItemBinding;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderItem;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {
    private final Context context;
    private final List<OrderItem> orderItems;

    public OrderItemAdapter(Context context, List<OrderItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        final OrderItem item = orderItems.get(position);
        // No null check on the binding here, so the inflated layout must be a data binding layout.
        holder.binding.setOrderItem(item);
        holder.binding.setHandler(new OrderItemPresenter(context, item));
        // Flushes the bound values at once so a recycled row shows the new item immediately.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_order_product_info, parent, false);
        return new OrderItemViewHolder(view);
    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {
        private final OrderItemBinding binding;

        private OrderItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
