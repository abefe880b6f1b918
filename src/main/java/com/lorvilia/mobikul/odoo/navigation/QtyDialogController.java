package com.lorvilia.mobikul.odoo.navigation;

/**
 * Buttons of the "enter quantity" step of the quantity dialog. Implemented by the quantity dialog,
 * which holds the typed quantity and the listener to report it to.
 */
public interface QtyDialogController {

    void refreshQtyDialog();

    /**
     * Takes no quantity. The dialog reads the typed value from its own field.
     */
    void submitQty();
}
