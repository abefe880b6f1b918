/*
 * Binds one product tile to a ProductData, a ProductWishlistHandler and two flags, selected and
 * enabled. The product is observed as local field 0, and only a whole-object notification or an
 * addedToWishlist change marks work; the setters and invalidateAll add their own bits.
 * executeBindings then re-applies up to three groups: the price, name and image views, the
 * wishlist icon, and the wishlist button's visibility. Taps on the tile and on the wishlist button
 * reach onClick with ids 1 and 2 and go to whichever handler is set at that moment.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

public class ProductItemBindingImpl extends ProductItemBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by id alone, so every entry of the 6-slot array from mapBindings is a
        // bound view.
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 product object, 0x4 handler, 0x8 selected, 0x10 enabled, 0x20 addedToWishlist,
     * 0x40 full rebind; bits from 0x80 upward are only set on the local copy inside executeBindings().
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;
    private final AppCompatTextView priceText;
    private final AppCompatTextView priceReduceText;
    private final ImageButton wishlistButton;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public ProductItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the superclass; slots 0, 3, 4 and 5 are kept here.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText = (AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.priceReduceText = (AppCompatTextView) bindings[4];
        this.priceReduceText.setTag(null);
        this.wishlistButton = (ImageButton) bindings[5];
        this.wishlistButton.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        this.mCallback5 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        this.mCallback6 = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 2);
        // Replaces the all-ones start value with the full-rebind bit 0x40 and schedules the first
        // pass.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the product registered by setProduct in slot 0 is observed.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((ProductData) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true, and so schedules a rebind, for two ids only: BR._all marks the whole product
     * (0x1) and BR.addedToWishlist marks just the icon (0x20). Notifications about price, name or
     * image alone are ignored until the product is set again or sends BR._all.
     */
    private boolean onChangeProduct(ProductData Product, int m_fieldId) {
        if (m_fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (m_fieldId == BR.addedToWishlist) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits marked during this pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addedToWishlist = false;
        int selectedViewVISIBLEVIEWGONE = 0;
        java.lang.String productPriceUnit = null;
        boolean priceReduceEmpty = false;
        boolean priceReduceNotEmpty = false;
        java.lang.String productImageUrl = null;
        android.graphics.drawable.Drawable priceTextBgstrikethroughDrawableProductItemDrawableOne = null;
        java.lang.String productName = null;
        java.lang.String productPriceReduce = null;
        java.lang.String priceTextTypefaceGetStringBoldNormal = null;
        android.graphics.drawable.Drawable selectedWishlistButtonIcGreyOne = null;
        ProductData product = this.product;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        // 0x61 gates every read from the product: the object bit, the wishlist bit or a full
        // rebind.
        if ((dirtyFlags & 0x61) != 0) {


            // Price, name and image are re-read only for 0x1 or 0x40, never for a wishlist-only
            // change. A priceReduce of "45.00" leaves priceReduceEmpty false, so priceText gets
            // the strike-through background and normal style and the reduced text shows. An empty
            // string gives no background, bold style and a hidden reduced text.
            if ((dirtyFlags & 0x41) != 0) {
                if (product != null) {
                    // read product.priceUnit
                    productPriceUnit = product.getPriceUnit();
                    // read product.thumbNail
                    productImageUrl = product.getThumbNail();
                    // read product.priceReduce
                    productPriceReduce = product.getPriceReduce();
                    // read product.name
                    productName = product.getName();
                }

                if (productPriceReduce != null) {
                    // read product.priceReduce.isEmpty()
                    priceReduceEmpty = productPriceReduce.isEmpty();
                }


                if ((dirtyFlags & 0x41) != 0) {
                    if (priceReduceEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                }

                priceReduceNotEmpty = !priceReduceEmpty;
                priceTextBgstrikethroughDrawableProductItemDrawableOne = ((priceReduceNotEmpty) ? (android.databinding.ViewDataBinding.getDrawableFromResource(this.priceText, DrawableRes.bg_strikethrough)) : (null));
                priceTextTypefaceGetStringBoldNormal = (priceReduceEmpty) ? "bold" : "normal";
            }
            // read product.addedToWishlist
            if (product != null) {
                // Read for any of the three bits, so an addedToWishlist notification (0x20) swaps
                // the icon between red and grey without touching the price views.
                addedToWishlist = product.isAddedToWishlist();
            }


            if ((dirtyFlags & 0x61) != 0) {
                if (addedToWishlist) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            selectedWishlistButtonIcGreyOne = ((addedToWishlist) ? (android.databinding.ViewDataBinding.getDrawableFromResource(this.wishlistButton, DrawableRes.ic_vector_wishlist_red_24dp)) : (android.databinding.ViewDataBinding.getDrawableFromResource(this.wishlistButton, DrawableRes.ic_vector_wishlist_grey_24dp)));
        }
        if ((dirtyFlags & 0x58) != 0) {
            if (selected) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x58) != 0) {
            // the wishlist button is shown only when both selected and enabled are set
            if (!selected) {
                enabled = false;
            }
            if (enabled) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }

            // With selected true and enabled false the result is GONE; only true and true gives
            // VISIBLE. Bits 0x8, 0x10 and 0x40 re-run this, so either setter updates it.
            selectedViewVISIBLEVIEWGONE = ((enabled) ? (View.VISIBLE) : (View.GONE));
        }

        // Installed once per full rebind: the tile root sends id 1 and the wishlist button sends
        // id 2.
        if ((dirtyFlags & 0x40) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
            this.wishlistButton.setOnClickListener(this.mCallback6);
        }

        if ((dirtyFlags & 0x41) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, priceTextBgstrikethroughDrawableProductItemDrawableOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPriceUnit);
            BindingAdapters.setTextStyle(this.priceText, priceTextTypefaceGetStringBoldNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceReduceText, productPriceReduce);
            BindingAdapters.setVisibility(this.priceReduceText, priceReduceNotEmpty, 0);
            // The thumbnail URL is passed with a grey placeholder drawable and the product-generic
            // image type.
            BindingAdapters.loadImage(this.productImage, productImageUrl, ViewDataBinding.getDrawableFromResource(productImage, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_GENERIC);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
        }
        if ((dirtyFlags & 0x58) != 0) {
            this.wishlistButton.setVisibility(selectedViewVISIBLEVIEWGONE);
        }

        if ((dirtyFlags & 0x61) != 0) {
            BindingAdapters.setImageDrawable(this.wishlistButton, selectedWishlistButtonIcGreyOne);
        }
    }

    /**
     * The handler is copied into a local and null-checked, so a tap before setHandler does
     * nothing. Id 2 passes the tapped view on to toggleWishlist.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        ProductWishlistHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        if (sourceId == 1) {


            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {


                handler.openProduct();
            }
        } else if (sourceId == 2) {
            // localize variables for thread safety
            ProductWishlistHandler handler1 = this.handler;
            // handler != null
            boolean handler1JavaLangObjectNull = false;


            handler1JavaLangObjectNull = (handler1) != (null);
            if (handler1JavaLangObjectNull) {


                handler1.toggleWishlist(callbackArg_0);
            }
        }
    }

    @Override
    public void setProduct(ProductData Product) {
        // Moves observation to the new product so its notifications reach onFieldChange. Bit 0x1
        // re-applies price, name, image and icon.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setHandler(ProductWishlistHandler Handler) {
        // Bit 0x4 is tested nowhere in executeBindings; onClick reads the field at each tap, so no
        // view needs updating.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        // selected (0x8) and enabled (0x10, set below) both feed the wishlist button's visibility
        // block.
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    public void invalidateAll() {
        // Replaces pending bits with 0x40, which every mask in executeBindings contains, so the
        // next pass redoes all views and reinstalls the click listeners.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
