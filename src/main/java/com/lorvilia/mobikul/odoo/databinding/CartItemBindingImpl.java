/*
 * Fills a cart item card from a BagItemData and routes its four clickable views to a
 * BagItemPresenter. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Because the item is observed, a change to its quantity refreshes just the
 * quantity label. Clicks arrive through onClick with a numeric source id, and the presenter is
 * read at click time, so replacing it needs no view update.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.handler.cart.BagItemPresenter;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class CartItemBindingImpl extends CartItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header is found by id, at slot 11 of the bindings array; the other slots are
        // filled from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 11);
    }
    
    @NonNull
    private final CardView cardView;
    
    @NonNull
    private final AppCompatTextView totalText;
    
    @NonNull
    private final AppCompatTextView productNameText;
    
    @NonNull
    private final AppCompatTextView messageText;
    
    @NonNull
    private final Button removeButton;
    
    @NonNull
    private final AppCompatTextView priceReduceText;
    
    @NonNull
    private final AppCompatTextView priceUnitText;
    
    @NonNull
    private final AppCompatTextView discountText;

    @Nullable
    private final View.OnClickListener quantityClickListener;
    
    @Nullable
    private final View.OnClickListener decreaseClickListener;
    
    @Nullable
    private final View.OnClickListener thumbnailClickListener;
    
    @Nullable
    private final View.OnClickListener removeClickListener;

    /**
     * Bits: 0x1 item replaced, 0x4 handler, 0x8 hasDiscount, 0x10 showRemove, 0x20 item quantity
     * changed, 0x40 full refresh. It starts at all ones, but the constructor replaces that through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CartItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one per bound view, with the root card at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the item is the only observable this binding watches, at index
        // 0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[11], (AppCompatImageView) bindings[1], (AppCompatButton) bindings[4]
              );
        // Tags on the mapped views are cleared once the views have been collected into this
        // binding.
        this.decreaseButton.setTag(null);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.totalText = ((AppCompatTextView) bindings[10]);
        this.totalText.setTag(null);
        this.productNameText = ((AppCompatTextView) bindings[3]);
        this.productNameText.setTag(null);
        this.messageText = ((AppCompatTextView) bindings[5]);
        this.messageText.setTag(null);
        this.removeButton = ((Button) bindings[6]);
        this.removeButton.setTag(null);
        this.priceReduceText = ((AppCompatTextView) bindings[7]);
        this.priceReduceText.setTag(null);
        this.priceUnitText = ((AppCompatTextView) bindings[8]);
        this.priceUnitText.setTag(null);
        this.discountText = ((AppCompatTextView) bindings[9]);
        this.discountText.setTag(null);
        this.productImage.setTag(null);
        this.quantityButton.setTag(null);
        setRootTag(root);
        // listeners
        quantityClickListener = new ClickListener(this, 3);
        decreaseClickListener = new ClickListener(this, 2);
        thumbnailClickListener = new ClickListener(this, 1);
        removeClickListener = new ClickListener(this, 4);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BagItemData itemPojo = item;
        boolean hasDiscountPrimitive = hasDiscount;
        boolean showRemovePrimitive = showRemove;
        String quantityText;
        String itemPojoTotal;
        String itemPojoMessage;
        String itemPojoPriceReduce;
        boolean priceReduceVisible;
        Drawable strikethroughBackground;
        String itemPojoProductName;
        String itemPojoPriceUnit;
        String itemPojoThumbNail;
        String itemPojoDiscount;

        // 0x61 covers a replaced item, a quantity change and a full refresh, and all three need
        // the quantity label. For quantity 3 the label is the qty_x_int string formatted with 3; a
        // null item shows 0.
        if ((dirtyFlags & 0x61L) != 0) {
            int itemPojoQty = itemPojo != null ? itemPojo.getQty() : 0;
            quantityText = quantityButton.getResources().getString(StringResources.qty_x_int, Integer.valueOf(itemPojoQty));
            // 0x41 leaves out the quantity bit, so a quantity-only change skips re-reading the
            // other item fields and leaves those views untouched.
            long itemDirtyFlags = dirtyFlags & 0x41L;
            if (itemDirtyFlags != 0) {
                    if (itemPojo != null) {
                        itemPojoTotal = itemPojo.getTotal();
                        itemPojoMessage = itemPojo.getMessage();
                        itemPojoProductName = itemPojo.getProductName();
                        itemPojoPriceUnit = itemPojo.getPriceUnit();
                        itemPojoThumbNail = itemPojo.getThumbNail();
                        itemPojoDiscount = itemPojo.getDiscount();
                        itemPojoPriceReduce = itemPojo.getPriceReduce();
                    } else {
                        itemPojoPriceReduce = null;
                        itemPojoTotal = null;
                        itemPojoMessage = null;
                        itemPojoProductName = null;
                        itemPojoPriceUnit = null;
                        itemPojoThumbNail = null;
                        itemPojoDiscount = null;
                    }

                    boolean empty;
                    // A null reduced price counts as not empty, so the reduced-price view stays
                    // visible and the unit price gets the strikethrough. Only an empty string
                    // hides the reduced price and drops the background.
                    if (itemPojoPriceReduce != null) {
                        empty = itemPojoPriceReduce.isEmpty();
                    } else {
                        empty = false;
                    }
                    if (itemDirtyFlags != 0) {
                        dirtyFlags |= empty ? 0x1000L : 0x800L;
                    }

                    priceReduceVisible = !empty;
                    // the unit price is struck through only when a reduced price is shown
                    strikethroughBackground = empty ? null : getDrawableFromResource(priceUnitText, DrawableRes.bg_strikethrough);
            } else {
                itemPojoProductName = null;
                itemPojoPriceUnit = null;
                strikethroughBackground = null;
                itemPojoTotal = null;
                itemPojoMessage = null;
                itemPojoDiscount = null;
                itemPojoThumbNail = null;
                itemPojoPriceReduce = null;
                priceReduceVisible = false;
            }
        } else {
            itemPojoProductName = null;
            itemPojoPriceUnit = null;
            strikethroughBackground = null;
            itemPojoTotal = null;
            itemPojoMessage = null;
            itemPojoDiscount = null;
            quantityText = null;
            itemPojoThumbNail = null;
            itemPojoPriceReduce = null;
            priceReduceVisible = false;
        }

        // 0x58 covers hasDiscount, showRemove and a full refresh, which are the inputs of the
        // remove button's visibility.
        long removeDirtyFlags = dirtyFlags & 0x58L;
        if (removeDirtyFlags != 0 && removeDirtyFlags != 0) {
            dirtyFlags |= hasDiscountPrimitive ? 0x100L : 0x80L;
        }
        long removeVisibilityDirtyFlags = dirtyFlags & 0x58L;
        int ifOrElseRemoveButtonVisibility;
        if (removeVisibilityDirtyFlags != 0) {
            // the remove button needs both flags set
            if (!hasDiscountPrimitive) {
                // Only the local copy is cleared; the showRemove field keeps its value for later
                // passes.
                showRemovePrimitive = false;
            }
            if (removeVisibilityDirtyFlags != 0) {
                dirtyFlags |= showRemovePrimitive ? 0x400L : 0x200L;
            }
            // With hasDiscount true and showRemove false the button is GONE; with both true it is
            // VISIBLE.
            ifOrElseRemoveButtonVisibility = showRemovePrimitive ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // This value is never applied, since the setVisibility call below is guarded by the
            // same mask.
            ifOrElseRemoveButtonVisibility = 0;
        }

        // Runs only after invalidateAll, because the click listeners and the fonts on the name,
        // message and quantity views depend on no bound value, so they are set once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.decreaseButton.setOnClickListener(this.decreaseClickListener);
            BindingAdapters.setFont(productNameText, "fonts/gill_sans_mt.ttf");
            BindingAdapters.setFont(messageText, "fonts/gill_sans_mt.ttf");
            this.removeButton.setOnClickListener(this.removeClickListener);
            this.productImage.setOnClickListener(this.thumbnailClickListener);
            this.quantityButton.setOnClickListener(this.quantityClickListener);
            BindingAdapters.setFont(quantityButton, "fonts/gill_sans_mt.ttf");
        }
        // Every item-derived view is refreshed together whenever the item is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(totalText, itemPojoTotal);
            TextViewBindingAdapter.setText(productNameText, itemPojoProductName);
            TextViewBindingAdapter.setText(messageText, itemPojoMessage);
            TextViewBindingAdapter.setText(priceReduceText, itemPojoPriceReduce);
            BindingAdapters.setVisibility(priceReduceText, priceReduceVisible, 0);
            ViewBindingAdapter.setBackground(priceUnitText, strikethroughBackground);
            TextViewBindingAdapter.setText(priceUnitText, itemPojoPriceUnit);
            TextViewBindingAdapter.setText(discountText, itemPojoDiscount);
            AppCompatImageView productImage = this.productImage;
            // The grey placeholder drawable is handed to loadImage along with the thumbnail
            // string, which is null when no item is set.
            BindingAdapters.loadImage(productImage, itemPojoThumbNail,
                    getDrawableFromResource(productImage, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null,
                    false, ImageHelper.ImageType.PRODUCT_SMALL);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.removeButton.setVisibility(ifOrElseRemoveButtonVisibility);
        }
        // Under this mask quantityText was always computed above, so the label never receives the
        // null from the skipped branch.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(quantityButton, quantityText);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read once per click; while no presenter is set, every click is ignored.
        BagItemPresenter handler1 = handler;

        switch(sourceId) {
            case 1: {
                if (handler1 != null) {
                    handler1.openProduct();
                }
                break;
            }
            case 2: {
                if (handler1 != null) {
                    handler1.decreaseQuantity();
                }
                break;
            }
            case 3: {
                if (handler1 != null) {
                    handler1.editQuantity();
                }
                break;
            }
            case 4: {
                if (handler1 != null) {
                    handler1.remove();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(@Nullable BagItemData itemPojo) {
        // Registering the item as observable field 0 routes its property changes to onChangeItem.
        updateRegistration(0, itemPojo);
        this.item = itemPojo;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every item field and the quantity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable BagItemPresenter handlerPojo) {
        this.handler = handlerPojo;
        synchronized(this) {
            // Bit 0x4 appears in none of the masks in executeBindings, because onClick reads the
            // handler field directly and no view needs refreshing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setHasDiscount(boolean hasDiscountPrimitive) {
            this.hasDiscount = hasDiscountPrimitive;
        synchronized(this) {
            // Both 0x8 here and 0x10 in setShowRemove fall under the 0x58 mask, so either one
            // recomputes the remove button visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasDiscount);
        super.requestRebind();
    }

    @Override
    public void setShowRemove(boolean showRemovePrimitive) {
            this.showRemove = showRemovePrimitive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showRemove);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, including a full refresh requested by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 lies in every mask and already forces all
                // views to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BagItemData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BagItemData ItemPojo, int fieldId) {
        // _all means the whole item changed and is handled like setItem; returning true signals
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A quantity change sets only 0x20, so only the quantity label is rebuilt.
        if (fieldId == BR.qty) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids change nothing this binding shows.
        return false;
    }

}
