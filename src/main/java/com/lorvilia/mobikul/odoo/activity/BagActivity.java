package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.adapter.bag.BagItemAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.CartBinding;
import com.lorvilia.mobikul.odoo.handler.cart.BagPresenter;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.cart.BagResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shopping bag: its lines and totals, loaded from the server. Continue shopping and checkout
 * are handled by the binding itself; emptying the bag is done here.
 */
public class BagActivity extends BaseActivity implements BagPresenter {

    private CartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_bag);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        setTitle(StringResources.bag);
        binding.setPresenter(this);
        loadBag();
    }

    private void loadBag() {
        ApiService.getBag(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BagResponse>(this) {
                    @Override
                    public void onNext(BagResponse response) {
                        super.onNext(response);
                        binding.setCart(response);
                        binding.itemsRecyclerView.setAdapter(new BagItemAdapter(BagActivity.this, response.getItems()));
                        // The toolbar's bag badge shows the count the bag has now.
                        ConfigHelper.setCartCount(BagActivity.this, response.getCartCount());
                        invalidateOptionsMenu();
                    }
                });
    }

    @Override
    public void clearCart() {
        ApiService.emptyBag(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(BagActivity.this);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            loadBag();
                        } else {
                            DialogHelper.showErrorDialog(BagActivity.this, getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }
}
