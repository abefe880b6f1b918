/*
 * Binds one product review to its layout: customer image and name, rating text and bar, title,
 * message, creation date, and like and dislike counts. The review is observable slot 0, so
 * property changes it reports reach onFieldChange, which turns each known property id into a dirty
 * bit; setReview and invalidateAll also set bits. executeBindings takes and clears the bits under
 * the lock and updates only the views whose mask they hit. The like and dislike buttons call the
 * presenter on click and, through inverse listeners, write edited text back into the review.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.productaction.ReviewLikePresenter;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.product.Review;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ReviewBindingImpl extends ReviewBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayoutCompat rootLayout;
    private final AppCompatImageView customerImage;
    private final AppCompatTextView customerName;
    private final AppCompatTextView ratingText;
    private final AppCompatRatingBar ratingBar;
    private final AppCompatTextView titleText;
    private final AppCompatTextView messageText;
    private final Button likesButton;
    private final android.view.View.OnClickListener mCallback18;
    private final Button dislikesButton;
    private final android.view.View.OnClickListener mCallback19;
    private final AppCompatTextView createDateText;
    /**
     * Copies the likes button's text into the bound review whenever it changes; with no review
     * bound the text is dropped.
     */
    private InverseBindingListener likesCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String likes = TextViewBindingAdapter.getTextString(likesButton);

            Review d = review;
            if ((d != null)) {
                d.setLikes(likes);
            }
        }
    };
    /**
     * Same write-back as likesCallback, for the dislikes button through setDislikes.
     */
    private InverseBindingListener dislikesCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dislikes = TextViewBindingAdapter.getTextString(dislikesButton);

            Review d = review;
            if ((d != null)) {
                d.setDislikes(dislikes);
            }
        }
    };
    /**
     * Starts as -1 so every bit is set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1;

    public ReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the review its observable slot 0, which setReview registers
        // through updateRegistration.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.customerImage = (AppCompatImageView) bindings[1];
        this.customerImage.setTag(null);
        this.customerName = (AppCompatTextView) bindings[2];
        this.customerName.setTag(null);
        this.ratingText = (AppCompatTextView) bindings[3];
        this.ratingText.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.messageText = (AppCompatTextView) bindings[6];
        this.messageText.setTag(null);
        this.likesButton = (Button) bindings[7];
        this.likesButton.setTag(null);
        this.dislikesButton = (Button) bindings[8];
        this.dislikesButton.setTag(null);
        this.createDateText = (AppCompatTextView) bindings[9];
        this.createDateText.setTag(null);
        setRootTag(root);
        // The source id tells onClick which button fired: 1 is attached to the likes button and 2
        // to the dislikes button.
        this.mCallback19 = new ClickListener(this, 2);
        this.mCallback18 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step, so bits a setter adds during
        // this pass stay for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataCustomer = null;
        String customerNameText = null;
        String dataDislikes = null;
        String dataLikes = null;
        int dataRatingText1 = 0;
        String dataTitle = null;
        String dataMsg = null;
        String dataCreateDate = null;
        String dataCustomerImage = null;
        String ratingTextJavaLangStringRating5 = null;

        int javaLangStringRating5FormatDataRatingText = 0;

        Review d = review;
        // Bits are 0x1 review replaced or all fields changed, 0x2 presenter, 0x4 customer, 0x8
        // title, 0x10 message, 0x20 full invalidation; mask 41 is 0x20|0x8|0x1, so a title change
        // refreshes only the title.
        if ((dirtyFlags & 41) != 0) {

            if (d != null) {
                dataTitle = d.getTitle();
            }
        }
        if ((dirtyFlags & 37) != 0) {
            if (d != null) {
                dataCustomer = d.getCustomer();
            }

            // Runs even with no review bound, formatting reviewed_by with a null customer.
            customerNameText = this.customerName.getResources().getString(StringResources.reviewed_by, dataCustomer);
        }
        if ((dirtyFlags & 49) != 0) {

            if (d != null) {
                dataMsg = d.getMsg();
            }
        }
        // Mask 33 is 0x20|0x1, so date, rating, image, likes and dislikes refresh only on a new
        // review, an all-fields change or an invalidation; a customer-only change (0x4) leaves
        // them as they are.
        if ((dirtyFlags & 33) != 0) {

            if (d != null) {
                dataCreateDate = d.getCreateDate();
                dataRatingText1 = d.getRating();
                dataCustomerImage = d.getCustomerImage();
                dataLikes = d.getLikes();
                dataDislikes = d.getDislikes();
            }


            // The rating goes to rating_out_of_5 as an int; with no review it stays 0, so the
            // string is formatted with 0 and the bar is set to 0.
            javaLangStringRating5FormatDataRatingText = dataRatingText1;
            ratingTextJavaLangStringRating5 = this.ratingText.getResources().getString(StringResources.rating_out_of_5, javaLangStringRating5FormatDataRatingText);
        }
        if ((dirtyFlags & 33) != 0) {
            BindingAdapters.loadImage(this.customerImage, dataCustomerImage, ViewDataBinding.getDrawableFromResource(this.customerImage, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_SMALL);
            TextViewBindingAdapter.setText(this.ratingText, ratingTextJavaLangStringRating5);
            RatingBarBindingAdapter.setRating(this.ratingBar, dataRatingText1);
            TextViewBindingAdapter.setText(this.likesButton, dataLikes);
            TextViewBindingAdapter.setText(this.dislikesButton, dataDislikes);
            TextViewBindingAdapter.setText(this.createDateText, dataCreateDate);
        }
        if ((dirtyFlags & 37) != 0) {

            TextViewBindingAdapter.setText(this.customerName, customerNameText);
        }
        if ((dirtyFlags & 41) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dataMsg);
        }
        // Mask 32 alone: listeners and watchers are attached once, on a full invalidation, and
        // read the presenter and review at event time, which is why the presenter bit 0x2 sits in
        // no mask.
        if ((dirtyFlags & 32) != 0) {
            this.likesButton.setOnClickListener(this.mCallback18);
            // The three null callbacks leave only the inverse listener, which fires on each text
            // change and writes the new text into the review.
            TextViewBindingAdapter.setTextWatcher(this.likesButton, null, null, null, this.likesCallback);
            this.dislikesButton.setOnClickListener(this.mCallback19);
            TextViewBindingAdapter.setTextWatcher(this.dislikesButton, null, null, null, this.dislikesCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // verify source and invoke behavior
        switch (sourceId) {
            case 1: {
                ReviewLikePresenter v = this.presenter;
                // localize variables for thread safety

                // presenter.setReviewLike(true)
                final boolean base = (v != null);
                // With no presenter set the click is ignored.
                if (base) {
                    final boolean callbackArg1 = true;

                    v.setReviewLike(callbackArg1);
                }
                break;
            }
            case 2: {
                ReviewLikePresenter v = this.presenter;
                // localize variables for thread safety

                // presenter.setReviewLike(false)
                final boolean base = (v != null);
                if (base) {
                    final boolean callbackArg1 = false;

                    v.setReviewLike(callbackArg1);
                }
                break;
            }
        }
    }

    @Override
    public void setReview(Review data) {
        // Moves observable slot 0 to this review, so later change notifications come only from the
        // newly bound one.
        updateRegistration(0, data);
        this.review = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ReviewLikePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeReview((Review) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReview(Review Review, int fieldId) {
        // Each recognised id ORs in its own bit and returns true, which asks for a rebind; BR._all
        // sets 0x1 like a new review, so every review-driven view refreshes, while unknown ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.customer) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.message) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so one pass redraws all views and
            // attaches the listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
