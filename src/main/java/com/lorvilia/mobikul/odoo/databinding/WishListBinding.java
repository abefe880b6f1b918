/*
 * Abstract binding for a wish-list screen that exposes the list RecyclerView as a public final
 * field and keeps a MyWishListResponse that a concrete subclass handles through setWishList.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.customer.wishlist.MyWishListResponse;

public abstract class WishListBinding extends ViewDataBinding {
    protected MyWishListResponse wishList;


    protected WishListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView wishListRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.wishListRecycler = wishListRecycler;
    }

    public abstract void setWishList(MyWishListResponse data);

    public final RecyclerView wishListRecycler;
}
