/*
 * Binds a seller dashboard model, a navigation handler and a title to the dashboard layout's
 * views. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views that depend
 * on them. Six count labels show counts formatted from the dashboard. When tapped, each label goes
 * through its ClickAdapter into onItemClick, which calls the matching SellerListNavigator method.
 * The handler is read at click time, so changing it needs no view update.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.stripe.android.R;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerListNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerDashboard;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

public class SellerDashboardBindingImpl extends SellerDashboardBinding implements ClickAdapter.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 10 to 13 of the bindings array that the private constructor reads;
     * the bindings never write data to these views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.product_image, 11);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.order_image, 12);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.search_view, 13);
    }

    private final FrameLayout rootLayout;
    private final NestedScrollView scrollView;
    private final TextView rejectedProductsText;
    private final ProgressBar progressBar;
    /**
     * Each listener is built once in the constructor and is attached only on a full rebind, since
     * these objects never change afterwards.
     */
    private final View.OnClickListener approvedOrdersClickListener;
    private final View.OnClickListener rejectedProductsClickListener;
    private final View.OnClickListener pendingProductsClickListener;
    private final View.OnClickListener shippedOrdersClickListener;
    private final View.OnClickListener newOrdersClickListener;
    private final View.OnClickListener approvedProductsClickListener;
    /**
     * Dirty bits: 0x1 dashboard, 0x2 handler, 0x4 title, 0x8 full rebind; 0x10 to 0x80 are derived
     * bits set while binding. Starting at -1 marks everything dirty before invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public SellerDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a 14-slot array, indices 0 to 13, with the root's views; the private constructor
        // then picks each view out by its fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SellerDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[6]
            , (ImageButton) bindings[12]
            , (TextView) bindings[3]
            , (ImageButton) bindings[11]
            , (MaterialSearchView) bindings[13]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            );
        this.approvedOrdersText.setTag(null);
        this.approvedProductsText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.rejectedProductsText = (TextView) bindings[5];
        this.rejectedProductsText.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.newOrdersText.setTag(null);
        this.pendingProductsText.setTag(null);
        this.shippedOrdersText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        approvedOrdersClickListener = new ClickAdapter(this, 5);
        rejectedProductsClickListener = new ClickAdapter(this, 3);
        pendingProductsClickListener = new ClickAdapter(this, 1);
        shippedOrdersClickListener = new ClickAdapter(this, 6);
        newOrdersClickListener = new ClickAdapter(this, 4);
        approvedProductsClickListener = new ClickAdapter(this, 2);
        // Sets the full-rebind bit, so the first pass sets text, title and listeners before any
        // setter runs; with a null dashboard, that pass shows the progress bar and every count as
        // 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SellerDashboard dashboard = mDashboard;
        String title = mTitle;
        int dashboardPendingProductCount = 0;
        int dashboardNewSolCount = 0;
        boolean dashboardIsEmpty = false;
        int dashboardShippedSolCount = 0;
        int dashboardRejectedProductCount = 0;
        int dashboardApprovedProductCount = 0;
        int dashboardApprovedSolCount = 0;
        String approvedOrdersString = null;
        String rejectedProductsString = null;
        String shippedOrdersString = null;
        String approvedProductsString = null;
        String pendingProductsString = null;
        String newOrderString = null;
        int scrollViewVisibility = 0;
        int progressBarVisibility = 0;

        // Bit 0x1 means the dashboard changed and 0x8 means a full rebind. With a null dashboard,
        // the counts keep their default 0, so each label still gets a formatted string.
        if ((dirtyFlags & 0x9L) != 0) {

                if (dashboard != null) {
                    // read dashboard.approved_solCount
                    dashboardApprovedSolCount = dashboard.getApproved_solCount();
                    // read dashboard.rejectedProductCount
                    dashboardRejectedProductCount = dashboard.getRejectedProductCount();
                    // read dashboard.shipped_solCount
                    dashboardShippedSolCount = dashboard.getShipped_solCount();
                    // read dashboard.approvedProductCount
                    dashboardApprovedProductCount = dashboard.getApprovedProductCount();
                    // read dashboard.pendingProductCount
                    dashboardPendingProductCount = dashboard.getPendingProductCount();
                    // read dashboard.new_solCount
                    dashboardNewSolCount = dashboard.getNew_solCount();
                }

                // read dashboard == null
                dashboardIsEmpty = (dashboard) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(dashboardIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Each string is fetched through its own TextView's resources and formatted with
                // one Integer count; for example, an approved_solCount of 3 gives
                // x_approved_orders formatted with 3.
                approvedOrdersString = approvedOrdersText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_approved_orders, Integer.valueOf(dashboardApprovedSolCount));
                rejectedProductsString = rejectedProductsText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_rejected_products, Integer.valueOf(dashboardRejectedProductCount));
                shippedOrdersString = shippedOrdersText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_shipped_orders, Integer.valueOf(dashboardShippedSolCount));
                approvedProductsString = approvedProductsText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_approved_products, Integer.valueOf(dashboardApprovedProductCount));
                pendingProductsString = pendingProductsText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_pending_products, Integer.valueOf(dashboardPendingProductCount));
                newOrderString = newOrdersText.getResources().getString(com.shoppingtimes.marketplace.R.string.x_new_order, Integer.valueOf(dashboardNewSolCount));

                // the progress bar shows while no dashboard is loaded, the content once it is
                progressBarVisibility = dashboardIsEmpty ? View.VISIBLE : View.GONE;
                // scrollViewVisibility starts at 0, which is View.VISIBLE, so the content shows
                // unless the dashboard is null.
                if (dashboardIsEmpty) {
                        scrollViewVisibility = View.GONE;
                }
        }
        // The title is applied again after setTitle (0x4) or on a full rebind (0x8); a null title
        // goes to the toolbar as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setTitle(title);
        }
        // Listeners are attached only on a full rebind. setHandler sets only 0x2, which no block
        // here tests, because the listeners look up mHandler when they are clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.approvedOrdersText.setOnClickListener(approvedOrdersClickListener);
            this.approvedProductsText.setOnClickListener(approvedProductsClickListener);
            this.rejectedProductsText.setOnClickListener(rejectedProductsClickListener);
            this.newOrdersText.setOnClickListener(newOrdersClickListener);
            this.pendingProductsText.setOnClickListener(pendingProductsClickListener);
            this.shippedOrdersText.setOnClickListener(shippedOrdersClickListener);
        }
        // Uses the same 0x9 test as the block that computes these values, so on other passes the
        // locals, still null or 0, are never written to the views.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.approvedOrdersText, approvedOrdersString);
            TextViewBindingAdapter.setText(this.approvedProductsText, approvedProductsString);
            this.scrollView.setVisibility(scrollViewVisibility);
            TextViewBindingAdapter.setText(this.rejectedProductsText, rejectedProductsString);
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.newOrdersText, newOrderString);
            TextViewBindingAdapter.setText(this.pendingProductsText, pendingProductsString);
            TextViewBindingAdapter.setText(this.shippedOrdersText, shippedOrdersString);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Copying the handler into a local gives one consistent null check for this click, even if
        // setHandler runs on another thread at the same time.
        SellerListNavigator handler = mHandler;


        switch(sourceId) {
            case 5: {
                if (handler != null) {

                    handler.openApprovedOrders();
                }
                break;
            }
            case 3: {
                if (handler != null) {

                    handler.openRejectedProducts();
                }
                break;
            }
            case 1: {
                if (handler != null) {

                    handler.openPendingProducts();
                }
                break;
            }
            case 6: {
                if (handler != null) {

                    handler.openShippedOrders();
                }
                break;
            }
            case 4: {
                if (handler != null) {

                    handler.openNewOrders();
                }
                break;
            }
            case 2: {
                if (handler != null) {

                    handler.openApprovedProducts();
                }
                break;
            }
        }
    }
    @Override
    public void setHandler(SellerListNavigator Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDashboard(SellerDashboard Dashboard) {
        this.mDashboard = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
