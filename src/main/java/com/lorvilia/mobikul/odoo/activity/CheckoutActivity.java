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
import com.lorvilia.mobikul.odoo.fragment.OrderReviewFragment;
import com.lorvilia.mobikul.odoo.fragment.PaymentMethodFragment;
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
 * stack, so Back returns to the step before; the step header lets the reached steps be tapped to
 * go back to them.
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
        // The header's toggles follow the back stack on every push and pop.
        mSupportFragmentManager.addOnBackStackChangedListener(this::enableReachedSteps);
        // On recreation the fragment manager restores the steps, so the address step is shown only
        // on first creation.
        if (savedInstanceState == null) {
            onStartStepClick();
        }
    }

    /**
     * Shows the address step again, dropping the later steps.
     */
    @Override
    public void onStartStepClick() {
        // popBackStackImmediate returns false once the stack is empty. The loop therefore leaves
        // nothing above the address step.
        while (mSupportFragmentManager.popBackStackImmediate()) {
            // pops one step at a time
        }
        FragmentHelper.replaceFragment(ViewIds.container, this, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName(), false, false);
    }

    /**
     * Goes back to the shipping step when it was reached; else loads the shipping methods and
     * shows them; without shipping, goes on to payment.
     */
    @Override
    public void onShippingStepClick() {
        if (backTo(ShippingMethodFragment.class)) {
            return;
        }
        // When the shop does not ship, the shipping step is skipped entirely.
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
                            // The fragment is tagged with its simple class name so that backTo and
                            // enableReachedSteps can find it.
                            FragmentHelper.addFragment(ViewIds.container, CheckoutActivity.this, ShippingMethodFragment.newInstance(response.getShippingMethods()), ShippingMethodFragment.class.getSimpleName(), true, true);
                        } else {
                            DialogHelper.showErrorDialog(CheckoutActivity.this, getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Goes back to the payment step when it was reached; else loads the payment acquirers and
     * shows them (CheckoutNavigator first checks that a shipping
     * method is chosen while that step is shown).
     */
    @Override
    public void onPaymentStepClick() {
        if (backTo(PaymentMethodFragment.class)) {
            return;
        }
        new CheckoutNavigator(this).continueToPayment();
    }

    /**
     * Shows the order review again when it was reached.
     */
    @Override
    public void onOrderReviewStepClick() {
        // This does nothing when the review was not reached yet.
        backTo(OrderReviewFragment.class);
    }

    /**
     * Shows the step again when it is on the back stack, dropping the steps after it.
     */
    private boolean backTo(Class<?> step) {
        if (mSupportFragmentManager.findFragmentByTag(step.getSimpleName()) == null) {
            return false;
        }
        // Flag 0 pops the entries above the named one and keeps the step itself. The step's back
        // stack entry must therefore carry its simple class name.
        mSupportFragmentManager.popBackStackImmediate(step.getSimpleName(), 0);
        return true;
    }

    /**
     * Lets the step header's toggles of the steps on the back stack be tapped.
     */
    private void enableReachedSteps() {
        CheckoutActivityData steps = binding.getCheckoutData();
        // The address step is always the bottom step, so it has no toggle to update here.
        steps.setShippingMethodClickable(mSupportFragmentManager.findFragmentByTag(ShippingMethodFragment.class.getSimpleName()) != null);
        steps.setPaymentMethodClickable(mSupportFragmentManager.findFragmentByTag(PaymentMethodFragment.class.getSimpleName()) != null);
        steps.setOrderReviewClickable(mSupportFragmentManager.findFragmentByTag(OrderReviewFragment.class.getSimpleName()) != null);
    }
}
