/*
 * Binds a product slider header. It shows the slider title and turns a tap on the open view into a
 * presenter call with the slider's url and title. Setters set bits in dirtyFlags and request a
 * rebind. executeBindings clears the bits and then updates the title or attaches the listener as
 * the bits require. Bit 0x1 is the presenter, 0x2 the slider data and 0x4 the one-time setup.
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

public class FixedProductSliderBindingImpl extends FixedProductSliderBinding implements ClickListener.ClickHandler{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The product list is found by view id into slot 3, which the constructor passes to the base
     * class as recyclerView. Slots 0 to 2 come from layout tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.products_rv, 3);

    }
    // views
    private final LinearLayoutCompat container;
    private final AppCompatTextView titleView;
    private final AppCompatTextView openView;
    // listeners
    private final android.view.View.OnClickListener openListener;

    public FixedProductSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private FixedProductSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.openView = (AppCompatTextView) bindings[2];
        this.openView.setTag(null);
        setRootTag(root);
        // listeners
        this.openListener = new com.lorvilia.mobikul.odoo.ui.listener.ClickListener(this, 1);
        // This replaces the initial -1 with the setup bit. That bit also passes the 0x6 mask, so
        // the first pass sets both the title and the listener.
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productSliderTitle = null;
        com.lorvilia.mobikul.odoo.model.generic.ProductSliderData productSlider = null;

        productSlider = this.productSlider;
// localize variables for thread safety
            // productSlider != null
            boolean productSliderJavaLangObjectNull = (productSlider) != (null);


            // The mask 0x6 is the slider bit or the setup bit; a null slider leaves the title
            // null.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (productSliderJavaLangObjectNull) {
// read productSlider.getTitle()
                        productSliderTitle = (productSlider).getTitle();
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, productSliderTitle);
        }
        // The listener is attached only on setup. It reads the presenter and slider when tapped,
        // so later setters never need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.openView.setOnClickListener(openListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                SliderProductOpener presenter = this.presenter;
                // productSlider
                com.lorvilia.mobikul.odoo.model.generic.ProductSliderData productSlider = this.productSlider;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                // productSlider != null
                boolean productSliderJavaLangObjectNull = (productSlider) != (null);



                // Both the presenter and the slider must be present, or the tap is ignored. The
                // url and title are read at tap time, so they come from the slider set most
                // recently.
                if ((presenterJavaLangObjectNull) && (productSliderJavaLangObjectNull)) {


                    presenter.openProductSlider(productSlider.getUrl(), productSlider.getTitle());
                }
                break;
            }
        }
    }
    @Override
    public void setProductSlider(ProductSliderData productSlider) {
        this.productSlider = productSlider;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x1 matches no mask in executeBindings, so setting a presenter updates no view.
     */
    @Override
    public void setPresenter(SliderProductOpener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * No observable fields are registered, since the local field count is 0, so there is nothing
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
