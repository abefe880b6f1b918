/*
 * Switches the home page between a progress state and content, based on the HomePageResponse given
 * to setHomePage. While the response is null the progress bar shows. Once a response is set, the
 * category list is hidden only if its featured categories list is present and empty. The response
 * is observed as field 0, so a full change notification on it triggers the same refresh as setting
 * it again.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.FeaturedCategoryData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;

import java.util.List;

public class HomePageBindingImpl extends HomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id occupy slots 3 to 6; slots 0 to 2, which hold the root, the list and
        // the progress bar, are found through their layout tags.
        sViewsWithIds.put(ViewIds.swipe_refresh_layout, 3);
        sViewsWithIds.put(ViewIds.banner_view_pager, 4);
        sViewsWithIds.put(ViewIds.banner_dots_tab_layout, 5);
        sViewsWithIds.put(ViewIds.product_slider_container, 6);
    }
    
    @NonNull
    private final FrameLayout rootLayout;
    
    @NonNull
    private final ProgressBar progressBar;

    /**
     * Bits: 0x1 response changed, 0x2 full refresh; invalidateAll in the constructor replaces the
     * initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    public HomePageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the response is the only observable.
        super(bindingComponent, root, 1, (TabLayout) bindings[5], (ViewPager) bindings[4], (RecyclerView) bindings[1], (LinearLayoutCompat) bindings[6], (SwipeRefreshLayout) bindings[3]
              );
        this.recyclerView.setTag(null);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.progressBar = ((ProgressBar) bindings[2]);
        this.progressBar.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        List<FeaturedCategoryData> featuredCategories = null;
        HomePageResponse homePagePojo = homePage;
        int ifOrElseLayoutVisibilityRecyclerView = 0;
        boolean ifOrElseProgressBarVisibleIfLayoutVisibilityProgressBar = false;

        // 0x3 covers both bits, so a full refresh and a new response take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                if (homePagePojo != null) {
                    featuredCategories = homePagePojo.getFeaturedCategories();
                }

                // A null response turns the progress bar on, and any non-null response turns it
                // off.
                ifOrElseProgressBarVisibleIfLayoutVisibilityProgressBar = (homePagePojo == null);

                boolean ifOrElseFeaturedCategoriesIsEmpty;
                // A null list counts as not empty, so a response without featured categories
                // leaves the list VISIBLE. Only an empty list gives GONE.
                if (featuredCategories != null) {
                    ifOrElseFeaturedCategoriesIsEmpty = featuredCategories.isEmpty();
                } else {
                    ifOrElseFeaturedCategoriesIsEmpty = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ifOrElseFeaturedCategoriesIsEmpty ? 0x8L : 0x4L;
                }

                ifOrElseLayoutVisibilityRecyclerView = ifOrElseFeaturedCategoriesIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }


        // When neither bit is set, both views keep their state and the defaults above are never
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setVisibility(ifOrElseLayoutVisibilityRecyclerView);
            // The trailing 0 is passed through to BindingAdapters.setVisibility unchanged.
            BindingAdapters.setVisibility(progressBar, ifOrElseProgressBarVisibleIfLayoutVisibilityProgressBar, 0);
        }
    }

    @Override
    public void setHomePage(@Nullable HomePageResponse homePagePojo) {
        // Registering the response as field 0 makes its property changes reach onChangeHomePage.
        updateRegistration(0, homePagePojo);
        this.homePage = homePagePojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a bit is waiting for the next executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask, so the next pass recomputes both
                // visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the response, field 0, is observed; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomePage((HomePageResponse) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomePage(HomePageResponse HomePagePojo, int fieldId) {
        // Only a whole-object change counts; a change to a single property of the response returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
