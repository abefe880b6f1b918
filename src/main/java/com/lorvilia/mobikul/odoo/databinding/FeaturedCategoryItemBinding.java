/*
 * Abstract binding for a featured-category item layout that exposes its image view and holds the
 * category data and the navigator that subclass setters fill in.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.FeaturedCategoryNavigator;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;

public abstract class FeaturedCategoryItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    /**
     * These are assigned only through the abstract setters below; this class itself never reads
     * them.
     */
    protected FeaturedCategoryData featuredCategory;
    protected FeaturedCategoryNavigator handler;

    protected FeaturedCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setFeaturedCategory(FeaturedCategoryData featuredCategory);
    public abstract void setHandler(FeaturedCategoryNavigator handler);

}
