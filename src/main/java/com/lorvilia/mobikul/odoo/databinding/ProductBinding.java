/*
 * Base class for a data binding over a product screen with a toolbar and title texts, a tab layout
 * with a view pager, a search view, a round profile image, an action button and a menu button. It
 * holds those views as public final fields. It also holds four bound variables: the product, two
 * presenters and a title. A subclass implements their setters and stores values in the protected
 * fields.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.custom.WrapContentViewPager;
import com.lorvilia.mobikul.odoo.productaction.ProductActionPresenter;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProductBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the subclass arguments; callers reach the views only
     * through these fields.
     */
    public final LinearLayoutCompat tabContainer;
    public final LinearLayoutCompat toolbarContainer;
    public final CircleImageView ivProfile;
    public final AppCompatTextView titleText;
    public final TabLayout tabLayout;
    public final WrapContentViewPager viewPag;
    public final AppCompatButton actionButton;
    public final AppCompatTextView subtitleText;
    public final MaterialSearchView searchView;
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitleText;
    public final ImageButton menuButton;

    /**
     * Protected so the subclass setters can store values here and its binding code can read them
     * when it updates views.
     */
    protected ProductData product;
    protected ProductActionPresenter presenter;
    protected ReviewActionPresenter productPresenter;
    protected String title;

    public abstract void setProduct(ProductData product);

    public abstract void setPresenter(ProductActionPresenter presenter);

    public abstract void setProductPresenter(ReviewActionPresenter productPresenter);

    /**
     * Returns whatever setPresenter last stored, or null before the first call.
     */
    public ProductActionPresenter getPresenter() {
        return presenter;
    }

    public abstract void setTitle(String title);

    /**
     * bindingComponent, view and localFieldCount go to ViewDataBinding. The view arguments must
     * come in their parameter positions. Three share LinearLayoutCompat and three share
     * AppCompatTextView, so a swap among them compiles and puts a view in the wrong field.
     */
    protected ProductBinding(Object bindingComponent, View view, int localFieldCount,
                             LinearLayoutCompat appbarLayout, LinearLayoutCompat tabContainer,
                             LinearLayoutCompat toolbarContainer, FrameLayout frameLayout,
                             CircleImageView ivProfile,
                             AppCompatTextView titleText, TabLayout tabLayout,
                             WrapContentViewPager viewPag,
                             AppCompatButton actionButton,
                             AppCompatTextView subtitleText,
                             MaterialSearchView searchView, Toolbar toolbar,
                             AppCompatTextView toolbarTitleText,
                             ImageButton menuButton) {
        super(bindingComponent, view, localFieldCount);
        this.tabContainer = tabContainer;
        this.toolbarContainer = toolbarContainer;
        this.ivProfile = ivProfile;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPag = viewPag;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarTitleText = toolbarTitleText;
        this.menuButton = menuButton;
    }
}
