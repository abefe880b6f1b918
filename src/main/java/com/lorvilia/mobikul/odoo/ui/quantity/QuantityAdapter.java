/*
 * Offers a list of quantity choices, one checkable row each, and marks the current one. The
 * constructor builds eight labels: the numbers 1 to 7, followed by a localized "more" entry. Each
 * bind checks the row whose label equals the selected quantity. It also attaches a
 * QuantityOptionHandler given the row position, the selected quantity and the listener.
 */
package com.lorvilia.mobikul.odoo.ui.quantity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.databinding.CheckableItemBinding;
import com.lorvilia.mobikul.odoo.dialog.EnterQtyFragment;
import com.lorvilia.mobikul.odoo.navigation.QuantityOptionHandler;

import java.util.ArrayList;
import java.util.List;

public class QuantityAdapter extends RecyclerView.Adapter<QuantityAdapter.QuantityViewHolder> {

    private final Context context;
    private EnterQtyFragment.EnterQtyListener listener;
    private List<String> quantities;
    /**
     * Set only in the constructor and not changed by any code here, so the checked row stays where
     * it started.
     */
    private int selectedQuantity;

    public QuantityAdapter(Context context, EnterQtyFragment.EnterQtyListener listener, int selectedQuantity) {
        this.context = context;
        this.listener = listener;
        this.quantities = new ArrayList<>();
        // Fixed options 1 to 7, followed by a "more" entry
        for (int i = 0; i < 7; i++) {
            quantities.add(String.valueOf(i + 1));
        }
        // The "more" label sits at index 7, after the numeric entries at indices 0 to 6.
        quantities.add(context.getString(StringResources.more));
        this.selectedQuantity = selectedQuantity;
    }

    @Override
    public void onBindViewHolder(QuantityViewHolder holder, int position) {
        holder.binding.setLabel(quantities.get(position));
        // Matching is by text. A selectedQuantity of 3 checks position 2, while 0 or 9 matches
        // none of the numeric labels.
        holder.binding.optionView.setChecked(quantities.get(position).equals(String.valueOf(selectedQuantity)));
        // The handler receives the row position rather than the label, and position 7 is the
        // "more" row.
        holder.binding.setListener(new QuantityOptionHandler(context, position, selectedQuantity, listener));
    }

    @Override
    public int getItemCount() {
        return quantities.size();
    }

    @Override
    public QuantityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_qty, parent, false);
        return new QuantityViewHolder(view);
    }

    static class QuantityViewHolder extends RecyclerView.ViewHolder {

        private final CheckableItemBinding binding;

        private QuantityViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
