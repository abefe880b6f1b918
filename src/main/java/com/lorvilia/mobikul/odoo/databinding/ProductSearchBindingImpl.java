/*
 * Binds a product-search screen to a CatalogProductResponse and a SearchViewActions presenter.
 * setProduct registers the response as observed field 0 and marks bit 0x1, setPresenter marks 0x2,
 * and invalidateAll marks 0x4 for wiring four click listeners. executeBindings takes and clears
 * these bits under the lock. Under the 0x5 mask it shows or hides the title and the result list
 * according to whether the response and its product list are present and non-empty. Each tap
 * arrives in onClick with the id its listener was built with and is passed to the presenter if one
 * is set.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.search.SearchViewActions;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.ArrayList;

public class ProductSearchBindingImpl extends ProductSearchBinding implements com.lorvilia.mobikul.odoo.ui.listener.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six views used only by id are mapped to slots 7–12 and passed to the base class.
        sViewsWithIds.put(ViewIds.appbar, 7);
        sViewsWithIds.put(ViewIds.search_bar, 8);
        sViewsWithIds.put(ViewIds.et_search, 9);
        sViewsWithIds.put(ViewIds.search_layout, 10);
        sViewsWithIds.put(ViewIds.seach_history_rv, 11);
        sViewsWithIds.put(ViewIds.main_progress_bar, 12);
    }
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.support.v7.widget.AppCompatTextView titleTextView;
    private final View.OnClickListener overlayClickListener;
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener clearClickListener;
    private long mDirtyFlags = -1L;

    public ProductSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the tagged views in slots 0–6 and the six id-mapped views in slots 7–12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 1; only the product response is observed.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[2]
            , (AppBarLayout) bindings[7]
            , (AppCompatEditText) bindings[9]
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[11]
            , (LinearLayoutCompat) bindings[8]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[6]
            , (View) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.backButton.setTag(null);
        this.micButton.setTag(null);
        this.filterButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleTextView = (AppCompatTextView) bindings[5];
        this.titleTextView.setTag(null);
        this.resultRecycler.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The ids passed to ClickListener select the case in onClick: 1 close, 2
        // dismiss, 3 clear, 4 overlay (also close).
        this.overlayClickListener = new ClickListener(this, 4);
        this.dismissClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 1);
        this.clearClickListener = new ClickListener(this, 3);
        // Called last so that all four listeners exist before the setup pass wires them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductChanged((com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the response dirty; a notification for a
     * single property is ignored.
     */
    private boolean onProductChanged(com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse Product, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.lorvilia.mobikul.odoo.model.generic.ProductData> productProducts = null;
        CatalogProductResponse Product = this.product;
        boolean productNotNull = false;
        boolean productProductsNotEmpty = false;

        // The mask 0x5 covers the product bit and the setup bit, so the first pass evaluates the
        // response even if setProduct was never called. Example: a null products list yields true
        // without calling isEmpty, an empty list yields false, and two products yield true.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Product != null) {
                    // read Product.products
                    productProducts = Product.getProducts();
                }

                productNotNull = (Product) != (null);

            if((dirtyFlags & 0x5L) != 0) {
                if(productNotNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // true unless the product list is present and empty
                productProductsNotEmpty = !(productProducts != null ? productProducts.isEmpty() : false);
        }

        boolean titleVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {

                    // Traced cases: a null response gives a false title but a true list flag,
                    // because the products stay null. A response with an empty list gives false
                    // for both. A response with a null or non-empty list gives true for both.
                    titleVisible = productNotNull ? productProductsNotEmpty : false;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on the 0x4 pass; the mic button is bound to clear (id 3) and the filter
            // button to dismiss (id 2).
            this.backButton.setOnClickListener(this.closeClickListener);
            this.micButton.setOnClickListener(this.clearClickListener);
            this.filterButton.setOnClickListener(this.dismissClickListener);
            this.divider.setOnClickListener(this.overlayClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both visibilities are recomputed together whenever the response or the setup bit is
            // dirty.
            BindingAdapters.setVisibility(this.titleTextView, titleVisible, 0);
            BindingAdapters.setVisibility(this.resultRecycler, productProductsNotEmpty, 0);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        SearchViewActions presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;


        // Each case checks the presenter itself, so with none set every tap does nothing. Ids 1
        // and 4 both call closeSearch.
        switch (sourceId) {
            case 1:
            {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.closeSearch();
                }
                break;
            }
            case 2:
            {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.dismissSearch();
                }
                break;
            }
            case 3:
            {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.clearQuery();
                }
                break;
            }
            case 4:
            {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.closeSearch();
                }
                break;
            }
        }
    }
    @Override
    public void setProduct(com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse Product) {
        // updateRegistration moves observed field 0 to the new response, so notifications from a
        // replaced response no longer reach onFieldChange.
        updateRegistration(0, Product);

        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SearchViewActions presenter) {
        // This field is read at tap time by onClick, so a later presenter takes effect at once.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment that leaves only 0x4; that bit lies inside 0x5, so both
            // visibility bindings are recomputed on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
