/*
 * Abstract binding for one wish-list row with no public view fields; it holds the wish-list entry
 * and the presenter that implementations assign through the two setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.WishListPresenter;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.WishListData;

public abstract class WishListItemBinding extends ViewDataBinding {

    protected WishListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWishList(WishListData wishList);

    protected WishListData mWishList;

    public abstract void setHandler(WishListPresenter handler);

    protected WishListPresenter mHandler;
}
