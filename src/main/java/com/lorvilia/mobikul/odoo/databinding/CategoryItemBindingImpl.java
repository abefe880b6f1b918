/*
 * Fills a category row from a CategoryData: the icon URL loads into the image view with a
 * placeholder, the name goes into the text view, and an arrow drawable appears only when the
 * category has children. setCategory and invalidateAll set bits in one dirty mask and request a
 * rebind. executeBindings then takes and clears that mask under the lock and updates the views
 * only when bit 1 or bit 2 is set. No observable fields are tracked, so onFieldChange never marks
 * anything dirty.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.CategoryData;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayoutCompat categoryLayout;

    public CategoryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the inflated layout, and the private constructor
        // casts them: slot 0 to the root layout, 1 to the image view, 2 to the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        categoryLayout = (LinearLayoutCompat) bindings[0];
        categoryLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones mask with bit 2, which passes the mask-3
        // test, so the first pass binds every view even before a category is set.
        invalidateAll();
    }

    /**
     * Executes all binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorvilia.mobikul.odoo.model.generic.CategoryData> childCategoryList = null;
        // Mask 3 covers bit 1 (set by setCategory) and bit 2 (set by invalidateAll), so either one
        // rebinds the whole row.
        int bigIntFlag = 3;
        long strikeDrawableDirty = 0L;
        com.lorvilia.mobikul.odoo.model.generic.CategoryData category = this.category;
        String categoryName = null;
        String imageUrl = null;
        android.graphics.drawable.Drawable strikeDrawable = null;

        if ((dirtyFlags & bigIntFlag) != 0L) {
            if (category != null) {
                childCategoryList = category.getChildren();
                categoryName = category.getName();
                imageUrl = category.getIcon();
            }
            // A null category or null child list counts as zero children. Example: null category
            // gives no arrow; a category with three children gives the arrow drawable.
            boolean childCategoryList_Size_snippetisEmpty_isEmpty = (((childCategoryList != null ? childCategoryList.size() : 0) == 0));

            if ((dirtyFlags & bigIntFlag) != 0){
                if (childCategoryList_Size_snippetisEmpty_isEmpty){
                    strikeDrawableDirty = 8L;
                }
                else{
                    strikeDrawableDirty = 4L;
                }
                dirtyFlags = dirtyFlags | strikeDrawableDirty;
            }
            // the arrow is only shown for categories that have children
            strikeDrawable = childCategoryList_Size_snippetisEmpty_isEmpty? null : getDrawableFromResource(textView, DrawableRes.ic_vector_arrow_right_grey600_18dp_wrapper);
        }

        if ((dirtyFlags & bigIntFlag) != 0L) {
            // With a null category, both the image URL and the name reach the adapters as null,
            // and the placeholder drawable is still supplied for the image.
            BindingAdapters.loadImage(imageView, imageUrl, getDrawableFromResource(imageView, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp) , null, false, null);
            // The same drawable is set as both right and end, so it sits on the trailing side
            // whichever of the two attributes the layout direction applies.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(textView, strikeDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(textView, strikeDrawable);
            BindingAdapters.setText(textView, categoryName);

        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the initial -1 before the constructor's
            // invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }return false;

    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCategory(CategoryData category) {
        // Only bit 1 is set here, but since bits 1 and 2 share one mask, the whole row is rebound.
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
