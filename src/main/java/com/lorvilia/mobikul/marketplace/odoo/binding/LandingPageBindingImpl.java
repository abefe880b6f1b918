/*
 * Renders the marketplace landing page from a MarketplaceLandingPageData. While no data is set, a
 * progress bar shows; once data is set, a scroll view appears with the banner, the heading and
 * either the seller list or an empty text. Setters mark bits in mDirtyFlags and request a rebind,
 * and executeBindings takes the bits and refreshes only the matching views. The action button's
 * visibility follows buttonVisible, and its click goes to the handler's openBecomeSeller.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.MarketplaceLandingPageData;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerInfo;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;

import java.util.List;

public class LandingPageBindingImpl extends LandingPageBinding implements ClickAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id in this layout; all come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView headingText;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final ProgressBar progressBar;
    // data
    private long mDirtyFlags = -1;
    // listener
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LandingPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, one per bound view; the constructor casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the data object is observed, as field 0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (RecyclerView) bindings[7], (Toolbar) bindings[1]);

        this.bannerImage.setTag(null);
        this.sellersList.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.headingText = (TextView) bindings[4];
        this.headingText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.emptyText = (TextView) bindings[6];
        this.emptyText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // There is a single click adapter, so onItemClick does not need to look at the id.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 data, 0x2 handler, 0x4 buttonVisible, 0x8 title, 0x10 full refresh. The higher
        // bits are only set inside this pass from branch results.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleString = this.mTitle;
        Boolean buttonVisibleBoolean = this.mButtonVisible;

        boolean buttonVisibleBooleanUnboxed = false;
        String dataHeadingString = null;
        boolean dataIsNull = false;
        boolean hasSellers = false;
        String dataBannerString = null;
        int scrollViewVisibility = 0;
        int progressBarVisibility = 0;
        int actionButtonVisibility = 0;
        int emptyTextVisibility = 0;
        int sellersListVisibility = 0;

        MarketplaceLandingPageData data = this.mData;
        int sellerCount = 0;
        List<SellerInfo> dataSellersDetail = null;

        // 0x11 runs this block on a data change and on the first pass, so the progress bar is
        // shown at once even while data is null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (data != null) {
                // read data.sellersDetail
                dataSellersDetail = data.getSellersDetail();
                // read data.heading
                dataHeadingString = data.getHeading();
                // read data.banner
                dataBannerString = data.getBanner();
            }

            dataIsNull = data == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (!dataIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataIsNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // A null sellers list counts as 0 sellers.
            if (dataSellersDetail != null) {
                // read data.sellersDetail.size()
                sellerCount = dataSellersDetail.size();
            }


            // Example: data with 3 sellers makes the scroll view and seller list VISIBLE and the
            // progress bar and empty text GONE. With data null, the scroll view is GONE and the
            // progress bar VISIBLE; because the count stays 0, the empty text is VISIBLE and the
            // seller list GONE.
            scrollViewVisibility = dataIsNull ? View.GONE : View.VISIBLE;
            progressBarVisibility = !dataIsNull ? View.GONE : View.VISIBLE;

            hasSellers = sellerCount > 0;
            emptyTextVisibility = sellerCount == 0 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x11L) != 0) {
                if (hasSellers) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (sellerCount == 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            sellersListVisibility = hasSellers ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so the button stays hidden until
            // buttonVisible is set to true.
            buttonVisibleBooleanUnboxed = ViewDataBinding.safeUnbox(buttonVisibleBoolean);
            if ((dirtyFlags & 0x14L) != 0) {
                if (buttonVisibleBooleanUnboxed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            actionButtonVisibility = buttonVisibleBooleanUnboxed ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0x11L) != 0) {
            // The banner is reloaded on each data change or full refresh, not when only the title,
            // handler or button flag changes.
            BindingAdapters.loadImage(this.bannerImage, dataBannerString, null, com.bumptech.glide.load.engine.DiskCacheStrategy.NONE, true, null);

            this.sellersList.setVisibility(sellersListVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            TextViewBindingAdapter.setText(this.headingText, dataHeadingString);
            this.emptyText.setVisibility(emptyTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full refresh. Handler changes need no
            // rebind, since onItemClick reads the handler at click time.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(titleString);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the current handler; clicks that come before setHandler do nothing.
        final SellerNavigator handler = this.mHandler;

        if (handler != null) {
            handler.openBecomeSeller();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every view-writing branch, since each mask (0x11, 0x10, 0x14,
            // 0x18) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeData((MarketplaceLandingPageData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeData(MarketplaceLandingPageData Data, int fieldId) {
        // Only whole-object changes (BR._all) are handled; changes to single properties are
        // refused and do not redraw.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SellerNavigator Handler) {
        this.mHandler = Handler;
        // Sets 0x2, which no branch in executeBindings tests.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable MarketplaceLandingPageData Data) {
        // Registers the new data as observed field 0 and stops watching any previous object, so
        // its whole-object change events reach onChangeData.
        updateRegistration(0, Data);

        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setButtonVisible(@Nullable Boolean ButtonVisible) {
        this.mButtonVisible = ButtonVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 67 is a generated property id and must match the binding's id table.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

}
