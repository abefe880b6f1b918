/*
 * Shows wish list entries in a RecyclerView. Each holder inflates item_wishlist_product_info, and
 * each bind sets the entry and a new WishListPresenter built on the shared context and that entry.
 * The holder is a non-static inner class whose binding comes from itemView in a field initializer,
 * not in the constructor body.
 */
package com.lorvilia.mobikul.odoo.adapter.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.customer.WishListPresenter;
import com.lorvilia.mobikul.odoo.databinding.WishListItemBinding;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.WishListData;

import java.util.List;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListViewHolder> {
    private Context context;
    private List<WishListData> wishItems;

    public WishListAdapter(Context context, List<WishListData> wishItems) {
        this.context = context;
        this.wishItems = wishItems;
    }

    @Override
    public void onBindViewHolder(final WishListViewHolder holder, int position) {
        holder.binding.setWishList(wishItems.get(position));
        // The presenter is rebuilt on every bind, so a reused holder acts on the entry it now
        // shows.
        holder.binding.setHandler(new WishListPresenter(context, wishItems.get(position)));
        // Applies the bound values right away so a recycled row does not show the previous entry.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return wishItems.size();
    }

    @Override
    public WishListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_wishlist_product_info, parent, false);
        return new WishListViewHolder(view);
    }

    /**
     * Being non-static, each holder is tied to the adapter instance that created it.
     */
    class WishListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instance field initializers run after the super constructor returns, so itemView is
         * already set when bind is called here.
         */
        private final WishListItemBinding binding = DataBindingUtil.bind(itemView);

        WishListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
