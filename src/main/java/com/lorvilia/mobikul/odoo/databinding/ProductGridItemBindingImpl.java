/*
 * Binds one product grid cell from a ProductData: name, thumbnail, and regular and reduced price.
 * It also sets a wishlist icon that follows the product's wishlist state and sends two clicks to a
 * ProductWishlistHandler. Setters and observed field changes OR bits into dirtyFlags (0x01
 * product, 0x02 title, 0x04 handler, 0x08 inWishlist, 0x10 showDiscount, 0x20 addedToWishlist) and
 * request a rebind. executeBindings takes and clears the flags, then runs each block only when its
 * mask matches, and 0x40 from invalidateAll is in every mask. The product is registered in
 * observable slot 0, which is how its addedToWishlist notifications arrive.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DimenIds;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.navigation.ProductWishlistHandler;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ProductGridItemBindingImpl extends ProductGridItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all six views are located through their tags.
     */
    @Nullable
    private static final  SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView priceText;
    @NonNull
    private final AppCompatTextView priceReduceText;
    @NonNull
    private final ImageButton wishlistButton;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener wishlistListener;
    @Nullable
    private final View.OnClickListener itemClickListener;

    public ProductGridItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped; indexes 1 and 3 go to the superclass as productImageView and
        // productNameView, and the rest are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.wishlistButton = (ImageButton) bindings[2];
        this.wishlistButton.setTag(null);
        this.priceText = (AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        this.priceReduceText = (AppCompatTextView) bindings[5];
        this.priceReduceText.setTag(null);
        this.productImageView.setTag(null);
        this.productNameView.setTag(null);
        this.setRootTag(root);
        // Ids 2 and 1 select the wishlist-toggle and open-product branches in onClick.
        this.wishlistListener = (new ClickListener(this, 2));
        this.itemClickListener = (new ClickListener(this, 1));
        this.invalidateAll();
    }


    /**
     * A whole-object change sets 0x01 and refreshes all product views; an addedToWishlist change
     * sets only 0x20, which refreshes just the wishlist icon; other fields are ignored.
     */
    private boolean onProductFieldChanged(ProductData productData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x01L;
            }
            return true;
        }

        if (fieldId == BR.addedToWishlist) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long flags = 0L;
        String productPriceUnit = null;
        android.graphics.drawable.Drawable strikeDrawable = null;
        java.lang.String productPriceReduce = null;
        android.graphics.drawable.Drawable wishlistDrawable = null;
        java.lang.String productThumbNail = null;
        java.lang.String productName = null;
        java.lang.String textStyle = null;
        boolean isStrikeEnabled = false;
        int visibility = 0;
        float minHeight = 0.0F;

        // Flags are taken and zeroed together under the lock, so setters racing with this pass
        // queue their bits for the next one.
        synchronized (this) {
            flags = dirtyFlags;

            dirtyFlags = 0L;
        }
        java.lang.String title = this.title;
        ProductData productData = this.product;
        boolean inWishlist = this.inWishlist;
        boolean showDiscount = this.showDiscount;


        // 0x42 is the title bit plus the invalidate bit.
        if ((flags & 0x42L) != 0L) {
            boolean titleIsDefault = false;

            // A null title counts as not default.
            if (title != null)
                titleIsDefault = title.equals("default");
            if ((flags & 0x42L) != 0L) {
                if (titleIsDefault)
                    flags |= 0x400L;
                else
                    flags |= 0x200L;
            }
            // Example: title "default" gives the product_container_small dimension; any other
            // title, or null, leaves -1 for setMinHeight.
            minHeight = -1.0F;
            if (titleIsDefault) {
                minHeight = rootLayout
                        .getResources()
                        .getDimension(com.lorvilia.mobikul.odoo.DimenIds.product_container_small);
            }
        }

        // 0x61 covers product, addedToWishlist and invalidate. The inner 0x41 test excludes a
        // wishlist-only change, so price, name and image are not rebound when only the icon needs
        // updating.
        if ((flags & 0x61L) != 0L) {
            if ((flags & 0x41L) != 0L) {
                if (productData != null) {
                    productPriceUnit = productData.getPriceUnit();
                    productThumbNail = productData.getThumbNail();
                    productPriceReduce = productData.getPriceReduce();
                    productName = productData.getName();
                }

                boolean productPriceReduceIsEmpty = false;
                // A null reduced price, including one from a null product, is treated as
                // non-empty, so the strike background and the reduced-price view are turned on.
                if (productPriceReduce != null)
                    productPriceReduceIsEmpty = productPriceReduce.isEmpty();

                if ((flags & 0x41L) != 0L) {
                    if (productPriceReduceIsEmpty) {
                        flags |= 65536L;
                        flags |= 262144L;
                    } else {
                        flags |= 32768L;
                        flags |= 131072L;
                    }
                }


                // a reduced price strikes through the regular one
                isStrikeEnabled = !productPriceReduceIsEmpty;
                // Example: a reduced price of "10" gives the regular price a strikethrough
                // background and normal style; an empty reduced price gives no background and
                // bold.
                if (!productPriceReduceIsEmpty) {
                    strikeDrawable = ViewDataBinding.getDrawableFromResource(priceText, DrawableRes.bg_strikethrough);
                }
                textStyle = productPriceReduceIsEmpty ? "bold" : "normal";

            }

            boolean productAddedToWishlist = false;
            if (productData != null)
                productAddedToWishlist = productData.isAddedToWishlist();
            if ((flags & 0x61L) != 0L) {
                if (productAddedToWishlist)
                    flags |= 16384L;
                else
                    flags |= 8192L;
            }
            // A null product counts as not on the wishlist and gets the grey icon.
            if (productAddedToWishlist) {
                wishlistDrawable = ViewDataBinding.getDrawableFromResource(wishlistButton,
                        DrawableRes.ic_vector_wishlist_red_24dp);
            } else {
                wishlistDrawable = ViewDataBinding.getDrawableFromResource(wishlistButton,
                        DrawableRes.ic_vector_wishlist_grey_24dp);
            }
        }


        // 0x58 is inWishlist 0x08 plus showDiscount 0x10 plus invalidate 0x40.
        if ((flags & 0x58L) != 0L) {
            if ((flags & 0x58L) != 0L) {
                if (inWishlist)
                    flags |= 256L;
                else
                    flags |= 0x80L;
            }

            // The wishlist button is shown only when inWishlist and showDiscount are both true;
            // for example, inWishlist true with showDiscount false leaves it GONE.
            visibility = View.GONE;
            // Only the local copy is cleared; the showDiscount field keeps its value for later
            // passes.
            if (!inWishlist)
                showDiscount = false;
            if ((flags & 0x58L) != 0L) {
                if (showDiscount)
                    flags |= 4096L;
                else
                    flags |= 2048L;
            }
            if (showDiscount)
                visibility = View.VISIBLE;
        }

        // Listeners are attached only on a full invalidate; they read the handler at click time.
        if ((flags & 0x40L) != 0L) {
            this.rootLayout.setOnClickListener(itemClickListener);
            this.wishlistButton.setOnClickListener(wishlistListener);
        }

        if ((flags & 0x42L) != 0L) {
            BindingAdapters.setMinHeight(rootLayout, minHeight);
        }

        if ((flags & 0x58L) != 0L) {
            this.wishlistButton.setVisibility(visibility);
        }
        if ((flags & 0x61L) != 0L) {
            BindingAdapters.setImageDrawable(wishlistButton, wishlistDrawable);
        }
        if ((flags & 0x41L) != 0L) {
            ViewBindingAdapter.setBackground(priceText, strikeDrawable);
            TextViewBindingAdapter.setText(priceText, productPriceUnit);
            BindingAdapters.setTextStyle(priceText, textStyle);

            TextViewBindingAdapter.setText(priceReduceText, productPriceReduce);
            BindingAdapters.setVisibility(priceReduceText, isStrikeEnabled, 0);

            // The grey placeholder drawable is resolved on every product refresh and passed along
            // with the thumbnail string.
            BindingAdapters
                    .loadImage(productImageView, productThumbNail, ViewDataBinding.getDrawableFromResource(productImageView, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp),
                            null, false, ImageHelper.ImageType.PRODUCT_GENERIC);


            TextViewBindingAdapter.setText(productNameView, productName);
        }
    }

    /**
     * A click while no handler is set is ignored; bit 0x04 from setHandler drives no view update,
     * so a new handler applies from the next click.
     */
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        ProductWishlistHandler currentHandler;
        boolean openHandlerSet = false;
        boolean toggleHandlerSet = false;

        switch (sourceId) {
            case 2:
                currentHandler = handler;
                if (currentHandler != null)
                    toggleHandlerSet = true;
                if (toggleHandlerSet) {
                    currentHandler.toggleWishlist(view);
                }
                break;

            case 1:
                currentHandler = handler;
                if (currentHandler != null)
                    openHandlerSet = true;
                if (openHandlerSet)
                    currentHandler.openProduct();
                break;

            default:
                break;
        }
    }


    @Override
    public void setProduct(@Nullable ProductData productData) {
        // Slot 0 registration switches observation to the new product so its field notifications
        // reach onFieldChange.
        updateRegistration(0, productData);
        product = productData;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x01L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }


    @Override
    public void setHandler(@Nullable ProductWishlistHandler productWishlistHandler) {

        handler = productWishlistHandler;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x04L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    public void setTitle(@Nullable String title) {


        this.title = title;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x02L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }


    @Override
    public void setInWishlist(boolean inWishlist) {


        this.inWishlist = inWishlist;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x08L;
        }
        notifyPropertyChanged(BR.inWishlist);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only observable; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onProductFieldChanged((ProductData) object, fieldId);
        }
        return false;
    }


    @Override
    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;

        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x10L;
        }
        notifyPropertyChanged(BR.showDiscount);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings, so one full pass rebinds all views and
            // reattaches the listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
