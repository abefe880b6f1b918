/* Stand-in for Stripe's ExpiryDateEditText: a plain text field for the card's expiry date. */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class ExpiryDateEditText extends StripeEditText {

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
