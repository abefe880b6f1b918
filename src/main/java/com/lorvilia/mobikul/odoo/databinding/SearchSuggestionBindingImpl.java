/*
 * Product values are read in executeBindings whenever the product bit (1) or the full-invalidate
 * bit (4) is set. Whether the reduced-price string is empty decides three things at once: the
 * strikethrough background on the unit price, its text style, and whether the reduced-price view
 * shows. setProduct registers the product as observed local field 0, so a change the product
 * itself notifies comes back through onFieldChange and onChangeProduct as the same bit 1. Row
 * clicks go through a ClickListener to onClick, which calls the handler current at that moment.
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
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.search.ProductOpenAction;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

/**
 * Binds a product row of the search suggestions: thumbnail, name, unit price and reduced price, with the
 * whole row opening the product on click.
 */
public class SearchSuggestionBindingImpl extends SearchSuggestionBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayoutCompat rootLayout;
    private final AppCompatImageView thumbnailView;
    private final AppCompatTextView nameView;
    private final AppCompatTextView priceUnitView;
    private final AppCompatTextView priceReduceView;
    // listeners
    private final View.OnClickListener rootClickCallback;

    public SearchSuggestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views all come from binding slots: 0 row, 1 thumbnail, 2 name, 3 unit price, 4
        // reduced price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the observed product that setProduct
        // registers.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.priceUnitView = (AppCompatTextView) bindings[3];
        this.priceUnitView.setTag(null);
        this.priceReduceView = (AppCompatTextView) bindings[4];
        this.priceReduceView.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Executes all binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 covers bit 1 (product set or changed) and bit 4 (invalidateAll); bit 2 (handler)
        // alone does not rebind data.
        int productDirtyMask = 5;
        int hiddenMode = 0;
        boolean productPriceReduceIsEmpty = false;
        long strikeDrawableDirty = 0L;
        com.lorvilia.mobikul.odoo.model.generic.ProductData product = this.product;
        java.lang.String productPriceUnit = null;
        java.lang.String productName = null;
        java.lang.String productPriceReduce = null;
        android.graphics.drawable.Drawable strikeDrawable = null;
        java.lang.String productThumbNail = null;
        java.lang.String priceUnitTextStyle = null;

        if ((dirtyFlags & productDirtyMask) != 0L) {
            if (product != null) {
                productPriceReduce = product.getPriceReduce();
                productPriceUnit = product.getPriceUnit();
                productName = product.getName();
                productThumbNail = product.getThumbNail();
            }
            // Only an empty string counts as no reduction. A null product or a null reduced price
            // leaves the flag false, which selects the strikethrough, the normal style and a
            // visible reduced-price view.
            if (productPriceReduce != null) {
                productPriceReduceIsEmpty = (productPriceReduce.isEmpty());
            }

            if ((dirtyFlags & productDirtyMask) != 0){
                if (productPriceReduceIsEmpty){
                    strikeDrawableDirty = 16L | 64L;
                }
                else{
                    strikeDrawableDirty = 8L | 32L;
                }
                dirtyFlags = dirtyFlags | strikeDrawableDirty;
            }
            // with a reduced price the unit price is struck through
            strikeDrawable = productPriceReduceIsEmpty ? null : getDrawableFromResource(priceUnitView, DrawableRes.bg_strikethrough);
            // Example: an empty reduced price gives no background, a bold unit price and a hidden
            // reduced view. A reduced price of "9.99" gives the strikethrough, normal style and a
            // visible reduced view.
            priceUnitTextStyle = productPriceReduceIsEmpty ? "bold" : "normal";
        }

        if ((dirtyFlags & productDirtyMask) != 0L) {
            BindingAdapters.loadImage(thumbnailView, productThumbNail, getDrawableFromResource(thumbnailView, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp) , null, false, ImageHelper.ImageType.PRODUCT_TINY);
            BindingAdapters.setText(nameView, productName, true);
            android.databinding.adapters.ViewBindingAdapter.setBackground(priceUnitView, strikeDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(priceUnitView, productPriceUnit);
            BindingAdapters.setTextStyle(priceUnitView, priceUnitTextStyle);
            android.databinding.adapters.TextViewBindingAdapter.setText(priceReduceView, productPriceReduce);
            // The reduced price view shows only when the reduced-price string is non-empty; hidden mode 0
            // makes it gone rather than invisible.
            BindingAdapters.setVisibility(priceReduceView, !productPriceReduceIsEmpty, hiddenMode);

        }
        // The row listener is attached only on invalidateAll (bit 4). Handler changes still take
        // effect because onClick reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The handler is read once into a local, and a click with no handler set does nothing.
        com.lorvilia.mobikul.odoo.search.ProductOpenAction handler = this.handler;
        boolean handlerNotNull = false;

        handlerNotNull = (handler!= null);
        if (handlerNotNull) {
            handler.openProductDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }return false;

    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both the product mask 5 and the listener test, so one pass refreshes
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeProduct(com.lorvilia.mobikul.odoo.model.generic.ProductData product, int localFieldId) {
        switch (localFieldId) {
            // Only a BR._all notification marks the product dirty and returns true. A notification
            // for a single property id marks nothing and returns false.
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.lorvilia.mobikul.odoo.model.generic.ProductData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setProduct(ProductData product) {
        // Registration happens before the field assignment and uses local field id 0, the id that
        // onFieldChange routes to onChangeProduct.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setHandler(ProductOpenAction handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 lies outside the product mask and the listener test, so this pass updates no
            // views.
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
}
