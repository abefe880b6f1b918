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
import com.lorvilia.mobikul.odoo.helper.ImageLoader;
import com.lorvilia.mobikul.odoo.model.customer.dashboard.DashboardData;
import com.lorvilia.mobikul.odoo.model.customer.order.OrderData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

import java.util.List;

public class DashboardBindingImpl extends DashboardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new  SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.recent_order_rv, 16);
    }

    @NonNull
    private final AppCompatTextView accountButton;
    @NonNull
    private final AppCompatTextView wishlistButton;
    @NonNull
    private final AppCompatTextView supportButton;
    @NonNull
    private final AppCompatTextView helpButton;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final AppCompatTextView viewAllOrdersButton;
    @NonNull
    private final LinearLayout shippingAddressContainer;
    @NonNull
    private final AppCompatTextView shippingAddressText;
    @NonNull
    private final AppCompatTextView addressEditButton;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final View.OnClickListener viewAllOrdersListener;
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener helpListener;
    @NonNull
    private final AppCompatTextView subtitleText;
    @NonNull
    private final LinearLayoutCompat recentOrdersContainer;

    @NonNull
    private final AppCompatTextView titleText;

    @NonNull
    private final AppCompatTextView billingAddressText;
    @NonNull
    private final AppCompatTextView trackOrderButton;
    @NonNull
    private final ProgressBar loadingIndicator;
    @Nullable
    private final View.OnClickListener accountListener;
    @Nullable
    private final View.OnClickListener supportListener;
    @NonNull
    private final View.OnClickListener trackOrderListener;
    @NonNull
    private final View.OnClickListener addressEditListener;

    @Nullable
    private final View.OnClickListener wishlistListener;

    public DashboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[16]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.viewAllOrdersButton = (AppCompatTextView) bindings[10];
        this.viewAllOrdersButton.setTag(null);
        this.shippingAddressContainer = (LinearLayout) bindings[11];
        this.shippingAddressContainer.setTag(null);
        this.shippingAddressText = (AppCompatTextView) bindings[12];
        this.shippingAddressText.setTag(null);
        this.addressEditButton = (AppCompatTextView) bindings[13];
        this.addressEditButton.setTag(null);
        this.trackOrderButton = (AppCompatTextView) bindings[14];
        this.trackOrderButton.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[15];
        this.loadingIndicator.setTag(null);
        this.recentOrdersContainer = (LinearLayoutCompat) bindings[2];
        this.recentOrdersContainer.setTag(null);
        this.accountButton = (AppCompatTextView) bindings[3];
        this.accountButton.setTag(null);
        this.wishlistButton = (AppCompatTextView) bindings[4];
        this.wishlistButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.supportButton = (AppCompatTextView) bindings[7];
        this.supportButton.setTag(null);
        this.helpButton = (AppCompatTextView) bindings[8];
        this.helpButton.setTag(null);
        this.billingAddressText = (AppCompatTextView) bindings[9];
        this.billingAddressText.setTag(null);
        this.setRootTag(root);
        this.trackOrderListener = (new ClickListener(this, 7));
        this.viewAllOrdersListener = (new ClickListener(this, 5));
        this.wishlistListener = (new ClickListener(this, 2));
        this.addressEditListener = (new ClickListener(this, 6));
        this.helpListener = (new ClickListener(this, 4));
        this.supportListener = (new ClickListener(this, 3));
        this.accountListener = (new ClickListener(this, 1));
        this.invalidateAll();
    }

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
        int i;
        int j;
        int k;
        String s = null;
        String s1 = null;
        List<OrderData> list = null;
        long l1 = 0L;
        synchronized (this) {
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String s2 = this.header;
        DashboardData dashboardData = this.dashboard;
        java.lang.String s3 = this.footer;
        long l2 = l1 & 17L;
        if (l2 != 0L) {
            if (dashboardData != null) {
                s = dashboardData.getShippingAddress();
                s1 = dashboardData.getBillingAddress();
                list = dashboardData.getRecentOrders();
            }
            boolean flag = dashboardData == null;
            if (l2 != 0L) {
                if (flag) {
                    l1 |= 256L;
                    l1 |= 1024L;
                } else {
                    l1 |= 128L;
                    l1 |= 512L;
                }
            }
            boolean flag1;
            boolean flag2;
            if (s != null)
                flag1 = s.isEmpty();
            else
                flag1 = false;
            if (list != null)
                flag2 = list.isEmpty();
            else
                flag2 = false;
            if ((l1 & 17L) != 0L) {
                if (flag2)
                    l1 |= 64L;
                else
                    l1 |= 32L;
            }
            if (flag)
                i = 8;
            else
                i = 0;
            shippingVisible = !flag1;
            // the progress bar stays visible until dashboard data is set
            if (flag)
                j = 0;
            else
                j = 8;
            if (flag2)
                k = 8;
            else
                k = 0;
        } else {
            shippingVisible = false;
            i = 0;
            j = 0;
            k = 0;
        }
        if ((17L & l1) != 0L) {
            this.scrollView.setVisibility(i);
            ImageLoader.setVisibility(this.shippingAddressContainer, shippingVisible, 0);
            TextViewBindingAdapter.setText(this.shippingAddressText, s);
            this.loadingIndicator.setVisibility(j);
            this.recentOrdersContainer.setVisibility(k);
            TextViewBindingAdapter.setText(this.billingAddressText, s1);
        }
        if ((16L & l1) != 0L) {
            this.viewAllOrdersButton.setOnClickListener(viewAllOrdersListener);
            ImageLoader.setEnabled(this.viewAllOrdersButton, true);
            this.addressEditButton.setOnClickListener(addressEditListener);
            ImageLoader.setEnabled(this.addressEditButton, true);
            this.trackOrderButton.setOnClickListener(trackOrderListener);
            ImageLoader.setEnabled(this.trackOrderButton, true);
            this.accountButton.setOnClickListener(accountListener);
            this.wishlistButton.setOnClickListener(wishlistListener);
            this.supportButton.setOnClickListener(supportListener);
            ImageLoader.setEnabled(this.supportButton, true);
            this.helpButton.setOnClickListener(helpListener);
        }
        if ((l1 & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, s2);
        }
        if ((l1 & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, s3);
        }
    }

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

            case 4:
                AddressActionPresenter addressactionpresenter4 = customerHandler;
                flag5 = false;
                if (addressactionpresenter4 != null)
                    flag5 = true;
                if (flag5) {
                    addressactionpresenter4.openDashboard();
                }
                break;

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
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
