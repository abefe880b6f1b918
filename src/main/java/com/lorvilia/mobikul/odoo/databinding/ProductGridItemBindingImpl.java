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
import com.lorvilia.mobikul.odoo.navigation2.ProductWishlistHandler;
import com.lorvilia.mobikul.odoo.helper.ImageLoader;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class ProductGridItemBindingImpl extends ProductGridItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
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
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener wishlistListener;
    @Nullable
    private final View.OnClickListener itemClickListener;

    public ProductGridItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
        this.wishlistListener = (new ClickListener(this, 2));
        this.itemClickListener = (new ClickListener(this, 1));
        this.invalidateAll();
    }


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
        long l = 0L;
        String s1 = null;
        android.graphics.drawable.Drawable drawable1 = null;
        java.lang.String s = null;
        android.graphics.drawable.Drawable drawable2 = null;
        java.lang.String s2 = null;
        java.lang.String s3 = null;
        java.lang.String textStyle = null;
        boolean isStrikeEnabled = false;
        int visibility = 0;
        float f1 = 0.0F;

        synchronized (this) {
            l = dirtyFlags;

            dirtyFlags = 0L;
        }
        java.lang.String title = this.title;
        ProductData productData = this.product;
        boolean flag1 = this.inWishlist;
        boolean flag = this.showDiscount;


        if ((l & 0x42L) != 0L) {
            boolean flag3 = false;

            if (title != null)
                flag3 = title.equals("default");
            if ((l & 0x42L) != 0L) {
                if (flag3)
                    l |= 0x400L;
                else
                    l |= 0x200L;
            }
            f1 = -1.0F;
            if (flag3) {
                f1 = rootLayout
                        .getResources()
                        .getDimension(com.lorvilia.mobikul.odoo.DimenIds.product_container_small);
            }
        }

        if ((l & 0x61L) != 0L) {
            if ((l & 0x41L) != 0L) {
                if (productData != null) {
                    s1 = productData.getPriceUnit();
                    s2 = productData.getThumbNail();
                    s = productData.getPriceReduce();
                    s3 = productData.getName();
                }

                boolean flag5 = false;
                if (s != null)
                    flag5 = s.isEmpty();

                if ((l & 0x41L) != 0L) {
                    if (flag5) {
                        l |= 65536L;
                        l |= 262144L;
                    } else {
                        l |= 32768L;
                        l |= 131072L;
                    }
                }


                // a reduced price strikes through the regular one
                isStrikeEnabled = !flag5;
                if (!flag5) {
                    drawable1 = ViewDataBinding.getDrawableFromResource(priceText, DrawableRes.bg_strikethrough);
                }
                textStyle = flag5 ? "bold" : "normal";

            }

            boolean flag4 = false;
            if (productData != null)
                flag4 = productData.isAddedToWishlist();
            if ((l & 0x61L) != 0L) {
                if (flag4)
                    l |= 16384L;
                else
                    l |= 8192L;
            }
            if (flag4) {
                drawable2 = ViewDataBinding.getDrawableFromResource(wishlistButton,
                        DrawableRes.ic_vector_wishlist_red_24dp);
            } else {
                drawable2 = ViewDataBinding.getDrawableFromResource(wishlistButton,
                        DrawableRes.ic_vector_wishlist_grey_24dp);
            }
        }


        if ((l & 0x58L) != 0L) {
            if ((l & 0x58L) != 0L) {
                if (flag1)
                    l |= 256L;
                else
                    l |= 0x80L;
            }

            byte byte0 = 8;
            if (!flag1)
                flag = false;
            if ((l & 0x58L) != 0L) {
                if (flag)
                    l |= 4096L;
                else
                    l |= 2048L;
            }
            if (flag)
                byte0 = 0;
            visibility = byte0;
        }

        if ((l & 0x40L) != 0L) {
            this.rootLayout.setOnClickListener(itemClickListener);
            this.wishlistButton.setOnClickListener(wishlistListener);
        }

        if ((l & 0x42L) != 0L) {
            ImageLoader.setMinHeight((View) rootLayout, f1);
        }

        if ((l & 0x58L) != 0L) {
            this.wishlistButton.setVisibility(visibility);
        }
        if ((l & 0x61L) != 0L) {
            ImageLoader.setImageDrawable(wishlistButton, drawable2);
        }
        if ((l & 0x41L) != 0L) {
            ViewBindingAdapter.setBackground(priceText, drawable1);
            TextViewBindingAdapter.setText(priceText, s1);
            ImageLoader.setTextStyle(priceText, textStyle);

            TextViewBindingAdapter.setText(priceReduceText, s);
            ImageLoader.setVisibility(priceReduceText, isStrikeEnabled, 0);

            AppCompatImageView appcompatimageview = productImageView;
            ImageLoader
                    .loadImage(appcompatimageview, s2, ViewDataBinding.getDrawableFromResource(appcompatimageview, DrawableRes.ic_vector_odoo_placeholder_grey400_48dp),
                            null, false, ImageHelper.ImageType.PRODUCT_GENERIC);


            TextViewBindingAdapter.setText(productNameView, s3);
        }
    }

    @Override
    public final void onClick(int i, android.view.View view) {

        ProductWishlistHandler handler1;
        boolean flag = false;
        boolean flag1 = false;

        switch (i) {
            case 2:
                handler1 = handler;
                if (handler1 != null)
                    flag1 = true;
                if (flag1) {
                    handler1.toggleWishlist(view);
                }
                break;

            case 1:
                handler1 = handler;
                if (handler1 != null)
                    flag = true;
                if (flag)
                    handler1.openProduct();
                break;

            default:
                break;
        }
    }


    @Override
    public void setProduct(@Nullable ProductData productData) {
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
    public void setTitle(@Nullable String s) {


        title = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x02L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }


    @Override
    public void setInWishlist(boolean flag) {


        inWishlist = flag;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x08L;
        }
        notifyPropertyChanged(BR.inWishlist);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {

        switch (i) {
            case 0:
                return onProductFieldChanged((ProductData) obj, j);
        }
        return false;
    }


    @Override
    public void setShowDiscount(boolean flag) {
        showDiscount = flag;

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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
