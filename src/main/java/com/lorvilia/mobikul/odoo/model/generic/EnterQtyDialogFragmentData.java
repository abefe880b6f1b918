package com.lorvilia.mobikul.odoo.model.generic;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.R;

/**
 * The quantity typed into the enter-quantity dialog, two-way bound to its field. The error text
 * follows the typed value: empty while it is a whole number of at least 1.
 */
public class EnterQtyDialogFragmentData extends BaseObservable {

    private final Context context;
    private String qty;

    public EnterQtyDialogFragmentData(Context context, int qty) {
        this.context = context;
        this.qty = String.valueOf(qty);
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
        // The error follows the text, so it is refreshed on every edit.
        notifyPropertyChanged(BR.qtyError);
    }

    /**
     * "" for a quantity of 1 or more, otherwise the ask-for-required-details text.
     */
    @Bindable
    public String getQtyError() {
        // Allowing at most nine ASCII digits keeps parseInt below int's 2,147,483,647, so
        // "99999999999" shows the error instead of throwing. "0" and "" also fail, and "12"
        // passes.
        return qty != null && qty.matches("\\d{1,9}") && Integer.parseInt(qty) > 0
                ? "" : context.getString(R.string.please_enter_required_details);
    }
}
