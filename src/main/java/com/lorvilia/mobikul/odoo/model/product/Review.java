package com.lorvilia.mobikul.odoo.model.product;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.R;

/**
 * A product review. From the server it is a list item: author, picture, date, rating, title,
 * message and its like/dislike counts. Made with a context it is the add-review form, two-way
 * bound to its screen: the rating label and its colour follow the rating; title and message errors
 * show once a validation has been asked for.
 */
public class Review extends BaseObservable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("customerImage")
    @Expose
    private String customerImage;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("rating")
    @Expose
    private int rating;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("dislikes")
    @Expose
    private String dislikes;
    /**
     * Only the form constructor sets context. An instance Gson builds has none, and its ratingText
     * is null.
     */
    private Context context;
    private String ratingText;
    /**
     * Stays false until isFormValidated, so a fresh form shows no errors while the customer types.
     */
    private boolean displayError;

    /**
     * The form starts with empty title and message and rating 0, showing the add-your-rating
     * prompt.
     */
    public Review(Context context) {
        this.context = context;
        title = "";
        msg = "";
        ratingText = context.getString(R.string.please_add_your_rating);
    }

    public int getId() {
        return id;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getDislikes() {
        return dislikes;
    }

    public void setDislikes(String dislikes) {
        this.dislikes = dislikes;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Stores the stars (0 = none yet) and relabels them: "n/5", or the add-your-rating prompt for 0.
     */
    public void setRating(int rating) {
        this.rating = rating;
        // The label notifies only when its text changes, but the colour reads rating, so the
        // colour is notified on every call. From 4 to 5 the label goes "4/5" to "5/5" while the
        // colour stays green.
        setRatingText(ratingLabel(context, rating));
        notifyPropertyChanged(BR.ratingTextColor);
    }

    @Bindable
    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        // Skips the notification when the text is unchanged, null included.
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
        return ratingColor(context, rating);
    }

    /** "n/5", or the add-your-rating prompt for 0 stars; also the seller review form's label. */
    public static String ratingLabel(Context context, int rating) {
        return rating == 0 ? context.getString(R.string.please_add_your_rating)
                : context.getString(R.string.rating_out_of_5, String.valueOf(rating));
    }

    /** Grey with no rating, red for 1-2 stars, amber for 3, green for 4-5. */
    public static int ratingColor(Context context, int rating) {
        int color;
        if (rating == 0) {
            color = R.color.grey_400;
        } else if (rating <= 2) {
            color = R.color.red_600;
        } else if (rating == 3) {
            color = R.color.yellow_800;
        } else {
            color = R.color.green_400;
        }
        return ContextCompat.getColor(context, color);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
        // The error text depends on the title, so it is refreshed with it. After a validation,
        // typing a title clears the error at once.
        notifyPropertyChanged(BR.titleError);
    }

    /**
     * "Title is required" while the title is blank once the form has been sent, else "".
     */
    @Bindable
    public String getTitleError() {
        return displayError && isBlank(title) ? requiredError(R.string.title) : "";
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
        notifyPropertyChanged(BR.msgError);
    }

    /**
     * "Description is required" while the message is blank once the form has been sent, else "".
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
        // Set before reading the errors: both getters return "" while displayError is false, which
        // would pass any form.
        displayError = true;
        notifyPropertyChanged(BR.displayError);
        // A title or message of only spaces counts as blank and fails.
        return getTitleError().isEmpty() && getMsgError().isEmpty();
    }

    private String requiredError(int fieldName) {
        // The field's label, a space, then the is-required text.
        return String.format("%s %s", context.getString(fieldName), context.getString(R.string.error_is_required));
    }

    /**
     * Null counts as blank, as does whitespace-only text.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
