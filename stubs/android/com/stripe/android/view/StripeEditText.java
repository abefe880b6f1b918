/* Stand-in for Stripe's StripeEditText (com.stripe:stripe-android): a plain EditText. */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class StripeEditText extends EditText {

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
