/*
 * Binds a product slider layout: setting the slider data shows its title, and a click on the
 * header passes the slider's URL and title to the handler. Setters record a dirty bit and request
 * a rebind. executeBindings then takes and clears those bits under the object lock and updates
 * only the views the bits cover. The handler and data are read at click time, so the listener is
 * attached once and needs no rebind when either changes.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.navigation.SliderProductOpener;
import com.lorvilia.mobikul.odoo.model.generic.ProductSliderData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class DefaultProductSliderBindingImpl extends DefaultProductSliderBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the products RecyclerView's id to slot 3 of the array mapBindings fills; the
     * constructor casts that slot and hands it to the base class.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.products_rv, 3);
    }

    private final LinearLayoutCompat rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView headerText;
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Bit 0x1 marks the handler, 0x2 the slider data and 0x4 a full invalidation; -1 holds every
     * bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public DefaultProductSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DefaultProductSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.headerText = (AppCompatTextView) bindings[2];
        this.headerText.setTag(null);
        setRootTag(root);
        this.mCallback21 = new ClickListener(this, 1);
        // Queues the first pass, which sets the title and attaches the header click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        {
            SliderProductOpener v = this.handler;
            ProductSliderData productSlider = this.productSlider;

            boolean baseRootHandlerNull = v != null;
            boolean baseProductSliderNull = productSlider != null;
            // True only when both the handler and the slider data are non-null; otherwise the
            // click does nothing.
            boolean base = baseRootHandlerNull && baseProductSliderNull;

            if (base) {
                v.openProductSlider(productSlider.getUrl(), productSlider.getTitle());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String productSliderTitle = null;
        ProductSliderData d = productSlider;
        // Mask 6 is 0x2|0x4, so a new slider or an invalidation refreshes the title; with no
        // slider bound the title is set to null.
        if ((dirtyFlags & 6) != 0) {
            if (d != null) {
                productSliderTitle = d.getTitle();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, productSliderTitle);
        }
        // Attached only on a full invalidation, because the listener reads the current handler and
        // data when clicked.
        if ((dirtyFlags & 4) != 0) {
            this.headerText.setOnClickListener(this.mCallback21);
        }
    }

    @Override
    public void setProductSlider(ProductSliderData data) {
        this.productSlider = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(SliderProductOpener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier pending bits; 0x4 alone falls in both
            // masks, so the pass still updates every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
