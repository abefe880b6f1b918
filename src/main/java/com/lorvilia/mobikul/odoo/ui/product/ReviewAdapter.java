/*
 * Lists product reviews in a RecyclerView. Each row binds its Review together with a new
 * ReviewLikePresenter built from the context and that same review. The holder keeps the binding
 * made once when the row was created.
 */
package com.lorvilia.mobikul.odoo.ui.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.ReviewBinding;
import com.lorvilia.mobikul.odoo.productaction.ReviewLikePresenter;
import com.lorvilia.mobikul.odoo.model.product.Review;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    /**
     * Used both to inflate rows and to build each row's presenter.
     */
    private Context context;
    private List<Review> reviews;

    public ReviewAdapter(Context context, List<Review> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        holder.binding.setReview(reviews.get(position));
        // A presenter per bind keeps like actions tied to the review now shown when a row is
        // recycled.
        holder.binding.setPresenter(new ReviewLikePresenter(context, reviews.get(position)));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_product_review_info, parent, false);
        return new ReviewViewHolder(view);
    }

    /**
     * Unlike the other holders here, this is an inner, non-static class, so each holder keeps a
     * reference to its enclosing adapter.
     */
    class ReviewViewHolder extends RecyclerView.ViewHolder {

        private final ReviewBinding binding;

        ReviewViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

}
