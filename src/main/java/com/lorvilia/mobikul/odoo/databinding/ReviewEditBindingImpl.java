/*
 * Two-way binding for the review form. Review fields fill a rating bar, a rating label, the title
 * and message inputs and their error layouts, and user edits flow back into the same review
 * through inverse listeners. The review is the only observed object (local field 0), and each of
 * its property notifications sets specific dirty bits so executeBindings rewrites only the views
 * that depend on that property. Listeners and the submit click are attached only on a full rebind,
 * bit 0x200. Pressing the button hands the current review to the handler's submitReview.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.model.product.Review;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ReviewEditBindingImpl extends ReviewEditBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final NestedScrollView mboundView0;
    private final AppCompatRatingBar mboundView1;
    private final AppCompatTextView mboundView2;
    private final TextInputLayout mboundView3;
    private final TextInputLayout mboundView5;
    private final Button mboundView7;
    private InverseBindingListener mMsgListener;
    private InverseBindingListener mRatingListener;
    private final View.OnClickListener mCallback;
    private InverseBindingListener mRatingTextListener;
    private InverseBindingListener mTitleListener;
    /**
     * Bit layout: 0x1 review, 0x2 handler, 0x4 ratingText, 0x8 ratingTextColor, 0x10 titleError,
     * 0x20 displayError, 0x40 title, 0x80 msgError, 0x100 msg, 0x200 full rebind. All bits start
     * set, so hasPendingBindings is true until the first pass clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReviewEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.support.design.widget.TextInputEditText) bindings[6]
                , (android.support.design.widget.TextInputEditText) bindings[4]
        );
        // Runs when the message field's text changes and copies the text into review.setMsg; when
        // no review is set, the edit is dropped.
        this.mMsgListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of review.getMsg()
                //         is review.setMsg((java.lang.String) callbackArg_0)
                java.lang.String reviewGetMsg = TextViewBindingAdapter.getTextString(ReviewEditBindingImpl.this.msgEdit);
                boolean reviewJavaLangObjectNull = false;
                Review review = ReviewEditBindingImpl.this.mReview;


                reviewJavaLangObjectNull = (review) != (null);
                if (reviewJavaLangObjectNull) {


                    review.setMsg(((java.lang.String) (reviewGetMsg)));
                }
            }
        };
        // The rating bar's float is truncated to an int before review.setRating, so 3.5 stars
        // becomes 3 and 0.5 becomes 0; with no review the change is dropped.
        this.mRatingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of review.getRating()
                //         is review.setRating((int) callbackArg_0)
                float reviewGetRating = ReviewEditBindingImpl.this.mboundView1.getRating();
                boolean reviewJavaLangObjectNull = false;
                Review review = ReviewEditBindingImpl.this.mReview;


                reviewJavaLangObjectNull = (review) != (null);
                if (reviewJavaLangObjectNull) {


                    review.setRating((int) ((float) (reviewGetRating)));
                }
            }
        };
        // The rating label is a plain text view, yet its text is also written back, through
        // review.setRatingText.
        this.mRatingTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of review.getRatingText()
                //         is review.setRatingText((java.lang.String) callbackArg_0)
                java.lang.String reviewGetRatingText = TextViewBindingAdapter.getTextString(ReviewEditBindingImpl.this.mboundView2);
                boolean reviewJavaLangObjectNull = false;
                Review review = ReviewEditBindingImpl.this.mReview;


                reviewJavaLangObjectNull = (review) != (null);
                if (reviewJavaLangObjectNull) {


                    review.setRatingText(((java.lang.String) (reviewGetRatingText)));
                }
            }
        };
        // Works like the message listener but for the title field, writing through
        // review.setTitle.
        this.mTitleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of review.getTitle()
                //         is review.setTitle((java.lang.String) callbackArg_0)
                java.lang.String reviewGetTitle = TextViewBindingAdapter.getTextString(ReviewEditBindingImpl.this.titleEdit);
                boolean reviewJavaLangObjectNull = false;
                Review review = ReviewEditBindingImpl.this.mReview;


                reviewJavaLangObjectNull = (review) != (null);
                if (reviewJavaLangObjectNull) {


                    review.setTitle(((java.lang.String) (reviewGetTitle)));
                }
            }
        };
        // Bound views are untagged after mapping. mboundView3 and mboundView5 are the layouts
        // whose errors are set for the title and the message.
        this.msgEdit.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatRatingBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.titleEdit.setTag(null);
        setRootTag(root);
        // A single click callback with id 1, used for the submit button.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x200, which every mask in executeBindings includes,
            // so the next pass rebinds everything and reattaches the listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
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
    public void setReview(Review review) {
        // Moves observation from the old review to the new one before storing it, so notifications
        // from the old review no longer dirty this binding.
        updateRegistration(0, review);
        this.mReview = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(ReviewActionPresenter handler) {
        this.mHandler = handler;
        // Bit 0x2 belongs to no mask in executeBindings; the handler is read only at click time.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, which matches the count of 1 given to the base constructor.
        switch (localFieldId) {
            case 0:
                return onChangeReview((Review) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReview(Review Review, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.ratingText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.ratingTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.titleError) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x50L;
            }
            return true;
        } else if (fieldId == BR.displayError) {
            synchronized (this) {
                mDirtyFlags |= 0xb0L;
            }
            return true;
        } else if (fieldId == BR.msgError) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.msg) {
            synchronized (this) {
                mDirtyFlags |= 0x180L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass schedule a further
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        Review review = mReview;
        int ratingTextColor = 0;
        java.lang.String ratingText = null;
        int review2Rating = 0;
        java.lang.String title = null;
        boolean displayError = false;
        java.lang.String titleError = null;
        java.lang.String msgError = null;
        java.lang.String msg = null;

        // 0x3fd is every bit except the handler's 0x2, so only a handler-only change skips reading
        // the review. Each nested mask is a field bit plus 0x1 and 0x200. With a null review, each
        // value keeps its default of null, 0 or false.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                if (review != null) {
                    // read review.title
                    title = review.getTitle();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (review != null) {
                    // read review.msgError
                    msgError = review.getMsgError();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                if (review != null) {
                    // read review.msg
                    msg = review.getMsg();
                }
            }
            // 0x201 has no per-field bit, so the rating is read only when the whole review changes
            // or on a full rebind.
            if ((dirtyFlags & 0x201L) != 0) {

                if (review != null) {
                    // read review.rating
                    review2Rating = review.getRating();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (review != null) {
                    // read review.displayError
                    displayError = review.isDisplayError();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (review != null) {
                    // read review.ratingTextColor
                    ratingTextColor = review.getRatingTextColor();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                if (review != null) {
                    // read review.ratingText
                    ratingText = review.getRatingText();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                if (review != null) {
                    // read review.titleError
                    titleError = review.getTitleError();
                }
            }
        }

        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.msgEdit, msg);
        }
        // The text watchers, the rating listener and the submit click are attached only here, on a
        // full rebind. The text adapters receive null for the before, on and after callbacks and
        // get only the inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.msgEdit, null, null, null, mMsgListener);
            RatingBarBindingAdapter.setListeners(this.mboundView1, null, mRatingListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mRatingTextListener);
            this.mboundView7.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, mTitleListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // The int rating widens to the float that the rating bar takes.
            RatingBarBindingAdapter.setRating(this.mboundView1, review2Rating);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ratingText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // ratingTextColor is applied as a raw color int; with no review it is 0.
            this.mboundView2.setTextColor(ratingTextColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setError(this.mboundView3, titleError);
        }
        // One flag switches error display on both the title layout, mboundView3, and the message
        // layout, mboundView5.
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView3.setErrorEnabled(displayError);
            this.mboundView5.setErrorEnabled(displayError);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setError(this.mboundView5, msgError);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.titleEdit, title);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        Review review = mReview;
        boolean handlerJavaLangObjectNull = false;
        ReviewActionPresenter handler = mHandler;


        // Only the handler is null-checked; the review is passed to submitReview as read, null
        // included.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.submitReview(review);
        }
    }
}
