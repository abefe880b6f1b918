/*
 * Requests one seller order's details from the marketplace API when the activity is created. The
 * order id comes from the launching intent's int extra "ORDER_ID" and is sent as a string. The
 * response reaches onNext on the main thread, where only ResponseSubscriber's handling runs.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.os.Bundle;

import com.lorvilia.mobikul.marketplace.odoo.connection.MarketplaceApi;
import com.lorvilia.mobikul.marketplace.odoo.model.response.SellerOrderDetailsResponse;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellerOrderDetailsActivity extends BaseActivity {

    public void loadOrderDetails() {
        // The id is read with getInt, so if the extras exist but lack "ORDER_ID" the value is 0
        // and the request carries "0".
        MarketplaceApi.getSellerOrderDetails(this, String.valueOf(getIntent().getExtras().getInt("ORDER_ID")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SellerOrderDetailsResponse>(this) {
                    @Override
                    public void onNext(SellerOrderDetailsResponse sellerOrderDetailsResponse) {
                        super.onNext(sellerOrderDetailsResponse);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts straight after super.onCreate, with no state of this class needing to be
        // set first.
        loadOrderDetails();
    }
}
