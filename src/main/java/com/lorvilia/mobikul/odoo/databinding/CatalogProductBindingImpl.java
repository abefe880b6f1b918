/*
 * Binds a catalog product response and a title into the catalog layout, tracking what changed in a
 * bit mask so that each binding pass rewrites only the affected views. Setters and field-change
 * callbacks set bits under the instance lock and request a rebind. executeBindings takes and
 * clears the mask, reads the product once, and then applies text, visibility and the add-button
 * icon. The product is registered as local field 0, so its property notifications reach
 * onFieldChange; the title is not observed. The constructor's invalidateAll sets the full-rebind
 * bit, so the first pass fills every view.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;

import java.util.ArrayList;

public class CatalogProductBindingImpl extends CatalogProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of five views to their slots, 6 to 10, in the 11-slot array that
     * mapBindings fills; slots 0 to 5 are not found through this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.container, 7);
        sViewsWithIds.put(ViewIds.product_catalog_rv, 8);
        sViewsWithIds.put(ViewIds.footer_tv, 9);
        sViewsWithIds.put(ViewIds.search_view, 10);
    }

    private final RelativeLayout mboundView0;
    private final AppCompatTextView mboundView1;
    private final AppBarLayout mboundView2;
    private final ProgressBar mboundView4;
    // bit 0: product, bit 1: title, bit 2: product.lazyLoading, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public CatalogProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CatalogProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[7]
                , (android.support.design.widget.FloatingActionButton) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[9]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[3]
                , (com.lorvilia.mobikul.odoo.custom.MaterialSearchView) bindings[10]
                , (android.support.v7.widget.Toolbar) bindings[6]
        );
        // Each bound view has its tag reset to null after mapping, and setRootTag then ties the
        // root view back to this binding.
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.AppBarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and is part of every mask tested in executeBindings, so
            // the next pass rewrites all bound views. It replaces any earlier bits, including the
            // all-ones start value, rather than adding to them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value seen before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Setting the title marks bit 0x2 only, which is in just the 0xa mask, so the next
            // pass rewrites only the title text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setProduct(CatalogProductResponse product) {
        // Moves the property-change listener for local field 0 from the old product to the new
        // one, so later notifications from the old product no longer mark this binding dirty.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the product, is registered, which matches the count of 1 passed to
        // the base constructor; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((CatalogProductResponse) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(CatalogProductResponse Product, int fieldId) {
        // _all marks the product bit, which re-reads the total count, the list and the loading
        // state. A lazyLoading change sets only 0x4, which refreshes just the progress bar. Any
        // other field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.lazyLoading) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and gets its own pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        CatalogProductResponse product = mProduct;
        java.lang.String title = this.mTitle;
        boolean productLazyLoading = false;
        int productTotalCount = 0;
        java.lang.String productFooterTextFormatProductTotalCount = null;
        int productLazyLoadingViewVISIBLEViewGONE = 0;
        int productProductsSizeInt0Int = 0;
        boolean productProductsSizeInt0BooleanTrue1BooleanTrue1 = false;
        int productProductsViewVISIBLEViewGONE = 0;
        ArrayList<ProductData> productProducts = null;

        // 0xd covers the product, lazyLoading and full-rebind bits. With a null product,
        // productLazyLoading stays false and the progress bar ends up GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            if (product != null) {
                // read product.lazyLoading
                productLazyLoading = product.isLazyLoading();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (productLazyLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read (product.lazyLoading) ? (View.VISIBLE) : (View.GONE)
            productLazyLoadingViewVISIBLEViewGONE = ((productLazyLoading) ? (View.VISIBLE) : (View.GONE));

            // 0x9 covers only the product and full-rebind bits, so a lazyLoading-only change skips
            // the footer and list work.
            if ((dirtyFlags & 0x9L) != 0) {

                if (product != null) {
                    // read product.totalCount
                    productTotalCount = product.getTotalCount();
                    // read product.products
                    productProducts = product.getProducts();
                }


                // With a null product the count stays 0, and 0 is still formatted into
                // x_results_found.
                productFooterTextFormatProductTotalCount = footerText.getResources().getString(StringResources.x_results_found, productTotalCount);

                // read product.products.size()
                productProductsSizeInt0Int = ((productProducts != null) ? productProducts.size() : 0);
                // read product.products.size() > 0
                productProductsSizeInt0BooleanTrue1BooleanTrue1 = (productProductsSizeInt0Int) > (0);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productProductsSizeInt0BooleanTrue1BooleanTrue1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                productProductsViewVISIBLEViewGONE = ((productProductsSizeInt0BooleanTrue1BooleanTrue1) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            if (ConfigHelper.isTablet(getRoot().getContext())) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // 0xa covers the title and full-rebind bits; the title goes to BindingAdapters.setText as
        // is, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The app bar and the footer share one visibility. For example, a list of 3 products
            // gives 3 > 0, so both become VISIBLE; a null or empty list gives 0 and hides both
            // with GONE.
            this.mboundView2.setVisibility(productProductsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.footerText, productFooterTextFormatProductTotalCount);
            this.footerText.setVisibility(productProductsViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind: tablets get the list icon and other devices the grid icon,
        // and ConfigHelper.isTablet is called again here.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setImageDrawable(this.addButton, ConfigHelper.isTablet(getRoot().getContext()) ? getDrawableFromResource(this.addButton, DrawableRes.ic_vector_list) : getDrawableFromResource(this.addButton, DrawableRes.ic_vector_grid));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar follows product.lazyLoading: VISIBLE while it is true, GONE
            // otherwise.
            this.mboundView4.setVisibility(productLazyLoadingViewVISIBLEViewGONE);
        }
    }
}
