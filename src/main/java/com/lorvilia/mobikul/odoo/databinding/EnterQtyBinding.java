/*
 * Declares the binding for a quantity-entry dialog layout. It exposes the quantity input and holds
 * the dialog data and controller. A subclass supplies both setters, and getData returns whatever
 * data was last stored there.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorvilia.mobikul.odoo.navigation.QtyDialogController;
import com.lorvilia.mobikul.odoo.model.generic.EnterQtyDialogFragmentData;

public abstract class EnterQtyBinding extends ViewDataBinding {
    public final AppCompatEditText qtyInput;
    protected EnterQtyDialogFragmentData data;
    protected QtyDialogController handler;

    protected EnterQtyBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText qtyInput) {
        super(bindingComponent, root, localFieldCount);
        this.qtyInput = qtyInput;
    }

    public abstract void setData(EnterQtyDialogFragmentData data);

    public abstract void setHandler(QtyDialogController handler);

    public EnterQtyDialogFragmentData getData() {
        return data;
    }
}
