package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.checkout.CheckoutHandler;
import com.lorvilia.mobikul.odoo.checkout.CheckoutNavigator;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.CheckoutBinding;
import com.lorvilia.mobikul.odoo.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.odoo.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.model.checkout.CheckoutActivityData;
import com.lorvilia.mobikul.odoo.model.checkout.ShippingMethodResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checkout, one step at a time in the container: the address step first, then the shipping
 * methods (when the shop ships), then the payment acquirers. Each step's fragment goes on the back
 * stack, so Back returns to the step before.
 */
public class CheckoutActivity extends BaseLocationActivity implements CheckoutHandler {

    private CheckoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_checkout);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        setTitle(StringResources.checkout);
        binding.setCheckoutData(new CheckoutActivityData());
        binding.setPresenter(this);
        if (savedInstanceState == null) {
            onStartStepClick();
        }
    }

    /**
     * Shows the address step again, dropping the later steps.
     */
    @Override
    public void onStartStepClick() {
        while (mSupportFragmentManager.popBackStackImmediate()) {
            // pops one step at a time
        }
        FragmentHelper.replaceFragment(ViewIds.container, this, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName(), false, false);
    }

    /**
     * Loads the shipping methods and shows them; without shipping, goes on to payment.
     */
    @Override
    public void onShippingStepClick() {
        if (!ConfigHelper.isShippingEnabled(this)) {
            onPaymentStepClick();
            return;
        }
        ApiService.getShippingMethods(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ShippingMethodResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(CheckoutActivity.this);
                    }

                    @Override
                    public void onNext(ShippingMethodResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            FragmentHelper.addFragment(ViewIds.container, CheckoutActivity.this, ShippingMethodFragment.newInstance(response.getShippingMethods()), ShippingMethodFragment.class.getSimpleName(), true, true);
                        } else {
                            DialogHelper.showErrorDialog(CheckoutActivity.this, getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the payment acquirers and shows them (CheckoutNavigator first checks that a shipping
     * method is chosen while that step is shown).
     */
    @Override
    public void onPaymentStepClick() {
        new CheckoutNavigator(this).continueToPayment();
    }
}
