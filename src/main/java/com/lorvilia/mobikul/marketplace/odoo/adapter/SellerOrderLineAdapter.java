/*
 * Shows seller order lines. Each row is bound to its SellerOrderLine and to an OrderLinePresenter
 * for that same line. The list is kept by reference, which SellerOrdersListActivity relies on when
 * it appends later pages and calls notifyDataSetChanged.
 */
package com.lorvilia.mobikul.marketplace.odoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvilia.mobikul.marketplace.odoo.binding.SellerOrderLineBinding;
import com.lorvilia.mobikul.marketplace.odoo.handler.OrderLinePresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerOrderLine;

import java.util.List;

public class SellerOrderLineAdapter extends RecyclerView.Adapter<SellerOrderLineAdapter.SellerOrderLineViewHolder> {

    private final List<SellerOrderLine> orderLines;
    private final Context context;

    public SellerOrderLineAdapter(Context context, List<SellerOrderLine> orderLines) {
        this.context = context;
        this.orderLines = orderLines;
    }

    @Override
    public SellerOrderLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SellerOrderLineBinding binding = SellerOrderLineBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new SellerOrderLineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SellerOrderLineViewHolder holder, int position) {
        // The line is read once and used for both the row data and the presenter, so the two
        // always refer to the same entry.
        SellerOrderLine line = orderLines.get(position);
        holder.binding.setOrderLine(line);
        // A presenter is made per bind, so a recycled holder acts on the line it now shows, not
        // the one bound before.
        holder.binding.setListener(new OrderLinePresenter(this.context, line));
    }

    @Override
    public int getItemCount() {
        // Counts the shared list live, so lines appended elsewhere are counted on the next layout
        // pass.
        return orderLines.size();
    }

    static class SellerOrderLineViewHolder extends RecyclerView.ViewHolder {

        private final SellerOrderLineBinding binding;

        private SellerOrderLineViewHolder(SellerOrderLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
