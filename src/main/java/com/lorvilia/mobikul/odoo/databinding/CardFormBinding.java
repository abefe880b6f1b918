/*
 * Declares an abstract binding base for a card-entry form that holds a StubAction handler. Its
 * constructor accepts three card input views but passes only the component, the root and the field
 * count to ViewDataBinding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;
import com.lorvilia.mobikul.odoo.checkout.StubAction;

public abstract class CardFormBinding extends ViewDataBinding {
    protected StubAction cardHandler;

    protected CardFormBinding(Object bindingComponent, View root, int localFieldCount
            , StripeEditText cardCvcInput
            , ExpiryDateEditText cardExpiredDateInput
            , CardNumberEditText cardNumberInput
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
