/*
 * Fills one review row from a SellerReview: avatar, a reviewed-by line, the rating as text and as
 * a rating bar, title, message, helpful and not-helpful texts, and date. setReview and
 * setPresenter mark bits and request a rebind, and executeBindings rewrites all the review views
 * whenever the review or a full refresh is pending. The review object is not observed, so edits to
 * it show only after setReview is called again. A tap on either button becomes a vote through the
 * presenter.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.handler.ReviewVotePresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerReview;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

/**
 * Binds one seller review row; the same instance doubles as the click callback for the helpful
 * and not-helpful buttons.
 */
public class SellerReviewItemBindingImpl extends SellerReviewItemBinding implements ClickAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because every view here is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView avatarImage;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView nameText;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView ratingText;
    @NonNull
    private final android.support.v7.widget.AppCompatRatingBar ratingBar;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView titleText;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView messageText;
    @NonNull
    private final android.widget.Button helpfulButton;
    @NonNull
    private final android.widget.Button notHelpfulButton;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView dateText;
    // data
    private long mDirtyFlags = -1;
    // listener
    @Nullable
    private final android.view.View.OnClickListener helpfulClickListener;
    @Nullable
    private final android.view.View.OnClickListener notHelpfulClickListener;

    public SellerReviewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SellerReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither input is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.ratingText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.ratingText.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.messageText = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.messageText.setTag(null);
        this.helpfulButton = (android.widget.Button) bindings[7];
        this.helpfulButton.setTag(null);
        this.notHelpfulButton = (android.widget.Button) bindings[8];
        this.notHelpfulButton.setTag(null);
        this.dateText = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.dateText.setTag(null);

        setRootTag(root);
        // Id 1 is the helpful button and id 2 the not-helpful one; onItemClick votes by the id.
        this.helpfulClickListener = new ClickAdapter(this, 1);
        this.notHelpfulClickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 presenter, 0x2 review, 0x4 full refresh. 0x6 covers a new review or the first
        // pass, and 0x1 alone updates no view.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleString = null;
        String messageString = null;
        String dateString = null;
        int rating = 0;
        String ratingString = null;
        String notHelpfulString = null;
        String nameString = null;
        String nameTitle = null;
        String helpfulString = null;
        String avatarUrl = null;

        SellerReview review = this.review;

        // With review null, every read keeps its default, so rating is 0 and the plain texts
        // become null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (review != null) {
                // read review.title
                titleString = review.getTitle();
                // read review.msg
                messageString = review.getMsg();
                // read review.createDate
                dateString = review.getCreateDate();
                // read review.rating
                rating = review.getRating();
                // read review.notHelpful
                notHelpfulString = review.getNotHelpful();
                // read review.name
                nameString = review.getName();
                // read review.helpful
                helpfulString = review.getHelpful();
                // read review.customerProfileImage
                avatarUrl = review.getCustomerProfileImage();
            }
            // The rating and the reviewer name are each formatted through a string resource with
            // one argument; for example, a rating of 4 is passed as the argument of
            // rating_out_of_5.
            ratingString = this.ratingText.getResources().getString(R.string.rating_out_of_5, rating);
            nameTitle = this.nameText.getResources().getString(R.string.reviewed_by, nameString);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar uses a grey placeholder drawable and is loaded as the small product image
            // type.
            BindingAdapters.loadImage(this.avatarImage, avatarUrl, ViewDataBinding.getDrawableFromResource(this.avatarImage, R.drawable.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_SMALL);
            TextViewBindingAdapter.setText(this.nameText, nameTitle);
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            // The int rating is widened to the float that setRating takes.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.messageText, messageString);
            TextViewBindingAdapter.setText(this.helpfulButton, helpfulString);
            TextViewBindingAdapter.setText(this.notHelpfulButton, notHelpfulString);
            TextViewBindingAdapter.setText(this.dateText, dateString);
        }
        // The listeners are set only on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.helpfulButton.setOnClickListener(this.helpfulClickListener);
            this.notHelpfulButton.setOnClickListener(this.notHelpfulClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        final ReviewVotePresenter presenter = this.presenter;
        final SellerReview review = this.review;

        if (presenter != null) {
            if (review != null) {
                presenter.voteReview(position == 1, review.getId());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x4 alone triggers both the review block and the listener
            // setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is refused.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setPresenter(@Nullable ReviewVotePresenter Presenter) {
        // Sets 0x1, which no view branch tests; the presenter is read at click time.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable SellerReview Review) {
        // There is no updateRegistration call here, so the review is not watched for property
        // changes.
        this.review = Review;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
