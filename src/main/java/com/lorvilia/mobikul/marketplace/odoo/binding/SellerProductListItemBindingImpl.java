/*
 * Generated binding for a seller product row. It holds the card, image, name, quantity, price and
 * state views, and copies the bound item's strings and thumbnail into them. setItem sets bit 1 and
 * invalidateAll sets bit 2 of dirtyFlags. executeBindings clears the flags and, when either bit is
 * set, reads the item and updates every view in one pass.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerProductListItem;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

public class SellerProductListItemBindingImpl extends SellerProductListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed, since all six slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView card;
    private final AppCompatTextView quantityView;
    private final AppCompatTextView priceView;
    private final AppCompatTextView stateView;
    /**
     * The constructor's invalidateAll replaces this with 2 before the first binding pass.
     */
    private long dirtyFlags = -1;

    public SellerProductListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SellerProductListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.quantityView = (AppCompatTextView) bindings[3];
        this.quantityView.setTag(null);
        this.priceView = (AppCompatTextView) bindings[4];
        this.priceView.setTag(null);
        this.stateView = (AppCompatTextView) bindings[5];
        this.stateView.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setItem that runs during the pass
        // is still marked for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sellerProductListItemState = null;
        java.lang.String sellerProductListItemQty = null;
        java.lang.String sellerProductListItemPriceUnit = null;
        java.lang.String sellerProductListItemName = null;
        SellerProductListItem item = this.item;
        java.lang.String sellerProductListItemThumbNail = null;

        // Bits 1 and 2 share mask 3, so both a new item and a full invalidate refresh every view.
        if ((dirtyFlags & 3) != 0) {



                // With a null item every value stays null. The text views then get null text and
                // loadImage gets a null thumbnail.
                if (item != null) {
                    // read item.state
                    sellerProductListItemState = item.getState();
                    // read item.qty
                    sellerProductListItemQty = item.getQty();
                    // read item.priceUnit
                    sellerProductListItemPriceUnit = item.getPriceUnit();
                    // read item.name
                    sellerProductListItemName = item.getName();
                    // read item.thumbNail
                    sellerProductListItemThumbNail = item.getThumbNail();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.quantityView, sellerProductListItemQty);
            TextViewBindingAdapter.setText(this.priceView, sellerProductListItemPriceUnit);
            TextViewBindingAdapter.setText(this.stateView, sellerProductListItemState);
            // The thumbnail is passed together with the grey placeholder drawable and the generic
            // product image type.
            BindingAdapters.loadImage(this.productImage, sellerProductListItemThumbNail, getDrawableFromResource(this.productImage, R.drawable.ic_vector_odoo_placeholder_grey400_48dp),
                    null, false, ImageHelper.ImageType.PRODUCT_GENERIC);
            TextViewBindingAdapter.setText(this.productName, sellerProductListItemName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which mask 3 still covers, so the first pass binds whatever item is
            // set by then.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(com.lorvilia.mobikul.marketplace.odoo.model.SellerProductListItem Item) {
        // The item is stored before its bit is set, so the pass scheduled by requestRebind sees
        // it.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
