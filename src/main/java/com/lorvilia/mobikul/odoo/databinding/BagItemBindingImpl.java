/*
 * Binds one BagItemData to a cart row showing product name, quantity, unit price, subtotal and a
 * thumbnail. The item is registered as observable local field 0, so besides setBagItem, property
 * changes on it set dirty bits through onFieldChange: a whole-object change sets 0x1 and a
 * quantity change sets 0x2. executeBindings snapshots the bits and updates only the views whose
 * masks match. The quantity text uses mask 0x7, the other texts and the image use 0x5, and the
 * font uses 0x4 alone, so it is applied once per full rebind.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;

public class BagItemBindingImpl extends BagItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayoutCompat itemContainer;
    private final android.support.v7.widget.AppCompatTextView productName;
    private final android.support.v7.widget.AppCompatTextView productQty;
    private final android.support.v7.widget.AppCompatTextView productTotal;
    private final android.support.v7.widget.AppCompatTextView productTotalCost;

    public BagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six tagged views: index 0 is the row container, 1 is the thumbnail handed to the
        // superclass, and 2 to 5 are the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed bag item at id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            );
        this.itemContainer = (LinearLayoutCompat) bindings[0];
        this.itemContainer.setTag(null);
        this.productName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.productName.setTag(null);
        this.productQty = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.productQty.setTag(null);
        this.productTotal = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.productTotal.setTag(null);
        this.productTotalCost = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.productTotalCost.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4; both data masks in executeBindings include
                // 0x4, so a full rebind refreshes every view and also applies the font.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBagItem(BagItemData BagItem) {
        // Registering before storing moves observation from any previous item to this one, so
        // later changes on it reach onFieldChange with local id 0; a null item is stored as is and
        // leaves the texts empty.
        updateRegistration(0, BagItem);
        this.mBagItem = BagItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBagItem((BagItemData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBagItem(BagItemData BagItem, int fieldId) {
        // BR._all marks a change to the whole object and requests the same refresh as setBagItem.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.qty) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are ignored, and returning false tells the base class no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bagItemThumbNail = null;
        java.lang.String productQtyAndroidStringOrderReviewProductQtyIsBagItemQtyJavaLangStringQty = null;
        java.lang.String bagItemPriceUnit = null;
        java.lang.String bagItemTotal = null;
        java.lang.String productNameAndroidStringOrderReviewProductSubtotalIsBagItemTotalJavaLangStringBagItemTotal = null;
        java.lang.String bagItemProductName = null;
        BagItemData bagItem = mBagItem;
        java.lang.String productTotalCostAndroidStringOrderReviewProductPriceIsBagItemPriceUnitJavaLangStringBagItemPriceUnit = null;
        int bagItemQty = 0;

        // The getters run under mask 0x7 so the quantity path has fresh data; the 0x5 block below
        // reuses these locals.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null item every string stays null and bagItemQty stays 0, so the quantity
                // text is formatted with 0.
                if (bagItem != null) {
                    bagItemTotal = bagItem.getTotal();
                    bagItemQty = bagItem.getQty();
                    bagItemPriceUnit = bagItem.getPriceUnit();
                    bagItemThumbNail = bagItem.getThumbNail();
                    bagItemProductName = bagItem.getProductName();
                }

            // The quantity is passed as the format argument of a string resource; a qty of 3 is
            // formatted into that template as 3.
            productQtyAndroidStringOrderReviewProductQtyIsBagItemQtyJavaLangStringQty = productQty.getResources().getString(StringResources.order_review_product_qty_is_X, bagItemQty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // getTotal feeds the subtotal resource and getPriceUnit feeds the price resource; the
            // setText calls below decide which view shows which string.
            productNameAndroidStringOrderReviewProductSubtotalIsBagItemTotalJavaLangStringBagItemTotal = productTotalCost.getResources().getString(StringResources.order_review_product_subtotal_is_X, bagItemTotal);
            productTotalCostAndroidStringOrderReviewProductPriceIsBagItemPriceUnitJavaLangStringBagItemPriceUnit = productTotal.getResources().getString(StringResources.order_review_product_price_is_X, bagItemPriceUnit);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.productName, bagItemProductName);
            TextViewBindingAdapter.setText(this.productTotal, productTotalCostAndroidStringOrderReviewProductPriceIsBagItemPriceUnitJavaLangStringBagItemPriceUnit);
            TextViewBindingAdapter.setText(this.productTotalCost, productNameAndroidStringOrderReviewProductSubtotalIsBagItemTotalJavaLangStringBagItemTotal);
            // The thumbnail falls back to a grey placeholder drawable and requests the
            // PRODUCT_SMALL image type, with no cache strategy and false passed to loadImage.
            AppCompatImageView thumbnail = this.thumbnail;
            BindingAdapters.loadImage(thumbnail, bagItemThumbNail,
                getDrawableFromResource(thumbnail, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null,
                false, ImageHelper.ImageType.PRODUCT_SMALL);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The font depends on no item data, so it is set only on a full rebind (0x4), not on
            // item or quantity changes.
            BindingAdapters.setFont(this.productName, "fonts/gill_sans_mt.ttf");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Set under 0x7 so a quantity-only change (0x2) updates this view without touching the
            // others.
            TextViewBindingAdapter.setText(this.productQty, productQtyAndroidStringOrderReviewProductQtyIsBagItemQtyJavaLangStringQty);
        }
    }
    // dirty flag: 0x1 bagItem, 0x2 bagItem.qty, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
