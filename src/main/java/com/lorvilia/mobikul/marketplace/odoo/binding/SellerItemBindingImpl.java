/*
 * Binds one seller card: avatar image, name, product count text, average rating, and two click
 * targets (the card and a products button). setSeller registers the SellerInfo for change
 * notification and setListener stores the SellerNavigator; both mark bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots the flags, reads the seller fields null-safely when
 * the seller changed or a full rebind is due, and pushes them into the views. Clicks reach
 * onItemClick, which reads the current listener and seller and opens the seller's profile or
 * product list.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class SellerItemBindingImpl extends SellerItemBinding implements ClickAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the product RecyclerView is found by id, at slot 7 of the eight-slot array; slots 0
        // to 6 hold the views this class binds directly.
        sViewsWithIds.put(R.id.seller_product_rv, 7);
    }

    /**
     * Bits are 0x1 for a changed seller, 0x2 for a changed listener and 0x4 for a full rebind. The
     * -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final CardView card;

    @NonNull
    private final CircleImageView avatar;

    @NonNull
    private final TextView name;

    @NonNull
    private final TextView productCountText;

    @NonNull
    private final RatingBar ratingBar;

    @NonNull
    private final Button productsButton;

    @Nullable
    private final View.OnClickListener productsCallback;

    @Nullable
    private final View.OnClickListener cardCallback;

    public SellerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SellerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the seller, which setSeller
        // watches through updateRegistration.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.avatar = (CircleImageView) bindings[2];
        this.avatar.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.productCountText = (TextView) bindings[4];
        this.productCountText.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.productsButton = (Button) bindings[6];
        this.productsButton.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 match the case labels in onItemClick: 1 opens the profile and 2 opens
        // the product list.
        productsCallback = new ClickAdapter(this, 2);
        cardCallback = new ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock so that a setter running afterwards marks
        // the flags again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the seller is null: no image, rating 0, count 0 and no name.
        java.lang.String sellerProfileImage = null;
        float sellerAverageRating = 0f;
        java.lang.String productCountString = null;
        SellerInfo seller = this.seller;
        int sellerProductCount = 0;
        java.lang.String sellerName = null;

        // The 0x5 mask means the seller changed (0x1) or a full rebind is due (0x4). Example:
        // setListener alone sets only 0x2, so none of these reads or view updates run. With a null
        // seller the count string is still formatted, using 0.
        if ((dirtyFlags & 0x5L) != 0) {
                // read seller == null ? 0f : seller.getAverageRating()
            sellerAverageRating = (seller) == (null) ? 0f : seller.getAverageRating();
                // read seller == null ? 0 : seller.getProductCount()
            sellerProductCount = (seller) == (null) ? 0 : seller.getProductCount();
                // read seller == null ? null : seller.getSellerProfileImage()
            sellerProfileImage = (seller) == (null) ? null : seller.getSellerProfileImage();
                // read seller == null ? null : seller.getName()
            sellerName = (seller) == (null) ? null : seller.getName();

                // read productCountText.getResources().getString(R.string.x_products, seller.getProductCount())
            productCountString = productCountText.getResources().getString(R.string.x_products, sellerProductCount);
        }
        // Listeners are attached only on a full rebind because the ClickAdapter objects never
        // change; the listener and seller they act on are read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(cardCallback);
            this.productsButton.setOnClickListener(productsCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                    // The grey person drawable is passed as the third argument. How it and the
                    // remaining null, false, null arguments are used is decided by
                    // BindingAdapters.loadImage.
                    BindingAdapters.loadImage(
                        this.avatar,
                        sellerProfileImage,
                        getDrawableFromResource(this.avatar, R.drawable.ic_vector_person_grey600_24dp),
                        null,
                        false,
                        null
                    );
            TextViewBindingAdapter.setText(this.name, sellerName);
            TextViewBindingAdapter.setText(this.productCountText, productCountString);
            RatingBarBindingAdapter.setRating(this.ratingBar, sellerAverageRating);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Only ids 1 and 2 do anything; any other value falls through with no effect.
        switch(position) {
            case 1: {
                // seller_profile_button(listener, seller) callback
                SellerNavigator listener = this.listener;
                SellerInfo seller = this.seller;
                // listener != null && seller != null ? listener.openSellerProfile(seller.getSellerId()) : null
                if (listener != null && seller != null) {
                    listener.openSellerProfile(seller.getSellerId());
                }
                break;
            }
            case 2: {
                // see_all_button(listener, seller) callback
                SellerNavigator listener = this.listener;
                SellerInfo seller = this.seller;
                // listener != null && seller != null ? listener.openSellerProducts(seller.getSellerId()) : null
                if (listener != null && seller != null) {
                    listener.openSellerProducts(seller.getSellerId());
                }
                break;
            }
        }
    }

    @Override
    public void setListener(@Nullable SellerNavigator Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 causes no view work in executeBindings, because the listener is read only in
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSeller(@Nullable SellerInfo Seller) {
        // Registers the new seller in observed slot 0, replacing the previous registration, so
        // that its change notifications reach onFieldChange.
        updateRegistration(0, Seller);
        this.seller = Seller;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSeller((SellerInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeller(SellerInfo sellerInfo, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case BR._all: {
                // A change to all properties on the seller marks 0x1, so every seller-derived view
                // is rebound on the next pass; returning true asks for that rebind.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        // A change to one named property falls here and leaves the views as they are.
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers every bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
