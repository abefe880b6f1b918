/*
 * Shows seller reviews, one row per SellerReview. Each bind sets the review and a new
 * ReviewVotePresenter built from the adapter's context on the row's binding. The holder keeps the
 * binding, so recycled rows only get new variables, not new views.
 */
package com.lorvilia.mobikul.marketplace.odoo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvilia.mobikul.marketplace.odoo.binding.SellerReviewItemBinding;
import com.lorvilia.mobikul.marketplace.odoo.handler.ReviewVotePresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReview;

import java.util.List;

public class SellerReviewAdapter extends RecyclerView.Adapter<SellerReviewAdapter.SellerReviewViewHolder> {
    private Context context;
    private List<SellerReview> reviews;
    public SellerReviewAdapter(Context context, List<SellerReview> reviews) {
        this.context = context;
        this.reviews = reviews;
    }
    @Override
    public void onBindViewHolder(SellerReviewViewHolder holder, int position) {
        // A fresh presenter is created on each bind, so no presenter state carries over between
        // recycled rows.
        holder.binding.setReview(reviews.get(position));
        holder.binding.setPresenter(new ReviewVotePresenter(this.context));
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed in, kept by reference rather than copied.
        return this.reviews.size();
    }

    @Override
    public SellerReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        SellerReviewItemBinding binding = SellerReviewItemBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
        );
        return new SellerReviewViewHolder(binding);
    }
    class SellerReviewViewHolder extends RecyclerView.ViewHolder {
        private SellerReviewItemBinding binding;
        SellerReviewViewHolder(SellerReviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
