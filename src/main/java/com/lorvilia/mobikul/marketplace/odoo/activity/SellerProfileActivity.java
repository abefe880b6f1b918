/*
 * Loads a seller's profile using the seller id passed in the intent. On a successful reply it
 * fills the binding with the seller info, two presenters and the title, then attaches adapters to
 * the review and product lists. The menu opens a search view in the layout, and the back button
 * closes that view before it leaves the screen. A result for request 10001 with RESULT_OK
 * recreates the activity, which fetches the profile again.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.SellerReviewAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProfileBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerProfilePresenter;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerReviewPresenter;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerProfilePageResponse;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.ui.home.ProductGridAdapter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerProfileActivity extends BaseActivity {

    SellerProfileBinding binding;

    /**
     * Recreating runs onCreate again, so the profile request is sent afresh. Other request codes
     * and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            recreate();
        }
    }

    /**
     * An open search view takes the first back press; only the next press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_profile);
        setSupportActionBar(binding.toolbar);

        // The intent must carry extras that hold the seller id. The reply is observed on the main
        // thread because its handler updates views.
        MarketplaceApi.getSellerProfile(this, getIntent().getExtras().getString(IntentExtras.sellerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerProfilePageResponse>(this) {
                    @Override
                    public void onNext(SellerProfilePageResponse sellerProfilePageResponse) {
                        super.onNext(sellerProfilePageResponse);
                        // A reply that is not a success leaves the screen unfilled.
                        if (sellerProfilePageResponse.isSuccess()) {
                            binding.setSellerInfo(sellerProfilePageResponse.getSellerInfo());
                            binding.setProfileHandler(new SellerProfilePresenter(SellerProfileActivity.this, binding));
                            binding.setReviewHandler(new SellerReviewPresenter(SellerProfileActivity.this, sellerProfilePageResponse.getSellerInfo().getSellerId()));
                            binding.setTitle(sellerProfilePageResponse.getSellerInfo().getName());
                            // Applies the variables just set at once, before the list adapters are
                            // attached.
                            binding.executePendingBindings();
                            binding.reviewList.setAdapter(new SellerReviewAdapter(SellerProfileActivity.this, sellerProfilePageResponse.getSellerInfo().getSellerReviews()));
                            // Lets the review list scroll together with the rest of the page
                            // instead of scrolling on its own.
                            binding.reviewList.setNestedScrollingEnabled(false);
                            // The product list is passed as a raw ArrayList to the shared grid
                            // adapter, together with the "default" argument.
                            binding.productList.setAdapter(new ProductGridAdapter(SellerProfileActivity.this, (ArrayList) sellerProfilePageResponse.getSellerInfo().getSellerProducts().getProducts(), "default"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the search view and still passes the item on to the superclass.
        if (item.getItemId() == R.id.menu_item_search) {
            binding.searchView.open();
        }
        return super.onOptionsItemSelected(item);
    }
}
