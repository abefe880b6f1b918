/*
 * Shows the seller dashboard. onCreate binds the layout and title, then fetches the dashboard on
 * an I/O thread. On the main thread it binds the dashboard data and a SellerListNavigator as the
 * layout's handler. A toolbar search view is opened from the search menu item and closed by the
 * back key before the activity itself is left.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerDashboardBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerListNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.SellerDashboardResponse;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerDashBoardActivity extends BaseActivity {

    SellerDashboardBinding binding;

    @Override
    public void onBackPressed() {
        // Back closes an open search view first; only a press with it closed leaves the screen.
        if (binding.searchView.isOpen())
            binding.searchView.close();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);
        setSupportActionBar(binding.toolbar);
        this.binding.setTitle(getString(R.string.seller_dashboard));
        // The handler is bound together with the dashboard inside onNext, so the layout's handler
        // stays unset until the dashboard has loaded.
        MarketplaceApi.getSellerDashboard(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerDashboardResponse>(this) {
                    @Override
                    public void onNext(SellerDashboardResponse sellerDashboardResponse) {
                        super.onNext(sellerDashboardResponse);
                        // Only the inner dashboard object from the response is bound to the
                        // layout.
                        binding.setDashboard(sellerDashboardResponse.getSellerDashboard());
                        binding.setHandler(new SellerListNavigator(SellerDashBoardActivity.this));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens the search view and still passes through to the superclass.
        if (item.getItemId() == R.id.menu_item_search)
            binding.searchView.open();
        return super.onOptionsItemSelected(item);
    }
}
