package com.lorvilia.mobikul.odoo.checkout;

/**
 * Step header of the checkout screen: each toggle in the header asks the checkout screen to show
 * its step. Implemented by the checkout screen, which owns the steps.
 */
public interface CheckoutHandler {

    /**
     * This is the address step. AddressHandler calls it to show the address list again after an
     * edit or delete.
     */
    void onStartStepClick();

    void onShippingStepClick();

    void onPaymentStepClick();

    void onOrderReviewStepClick();
}
