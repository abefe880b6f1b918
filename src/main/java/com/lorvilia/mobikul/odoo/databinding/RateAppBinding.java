/*
 * Abstract binding with no view fields; it holds a RatingPrompt listener that subclasses assign
 * through setListener.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.view.View;

public abstract class RateAppBinding extends android.databinding.ViewDataBinding {


    protected com.lorvilia.mobikul.odoo.navigation.RatingPrompt mListener;

    protected RateAppBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(com.lorvilia.mobikul.odoo.navigation.RatingPrompt listener);
}
