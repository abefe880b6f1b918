package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.marketplace.odoo.handler.SellerProfilePresenter;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

/**
 * Holds the views and variables for the seller profile layout. The container, fragment container,
 * image view and feedback list are taken by the constructor but kept in no field, so subclasses
 * cannot reach them through this class.
 */
public abstract class SellerProfileBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final TextView readMoreText;
    public final MaterialSearchView searchView;
    public final ImageView coverImage;
    public final RecyclerView reviewList;
    public final RecyclerView productList;
    public final WebView webView;
    public final Toolbar toolbar;
    /**
     * The profile handler, review handler, seller info and title are written only by the subclass
     * setters declared below; this class offers no getters for them.
     */
    protected SellerProfilePresenter profileHandler;
    protected SellerInfo sellerInfo;
    protected SellerReviewPresenter reviewHandler;
    protected String title;

    /**
     * The parameter order must match the order a subclass passes its views in; a shift would store
     * the wrong view in a field of the same type.
     */
    protected SellerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , FrameLayout fragmentContainer
        , ImageView imageView
        , AppCompatImageView avatarImage
        , TextView readMoreText
        , RecyclerView feedbackList
        , MaterialSearchView searchView
        , ImageView coverImage
        , RecyclerView reviewList
        , RecyclerView productList
        , WebView webView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.readMoreText = readMoreText;
        this.searchView = searchView;
        this.coverImage = coverImage;
        this.reviewList = reviewList;
        this.productList = productList;
        this.webView = webView;
        this.toolbar = toolbar;
    }
    public abstract void setProfileHandler(SellerProfilePresenter profileHandler);
    public abstract void setReviewHandler(SellerReviewPresenter reviewHandler);
    public abstract void setSellerInfo(SellerInfo sellerInfo);
    public abstract void setTitle(String title);

}
