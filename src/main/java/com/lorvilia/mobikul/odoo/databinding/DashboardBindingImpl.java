/*
 * Binds a customer dashboard layout from a DashboardData: addresses, recent orders, and either the
 * scroll content or a progress bar, depending on whether data is set. It also routes seven button
 * clicks to an AddressActionPresenter. Each setter ORs a bit into dirtyFlags (1 dashboard, 2
 * header, 4 handler, 8 footer) and calls requestRebind. executeBindings then takes and zeroes the
 * flags under the lock and updates only the views whose mask matches. Bit 16 comes from
 * invalidateAll and is in every mask, so it forces a full pass, including the listener wiring.
 * Changes inside the observed DashboardData arrive through registration slot 0 and onFieldChange.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.customer.AddressActionPresenter;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.customer.dashboard.DashboardData;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.List;

public class DashboardBindingImpl extends DashboardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler view is located by id; it lands in slot 16 of the bindings array, the one
     * passed to the superclass constructor.
     */
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new  SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.recent_order_rv, 16);
    }

    @NonNull
    private final AppCompatTextView myOrdersButton;
    @NonNull
    private final AppCompatTextView addAddressButton;
    @NonNull
    private final AppCompatTextView newAddressButton;
    @NonNull
    private final AppCompatTextView addressBookButton;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final AppCompatTextView editBillingAddressButton;
    @NonNull
    private final LinearLayout shippingAddressContainer;
    @NonNull
    private final AppCompatTextView shippingAddressText;
    @NonNull
    private final AppCompatTextView editShippingAddressButton;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final View.OnClickListener editBillingAddressListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 16 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener addressBookListener;
    @NonNull
    private final AppCompatTextView subtitleText;
    @NonNull
    private final LinearLayoutCompat recentOrdersContainer;

    @NonNull
    private final AppCompatTextView titleText;

    @NonNull
    private final AppCompatTextView billingAddressText;
    @NonNull
    private final AppCompatTextView changeDefaultShippingButton;
    @NonNull
    private final ProgressBar loadingIndicator;
    @Nullable
    private final View.OnClickListener myOrdersListener;
    @Nullable
    private final View.OnClickListener newAddressListener;
    @NonNull
    private final View.OnClickListener changeDefaultShippingListener;
    @NonNull
    private final View.OnClickListener editShippingAddressListener;

    @Nullable
    private final View.OnClickListener addAddressListener;

    /**
     * mapBindings walks the root and returns an array of 17 views, indexes 0 to 16, which the
     * private constructor unpacks by position.
     */
    public DashboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the DashboardData registered
        // in setDashboard.
        super(bindingComponent, root, 1, (RecyclerView) bindings[16]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view; the same is
        // done for each mapped view below.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.editBillingAddressButton = (AppCompatTextView) bindings[10];
        this.editBillingAddressButton.setTag(null);
        this.shippingAddressContainer = (LinearLayout) bindings[11];
        this.shippingAddressContainer.setTag(null);
        this.shippingAddressText = (AppCompatTextView) bindings[12];
        this.shippingAddressText.setTag(null);
        this.editShippingAddressButton = (AppCompatTextView) bindings[13];
        this.editShippingAddressButton.setTag(null);
        this.changeDefaultShippingButton = (AppCompatTextView) bindings[14];
        this.changeDefaultShippingButton.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[15];
        this.loadingIndicator.setTag(null);
        this.recentOrdersContainer = (LinearLayoutCompat) bindings[2];
        this.recentOrdersContainer.setTag(null);
        this.myOrdersButton = (AppCompatTextView) bindings[3];
        this.myOrdersButton.setTag(null);
        this.addAddressButton = (AppCompatTextView) bindings[4];
        this.addAddressButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.newAddressButton = (AppCompatTextView) bindings[7];
        this.newAddressButton.setTag(null);
        this.addressBookButton = (AppCompatTextView) bindings[8];
        this.addressBookButton.setTag(null);
        this.billingAddressText = (AppCompatTextView) bindings[9];
        this.billingAddressText.setTag(null);
        this.setRootTag(root);
        // Each listener carries the id that onClick switches on, so the numbers here must match
        // the cases there.
        this.changeDefaultShippingListener = (new ClickListener(this, 7));
        this.editBillingAddressListener = (new ClickListener(this, 5));
        this.addAddressListener = (new ClickListener(this, 2));
        this.editShippingAddressListener = (new ClickListener(this, 6));
        this.addressBookListener = (new ClickListener(this, 4));
        this.newAddressListener = (new ClickListener(this, 3));
        this.myOrdersListener = (new ClickListener(this, 1));
        // Marks everything dirty so the first pass binds all views and attaches the listeners.
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) dirties the dashboard bit; notifications for single
     * fields return false and cause no rebind.
     */
    private boolean onDashboardFieldChanged(DashboardData obj, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        boolean shippingVisible;
        int scrollVisibility;
        int loadingVisibility;
        int recentOrdersVisibility;
        String shippingAddress = null;
        String billingAddress = null;
        List<OrderData> list = null;
        long l1 = 0L;
        // Reading and clearing in one locked step means a setter running meanwhile sets bits for
        // the next pass instead of having them wiped.
        synchronized (this) {
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String header = this.header;
        DashboardData dashboardData = this.dashboard;
        java.lang.String footer = this.footer;
        // 17 is the dashboard bit (1) plus the full-invalidate bit (16); either one recomputes
        // every dashboard-derived value.
        long l2 = l1 & 17L;
        if (l2 != 0L) {
            if (dashboardData != null) {
                shippingAddress = dashboardData.getShippingAddress();
                billingAddress = dashboardData.getBillingAddress();
                list = dashboardData.getRecentOrders();
            }
            boolean noDashboard = dashboardData == null;
            if (l2 != 0L) {
                if (noDashboard) {
                    l1 |= 256L;
                    l1 |= 1024L;
                } else {
                    l1 |= 128L;
                    l1 |= 512L;
                }
            }
            boolean shippingAddressEmpty;
            boolean recentOrdersEmpty;
            // A null address counts as not empty, so the shipping container stays visible; only an
            // empty string hides it.
            if (shippingAddress != null)
                shippingAddressEmpty = shippingAddress.isEmpty();
            else
                shippingAddressEmpty = false;
            // Same rule for the order list: null keeps the recent orders section visible, while an
            // empty list hides it.
            if (list != null)
                recentOrdersEmpty = list.isEmpty();
            else
                recentOrdersEmpty = false;
            if ((l1 & 17L) != 0L) {
                if (recentOrdersEmpty)
                    l1 |= 64L;
                else
                    l1 |= 32L;
            }
            // Example: with no DashboardData set, the scroll view is GONE and the progress bar
            // VISIBLE; once data arrives the two swap.
            if (noDashboard)
                scrollVisibility = View.GONE;
            else
                scrollVisibility = View.VISIBLE;
            shippingVisible = !shippingAddressEmpty;
            // the progress bar stays visible until dashboard data is set
            if (noDashboard)
                loadingVisibility = View.VISIBLE;
            else
                loadingVisibility = View.GONE;
            if (recentOrdersEmpty)
                recentOrdersVisibility = View.GONE;
            else
                recentOrdersVisibility = View.VISIBLE;
        } else {
            // These defaults are never applied, because the block that would use them tests the
            // same 17 mask and is skipped in this case.
            shippingVisible = false;
            scrollVisibility = 0;
            loadingVisibility = 0;
            recentOrdersVisibility = 0;
        }
        if ((17L & l1) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
            BindingAdapters.setVisibility(this.shippingAddressContainer, shippingVisible, 0);
            TextViewBindingAdapter.setText(this.shippingAddressText, shippingAddress);
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.recentOrdersContainer.setVisibility(recentOrdersVisibility);
            TextViewBindingAdapter.setText(this.billingAddressText, billingAddress);
        }
        // Only bit 16 enters here, so listeners and enabled states are set on a full invalidate
        // rather than on every data change.
        if ((16L & l1) != 0L) {
            this.editBillingAddressButton.setOnClickListener(editBillingAddressListener);
            BindingAdapters.setEnabled(this.editBillingAddressButton, true);
            this.editShippingAddressButton.setOnClickListener(editShippingAddressListener);
            BindingAdapters.setEnabled(this.editShippingAddressButton, true);
            this.changeDefaultShippingButton.setOnClickListener(changeDefaultShippingListener);
            BindingAdapters.setEnabled(this.changeDefaultShippingButton, true);
            this.myOrdersButton.setOnClickListener(myOrdersListener);
            this.addAddressButton.setOnClickListener(addAddressListener);
            this.newAddressButton.setOnClickListener(newAddressListener);
            BindingAdapters.setEnabled(this.newAddressButton, true);
            this.addressBookButton.setOnClickListener(addressBookListener);
        }
        // 18 is header bit 2 plus 16, and 24 is footer bit 8 plus 16, so a header change alone
        // leaves the subtitle untouched.
        if ((l1 & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, header);
        }
        if ((l1 & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, footer);
        }
    }

    /**
     * customerHandler is read at click time, so a handler set after binding takes effect without a
     * rebind, and a click while it is null does nothing.
     */
    @Override
    public final void onClick(int i, android.view.View view) {
        AddressActionPresenter addressactionpresenter;
        boolean flag2;
        boolean flag3;
        boolean flag4;
        boolean flag5;
        switch (i) {
            case 1:
                addressactionpresenter = customerHandler;
                flag3 = false;
                if (addressactionpresenter != null)
                    flag3 = true;
                if (flag3) {
                    addressactionpresenter.openOrderList();
                }
                break;

            // The change-default-shipping button (id 7) calls showAddresses.
            case 7:
                AddressActionPresenter addressactionpresenter1 = customerHandler;
                flag2 = false;
                if (addressactionpresenter1 != null)
                    flag2 = true;
                if (flag2) {
                    addressactionpresenter1.showAddresses();
                }
                break;

            case 5:
                AddressActionPresenter addressactionpresenter2 = customerHandler;
                flag2 = false;
                if (addressactionpresenter2 != null)
                    flag2 = true;
                if (flag2) {
                    addressactionpresenter2.editBillingAddress();
                }
                break;

            case 6:
                AddressActionPresenter addressactionpresenter3 = customerHandler;
                flag2 = false;
                if (addressactionpresenter3 != null)
                    flag2 = true;
                if (flag2) {
                    addressactionpresenter3.editShippingAddress();
                }
                break;

            // The address book button (id 4) calls openDashboard.
            case 4:
                AddressActionPresenter addressactionpresenter4 = customerHandler;
                flag5 = false;
                if (addressactionpresenter4 != null)
                    flag5 = true;
                if (flag5) {
                    addressactionpresenter4.openDashboard();
                }
                break;

            // Ids 2 and 3, from the add-address and new-address buttons, both call addNewAddress.
            case 2:
                AddressActionPresenter addressactionpresenter5 = customerHandler;
                flag4 = false;
                if (addressactionpresenter5 != null) {
                    flag4 = true;
                }
                if (flag4) {
                    addressactionpresenter5.addNewAddress();
                }
                break;

            case 3:
                addressactionpresenter = customerHandler;
                flag3 = false;
                if (addressactionpresenter != null)
                    flag3 = true;
                if (flag3) {
                    addressactionpresenter.addNewAddress();
                }
                break;
        }
        return;
    }


    @Override
    public void setDashboard(@Nullable DashboardData dashboardData) {
        // Registering in slot 0 makes the binding observe the new object in place of the previous
        // one, so its change events reach onFieldChange.
        updateRegistration(0, dashboardData);
        dashboard = dashboardData;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x01L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setCustomerHandler(@Nullable AddressActionPresenter addressActionPresenter) {
        customerHandler = addressActionPresenter;
        synchronized (this) {
            // Bit 4 is in no mask used by executeBindings; the handler matters only through
            // onClick.
            dirtyFlags = dirtyFlags | 0x04L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable String s) {
        header = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x02L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // Slot 0 is the only observable field; any other slot reports no change.
        switch (i) {
            case 0:
                return onDashboardFieldChanged((DashboardData) obj, j);
        }
        return false;
    }


    @Override
    public void setFooter(@Nullable String s) {
        footer = s;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x08L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // the top bit also triggers the one-time click listener setup
        synchronized (this) {
            // Assigns rather than ORs: 16 alone passes every mask check (16 & 17, 16 & 18 and 16 &
            // 24 are all non-zero), so the next pass rebinds everything.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
