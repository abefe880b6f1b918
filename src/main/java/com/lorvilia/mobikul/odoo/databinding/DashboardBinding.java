/*
 * Declares the binding surface for a dashboard screen: a RecyclerView fixed at construction, plus
 * four bindable values (dashboard data, a customer handler, a header and a footer) whose setters
 * subclasses implement, with a getter only for the dashboard.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.odoo.customer.AddressActionPresenter;
import com.lorvilia.mobikul.odoo.model.customer.dashboard.DashboardData;

public abstract class DashboardBinding extends ViewDataBinding {

    protected DashboardData dashboard;
    protected AddressActionPresenter customerHandler;
    protected String header;
    protected String footer;

    public final RecyclerView recyclerView;

    /**
     * The RecyclerView is supplied by the subclass and cannot change after construction;
     * localFieldCount is passed straight to ViewDataBinding.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setDashboard(DashboardData Dashboard);

    public abstract void setCustomerHandler(AddressActionPresenter CustomerHandler);

    public abstract void setHeader(String Header);

    public abstract void setFooter(String Footer);

    public DashboardData getDashboard() {
        return dashboard;
    }
}
