/*
 * Fetches the bag on an io thread and binds each answer on the main thread into the one binding
 * set in onCreate. loadBag runs at start and again after a successful emptying, so both paths end
 * in the same rendering. An empty item list swaps the empty-bag fragment into the container.
 */
package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.adapter.bag.BagItemAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.CartBinding;
import com.lorvilia.mobikul.odoo.fragment.EmptyFragment;
import com.lorvilia.mobikul.odoo.handler.cart.BagPresenter;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.cart.BagResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shopping bag: its lines and totals, loaded from the server, or a note that it is empty.
 * Continue shopping and checkout are handled by the binding itself; emptying the bag is done here,
 * and the rows (BagItemPresenter) have the bag loaded again after changing a line.
 */
public class BagActivity extends BaseActivity implements BagPresenter {

    private CartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadBag, because the answer's handler writes into it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_bag);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        setTitle(StringResources.bag);
        // Lets the layout call clearCart and the rest of this presenter.
        binding.setPresenter(this);
        loadBag();
    }

    @Override
    public void loadBag() {
        ApiService.getBag(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BagResponse>(this) {
                    @Override
                    public void onNext(BagResponse response) {
                        super.onNext(response);
                        binding.setCart(response);
                        // A new adapter is made for every answer, so the rows always match the
                        // latest response and not an earlier one.
                        binding.itemsRecyclerView.setAdapter(new BagItemAdapter(BagActivity.this, response.getItems()));
                        // The toolbar's bag badge shows the count the bag has now.
                        ConfigHelper.setCartCount(BagActivity.this, response.getCartCount());
                        // The count must be stored first: invalidateOptionsMenu makes
                        // BaseActivity.onCreateOptionsMenu run again, which reads
                        // ConfigHelper.getCartCount to draw the badge.
                        invalidateOptionsMenu();
                        // Checked after binding, so totals are still set even when the empty
                        // screen covers them.
                        if (response.getItems().isEmpty()) {
                            FragmentHelper.replaceFragment(ViewIds.container, BagActivity.this, EmptyFragment.newInstance(R.drawable.ic_menu_bag, getString(StringResources.empty_shopping_bag), getString(StringResources.add_item_to_your_bag_now), false, EmptyFragment.EmptyFragType.TYPE_BAG.ordinal()), EmptyFragment.class.getSimpleName(), false, false);
                        }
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
                        // Shown as the request starts, so the user sees progress before any
                        // answer.
                        DialogHelper.showProgressDialog(BagActivity.this);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // On success the bag is fetched again, and its empty item list brings up
                        // the empty screen; on failure the server's message is shown and the bag
                        // on screen stays as it was.
                        if (response.isSuccess()) {
                            loadBag();
                        } else {
                            DialogHelper.showErrorDialog(BagActivity.this, getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }
}
