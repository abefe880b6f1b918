package com.lorvilia.mobikul.odoo.handler.cart;

/**
 * Bag screen actions that need the bag itself: emptying it and loading it again after a line
 * changed. Implemented by the bag screen, which holds the bag and reloads it.
 */
public interface BagPresenter {

    /**
     * Empties the whole bag; the screen that holds the bag carries it out.
     */
    void clearCart();

    void loadBag();
}
