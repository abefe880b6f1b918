/*
 * Binds the home activity's drawer layout: it shows or hides the tablet-only items and the items
 * that depend on extras, and forwards clicks on four text items to a MenuActionHandler. The extras
 * and handler setters set dirty bits and request a rebind, and executeBindings applies visibility
 * and listeners according to those bits. No observable fields are registered, so only those
 * setters and invalidateAll start a pass. The handler and extras are read again when a click
 * arrives, so a click sees the values set most recently.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.roughike.bottombar.BottomBar;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;
import com.lorvilia.mobikul.odoo.navigation.MenuActionHandler;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.HashMap;

/**
 * Implements ClickHandler so the four ClickListeners report back to onClick with ids 1 to 4.
 */
public class HomeActivityBindingImpl extends HomeActivityBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 15 are found by view id; the drawer root and the six drawer items in slots 0 to 6
     * are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.main_content, 7);
        sViewsWithIds.put(ViewIds.appbar, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.container, 10);
        sViewsWithIds.put(ViewIds.search_view, 11);
        sViewsWithIds.put(ViewIds.bottom_navigation, 12);
        sViewsWithIds.put(ViewIds.nav_view_start, 13);
        sViewsWithIds.put(ViewIds.nav_start_scroll_view, 14);
        sViewsWithIds.put(ViewIds.category_rv, 15);
    }

    // views
    private final View topDivider;
    private final TextView marketplaceText;
    private final View bottomDivider;
    private final TextView languageText;
    private final AppCompatTextView shareAppText;
    private final AppCompatTextView rateAppText;

    private final View.OnClickListener shareAppClickListener;
    private final View.OnClickListener marketplaceClickListener;
    private final View.OnClickListener rateAppClickListener;
    private final View.OnClickListener languageClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 16 views into slots 0 to 15 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observable objects.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (BottomBar) bindings[12]
                , (RecyclerView) bindings[15]
                , (FrameLayout) bindings[10]
                , (DrawerLayout) bindings[0]
                , (CoordinatorLayout) bindings[7]
                , (NestedScrollView) bindings[14]
                , (NavigationView) bindings[13]
                , (MaterialSearchView) bindings[11]
                , (Toolbar) bindings[9]
        );
        this.drawerLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.marketplaceText = (TextView) bindings[2];
        this.marketplaceText.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        this.languageText = (TextView) bindings[4];
        this.languageText.setTag(null);
        this.shareAppText = (AppCompatTextView) bindings[5];
        this.shareAppText.setTag(null);
        this.rateAppText = (AppCompatTextView) bindings[6];
        this.rateAppText.setTag(null);
        setRootTag(root);

        // Source ids are 1 for marketplace, 2 for language, 3 for share and 4 for rate; onClick
        // switches on these numbers.
        this.shareAppClickListener = new ClickListener(this, 3);

        this.marketplaceClickListener = new ClickListener(this, 1);
        this.rateAppClickListener = new ClickListener(this, 4);

        this.languageClickListener = new ClickListener(this, 2);
        // Sets the full bit 0x4 so the first pass attaches every listener and sets every
        // visibility.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered for this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask under the lock the setters use, so bits set during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        HashMap extras = mExtras;
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= ConfigHelper.isTablet(getRoot().getContext())
                    ? 64L
                    : 32L;
        }
        // Mask 0x5 means the extras changed (0x1) or a full rebind is due (0x4). A handler-only
        // change (0x2) leaves both visibility steps untouched.
        long extrasDirtyFlags = dirtyFlags & 0x5L;
        int extrasVisibility;
        if (extrasDirtyFlags != 0) {
            boolean extrasBoolean1 = extras != null;
            dirtyFlags |= extrasBoolean1 ? 16L : 8L;
            // the bottom section is only shown when extras are available
            extrasVisibility = extrasBoolean1
                    ? View.VISIBLE
                    : View.GONE;
        } else {
            // Default only: the visibility step below runs under the same 0x5 mask, so this
            // VISIBLE value is never applied.
            extrasVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The tablet check runs only on the full rebind, so the divider and marketplace item
            // keep the visibility chosen then. On a non-tablet both are GONE.
            this.topDivider.setVisibility(ConfigHelper.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.marketplaceText.setOnClickListener(this.marketplaceClickListener);
            this.marketplaceText.setVisibility(ConfigHelper.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.languageText.setOnClickListener(this.languageClickListener);
            this.shareAppText.setOnClickListener(this.shareAppClickListener);
            this.rateAppText.setOnClickListener(this.rateAppClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, setExtras(null) sets 0x1, and the next pass hides both the bottom
            // divider and the language item.
            this.bottomDivider.setVisibility(extrasVisibility);
            this.languageText.setVisibility(extrasVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // While no handler is set, a click does nothing.
        switch (sourceId) {
            case 1: {
                MenuActionHandler handlerJavaLangObjectNull1 = mainHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    handlerJavaLangObjectNull1.openSecondaryActivity();
                }
                break;
            }
            case 2: {
                MenuActionHandler handlerJavaLangObjectNull1 = mainHandler;
                // extras
                HashMap extras = mExtras;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    // Passes the current extras to the language dialog; the extras may be null.
                    handlerJavaLangObjectNull1.showLanguageDialog(extras);
                }
                break;
            }
            case 3: {
                MenuActionHandler handlerJavaLangObjectNull1 = mainHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    handlerJavaLangObjectNull1.shareApp();
                }
                break;
            }
            case 4: {
                MenuActionHandler handlerJavaLangObjectNull1 = mainHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handlerJavaLangObjectNull1) != (null);
                if (handlerJavaLangObjectNull) {
                    handlerJavaLangObjectNull1.showRateAppDialog();
                }
                break;
            }
        }
    }

    @Override
    public void setExtras(HashMap Extras) {
        this.mExtras = Extras;
        synchronized (this) {
            // Bit 0x1 reruns the extras visibility step on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extras);
        super.requestRebind();
    }


    @Override
    public void setCategoryHandler(MenuActionHandler handler) {
        this.mainHandler = handler;
        synchronized (this) {
            // Bit 0x2 triggers a rebind pass, but no view step tests it, since onClick reads
            // mainHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects every step in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
