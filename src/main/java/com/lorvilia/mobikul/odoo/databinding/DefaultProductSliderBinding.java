/*
 * Declares the binding for a product slider view. It holds the slider data, the handler that opens
 * a slider and the products RecyclerView. A subclass supplies the two setters, which record the
 * change and request a rebind.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.SliderProductOpener;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;

public abstract class DefaultProductSliderBinding extends ViewDataBinding {
    protected SliderProductOpener handler;
    protected ProductSliderData productSlider;
    public final RecyclerView productsRecycler;

    protected DefaultProductSliderBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView productsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.productsRecycler = productsRecycler;
    }

    public abstract void setProductSlider(ProductSliderData data);

    public abstract void setHandler(SliderProductOpener handler);
}
