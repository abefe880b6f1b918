/*
 * Binds one featured-category card: the category name goes into a text view and the category url
 * is loaded into an image view with a grey placeholder. The whole card forwards clicks to the
 * handler's openCatalog. Bits are 0x1 handler, 0x2 featuredCategory and 0x4 initial; the handler
 * bit drives no view work because onClick reads the handler at click time.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;
import com.lorvilia.mobikul.odoo.navigation.FeaturedCategoryNavigator;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class FeaturedCategoryItemBindingImpl extends FeaturedCategoryItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    private final View.OnClickListener mCallback;

    public FeaturedCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: card root, image view and name text, all found by binding tags since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeaturedCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the image view (slot 1) is handed to the base class, which exposes
        // it as imageView.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
        );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // A single listener instance is reused; its id 1 is ignored by onClick.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit remains, and 0x4 falls in both masks in executeBindings, so
            // text, image and click listener are all set on the next pass.
            mDirtyFlags = 0x4L;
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
    public void setHandler(FeaturedCategoryNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x1 is in neither mask (0x1 & 0x6 is 0), so changing the handler alone leaves the
            // views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setFeaturedCategory(FeaturedCategoryData featuredCategory) {
        this.featuredCategory = featuredCategory;
        synchronized (this) {
            // Example: after setFeaturedCategory the flags are 0x2; 0x2 & 0x6 is nonzero, so name
            // and image refresh, while 0x2 & 0x4 is 0, so the listener is not re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeaturedCategoryData featuredCategory = this.featuredCategory;
        java.lang.String categoryNameFeaturedCategoryNull = null;
        java.lang.String urlFeaturedCategoryNull = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null featuredCategory both values stay null, so the text is cleared and the
            // image loader gets a null url with the placeholder.
            if (featuredCategory != null) {
                // read featuredCategory.categoryName
                categoryNameFeaturedCategoryNull = featuredCategory.getCategoryName();
                // read featuredCategory.url
                urlFeaturedCategoryNull = featuredCategory.getUrl();
            }


            com.lorvilia.mobikul.odoo.helper.BindingAdapters.setText(this.mboundView1, categoryNameFeaturedCategoryNull);
            // The placeholder drawable is resolved from the image view's context on every refresh;
            // PRODUCT_TINY selects the image size type used by the loader.
            BindingAdapters.loadImage(this.imageView, urlFeaturedCategoryNull, getDrawableFromResource(this.imageView, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_TINY);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        FeaturedCategoryNavigator handler = this.handler;
        boolean handlerJavaLangObjectNull = false;


        // The handler is read once into a local, so a concurrent setHandler cannot null it between
        // the check and the call; with no handler the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.openCatalog();
        }
    }

    // bit 0: handler, bit 1: featuredCategory, bit 2: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
