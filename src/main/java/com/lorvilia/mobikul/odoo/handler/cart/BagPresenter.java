package com.lorvilia.mobikul.odoo.handler.cart;

/**
 * Bag screen action that needs the bag itself: emptying it. Implemented by the bag screen, which
 * holds the bag and reloads it.
 */
public interface BagPresenter {

    void clearCart();
}
