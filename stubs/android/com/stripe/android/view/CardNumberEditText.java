/* Stand-in for Stripe's CardNumberEditText: a plain text field for the card number. */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
