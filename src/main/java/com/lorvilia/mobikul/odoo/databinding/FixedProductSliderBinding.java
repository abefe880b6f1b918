/*
 * Abstract binding base for a product slider block. It holds the slider data and the presenter
 * that opens it, and leaves both setters to the subclass. The RecyclerView is exposed as a public
 * final field, set once in the constructor, so code outside the binding can configure it.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.SliderProductOpener;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;

public abstract class FixedProductSliderBinding extends ViewDataBinding{
    protected FixedProductSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    protected ProductSliderData productSlider;
    
    public abstract void setProductSlider(ProductSliderData data);

    protected SliderProductOpener presenter;
    
    public abstract void setPresenter(SliderProductOpener presenter);

    public final RecyclerView recyclerView;
}
