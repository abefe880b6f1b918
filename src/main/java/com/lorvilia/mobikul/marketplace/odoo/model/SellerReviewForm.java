package com.lorvilia.mobikul.marketplace.odoo.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.product.Review;

/**
 * The seller review form, two-way bound to its screen: star rating, title and message. The rating
 * label and its colour follow the rating; title and message errors show once a validation has been
 * asked for.
 */
public class SellerReviewForm extends BaseObservable {

    private final Context context;
    private int rating;
    private String ratingText;
    private String title = "";
    private String msg = "";
    private boolean displayError;

    public SellerReviewForm(Context context) {
        this.context = context;
        // Starts with the same prompt that setRating(0) gives, so the label is right before any
        // star is picked.
        ratingText = context.getString(R.string.please_add_your_rating);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Stores the stars (0 = none yet) and relabels them: "n/5", or the add-your-rating prompt for 0.
     */
    public void setRating(int rating) {
        this.rating = rating;
        // setRatingText notifies only on a real change. The colour has no setter and depends on
        // the rating, so it is notified here every time.
        setRatingText(Review.ratingLabel(context, rating));
        notifyPropertyChanged(BR.ratingTextColor);
    }

    @Bindable
    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        // A null-aware equality check that skips the notification when the label is unchanged, for
        // example when the same rating is set twice.
        if (ratingText == null ? this.ratingText == null : ratingText.equals(this.ratingText)) {
            return;
        }
        this.ratingText = ratingText;
        notifyPropertyChanged(BR.ratingText);
    }

    /**
     * Grey with no rating, red for 1-2 stars, amber for 3, green for 4-5.
     */
    @Bindable
    public int getRatingTextColor() {
        return Review.ratingColor(context, rating);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * "Title is required" while the title is blank once a validation has been asked for, else "".
     */
    @Bindable
    public String getTitleError() {
        // Whitespace-only counts as blank, so "   " still shows the error.
        return displayError && isBlank(title) ? requiredError(R.string.title) : "";
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    /**
     * "Description is required" while the message is blank once a validation has been asked for,
     * else "".
     */
    @Bindable
    public String getMsgError() {
        return displayError && isBlank(msg) ? requiredError(R.string.description) : "";
    }

    @Bindable
    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Turns the error display on and tells whether title and message are filled in. The rating is
     * checked by the caller.
     */
    public boolean isFormValidated() {
        // Set before the check so the errors appear from the first submit on. Nothing in this
        // class sets it back to false.
        displayError = true;
        notifyPropertyChanged(BR.displayError);
        // Uses the same getters as the bound error texts, so the displayed errors and the returned
        // result agree.
        return getTitleError().isEmpty() && getMsgError().isEmpty();
    }

    private String requiredError(int fieldName) {
        // Joins the field name and the required text with a space, for example "Title is
        // required".
        return String.format("%s %s", context.getString(fieldName), context.getString(R.string.error_is_required));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
