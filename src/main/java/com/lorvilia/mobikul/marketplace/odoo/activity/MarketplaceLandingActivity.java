/*
 * Loads the marketplace landing page. onCreate requests the landing data off the main thread, and
 * when it arrives binds it along with the title, a SellerNavigator handler and a SellerListAdapter
 * over the returned sellers. The button's visibility is worked out from the login and seller state
 * at the moment the response arrives, not when the screen opens.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.SellerListAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.LandingPageBinding;
import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.handler.SellerNavigator;
import com.lorvilia.mobikul.marketplace.odoo.model.MarketplaceLandingPageData;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MarketplaceLandingActivity extends BaseActivity {

    private LandingPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_landing);
        setSupportActionBar(binding.toolbar);
        MarketplaceApi.getLandingPageData(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MarketplaceLandingPageData>(this) {
                    @Override
                    public void onNext(MarketplaceLandingPageData marketplaceLandingPageData) {
                        super.onNext(marketplaceLandingPageData);
                        // The button is hidden only when both checks hold
                        binding.setButtonVisible(!ConfigHelper.isLoggedIn(MarketplaceLandingActivity.this) || !ConfigHelper.isSeller(MarketplaceLandingActivity.this));
                        // Data, title and handler are all bound only after a successful response,
                        // so none of them is set on the layout before then.
                        binding.setData(marketplaceLandingPageData);
                        binding.setTitle(getString(R.string.marketplace));
                        binding.setHandler(new SellerNavigator(MarketplaceLandingActivity.this));
                        // The adapter is given the response's seller list as it stands. Each
                        // seller row then builds its own product grid.
                        binding.sellersList.setAdapter(
                                new SellerListAdapter(
                                        MarketplaceLandingActivity.this,
                                        marketplaceLandingPageData.getSellersDetail()
                                )
                        );
                    }

                    // Nothing is needed on completion, because all binding happens in onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No screen-specific error handling runs beyond ResponseSubscriber's.
                        super.onError(e);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the superclass, so no menu items are added for this screen.
        return true;
    }
}
