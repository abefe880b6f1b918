/*
 * Fills a wish-list row from a WishListData (thumbnail, name, formatted unit price) and routes
 * taps on the row, its add button and its more button to a WishListPresenter. setWishList,
 * setHandler and invalidateAll set separate dirty bits; executeBindings copies and clears them
 * under the lock, redraws content for a new item or a full refresh, and attaches the click
 * listeners only on a full refresh. onClick reads the handler field when the tap happens, so the
 * handler can be set or replaced without rebinding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.customer.WishListPresenter;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.WishListData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class WishListItemBindingImpl extends WishListItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so all six views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat rootLayout;
    private final AppCompatImageView thumbImage;
    private final AppCompatTextView nameText;
    private final AppCompatTextView priceText;
    private final Button addButton;
    private final ImageButton moreButton;
    // listeners
    private final View.OnClickListener addListener;
    private final View.OnClickListener moreListener;
    private final View.OnClickListener rootListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WishListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WishListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: item and handler are plain variables, so changes inside a
        // WishListData show only after setWishList or invalidateAll.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.nameText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.addButton = (android.widget.Button) bindings[4];
        this.addButton.setTag(null);
        this.moreButton = (android.widget.ImageButton) bindings[5];
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        addListener = new ClickListener(this, 2);
        moreListener = new ClickListener(this, 3);
        rootListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and falls inside both the 0x4 and 0x6 masks, so the
            // first pass attaches listeners and fills content.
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
    public void setWishList(WishListData WishList) {
        this.mWishList = WishList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(WishListPresenter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Neither mask in executeBindings includes 0x1, so a new handler redraws nothing;
            // clicks pick it up from mHandler at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wishListPriceUnit = null;
        java.lang.String wishListThumbNail = null;
        java.lang.String priceTextResourcesGetStringComLorviliaMobikulOdooStringResourcesUnit_price_xWishListPriceUnit = null;
        java.lang.String wishListName = null;
        WishListData wishList = mWishList;

        // Mask 0x6 covers a new item and a full refresh; a null item leaves name, thumbnail and
        // price unit null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (wishList != null) {
                // read wishList.priceUnit
                wishListPriceUnit = wishList.getPriceUnit();
                // read wishList.name
                wishListName = wishList.getName();
                // read wishList.thumbNail
                wishListThumbNail = wishList.getThumbNail();
            }


            // read @com.lorvilia.mobikul.odoo:string/unit_price_x
            priceTextResourcesGetStringComLorviliaMobikulOdooStringResourcesUnit_price_xWishListPriceUnit = priceText.getResources().getString(com.lorvilia.mobikul.odoo.StringResources.unit_price_x, wishListPriceUnit);
        }
        // Listeners are set only on a full refresh because the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootListener);
            this.addButton.setOnClickListener(addListener);
            this.moreButton.setOnClickListener(moreListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.thumbImage, wishListThumbNail, ViewDataBinding.getDrawableFromResource(thumbImage, com.lorvilia.mobikul.odoo.DrawableRes.ic_vector_odoo_placeholder_grey400_48dp), null, false, ImageHelper.ImageType.PRODUCT_SMALL);
            TextViewBindingAdapter.setText(this.nameText, wishListName);
            TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringComLorviliaMobikulOdooStringResourcesUnit_price_xWishListPriceUnit);
        }
    }

    @Override
    public final void onClick(int Id, android.view.View callbackArg) {

        switch (Id) {
            // More button: removes the item through the handler; with no handler the tap is
            // ignored.
            case 3: {

                WishListPresenter handler = mHandler;
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (handler) != (null);



                if (HandlerJavaLangObjectNull) {



                    handler.removeFromWishList();
                }
                break;
            }
            // Add button: asks the handler to add the item to the cart, again only when a handler
            // is set.
            case 2: {

                WishListPresenter handler = mHandler;
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (handler) != (null);



                if (HandlerJavaLangObjectNull) {



                    handler.addToCart();
                }
                break;
            }
            // Row tap: asks the handler to open the product detail.
            case 1: {

                WishListPresenter handler = mHandler;
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (handler) != (null);



                if (HandlerJavaLangObjectNull) {



                    handler.openProductDetail();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): wishList
        flag 2 (0x4L): null
    flag mapping end*/
}
