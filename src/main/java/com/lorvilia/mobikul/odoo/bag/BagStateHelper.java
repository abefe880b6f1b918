package com.lorvilia.mobikul.odoo.bag;

/**
 * The bag screen's state between visits. The bag screen keeps none: each time it opens it loads
 * the bag from the server (BagActivity), so opening it always starts fresh.
 */
public class BagStateHelper {

    /**
     * Called before the bag screen opens. There is no kept state to clear (see the class comment).
     */
    public static void reset() {
    }
}
