/*
 * Shows a list of AddressData rows in a RecyclerView through data binding. Each holder inflates
 * item_additional_address and binds it once. Each bind sets the address, its position and a new
 * AddressActionHandler built from the shared context and callback, so every row's actions report
 * to the one listener given to the constructor. The list is kept by reference, not copied, so
 * changes to it appear only after the owner notifies the adapter.
 */
package com.lorvilia.mobikul.odoo.adapter.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.AddressActionHandler;
import com.lorvilia.mobikul.odoo.databinding.AddressItemBinding;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressData;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private final Context context;
    private final List<AddressData> addresses;
    /**
     * Handed unchanged to every row's AddressActionHandler, so all rows report to this single
     * callback.
     */
    private AddressActionHandler.AddressCallback listener;

    public AddressAdapter(Context context, List<AddressData> addresses, AddressActionHandler.AddressCallback listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        final AddressData data = addresses.get(position);
        // The holder's binding may be null, and then the row is left as inflated instead of
        // failing on the setters below.
        if (holder.binding != null) {
            holder.binding.setAddress(data);
            holder.binding.setPosition(position);
            // A new handler is made on every bind, so a recycled holder never keeps the previous
            // address's handler.
            holder.binding.setPresenter(new AddressActionHandler(context, data, listener));
            // Applies the new values now, so a recycled row does not briefly show the address it
            // held before.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_additional_address, parent, false);
        return new AddressViewHolder(view);
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final AddressItemBinding binding;

        private AddressViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
