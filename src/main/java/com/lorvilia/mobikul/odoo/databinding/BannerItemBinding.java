/*
 * Abstract data-binding base for a banner item. It keeps the image view handed to its constructor
 * in a final field. Storing the banner data and the click-handler view model is left to subclasses
 * through the two abstract setters.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.generic.BannerImageData;
import com.lorvilia.mobikul.odoo.navigation.BannerClickHandler;

public abstract class BannerItemBinding extends  ViewDataBinding{
    public final android.support.v7.widget.AppCompatImageView imageView;
    // variables
    protected BannerImageData banner ;
    protected BannerClickHandler viewModel ;

    /**
     * localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * fields a subclass tracks.
     */
    protected BannerItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setBanner(BannerImageData banner);

    public abstract void setViewModel(BannerClickHandler viewModel);
}
