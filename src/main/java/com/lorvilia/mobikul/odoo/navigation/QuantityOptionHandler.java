package com.lorvilia.mobikul.odoo.navigation;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorvilia.mobikul.odoo.dialog.EnterQtyFragment;

/**
 * One row of the quantity dialog's list: rows 0 to 6 stand for the quantities 1 to 7, row 7 is
 * "more". The context must be the activity that shows the quantity dialog (tag EnterQtyFragment).
 */
public class QuantityOptionHandler {

    private final Context context;
    private final int position;
    private final EnterQtyFragment.EnterQtyListener listener;

    /**
     * The selectedQuantity argument is not stored. Only position decides what advance does.
     */
    public QuantityOptionHandler(Context context, int position, int selectedQuantity, EnterQtyFragment.EnterQtyListener listener) {
        this.context = context;
        this.position = position;
        this.listener = listener;
    }

    /**
     * A quantity row reports its quantity to the listener and closes the dialog; "more" turns the
     * dialog into the field for typing the quantity.
     */
    public void advance() {
        EnterQtyFragment dialog = (EnterQtyFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(EnterQtyFragment.class.getSimpleName());
        // The row index is one less than its quantity. For example, position 2 reports a quantity
        // of 3. Position 7 and above all mean "more".
        if (position < 7) {
            // The listener is called even when the dialog is not found by its tag. Only the
            // dismiss depends on finding it.
            listener.onQuantityChanged(position + 1);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (dialog != null) {
            dialog.showEnterQty();
        }
    }
}
