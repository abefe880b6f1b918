/*
 * Has one method, run, that throws NullPointerException on every call.
 */
package com.lorvilia.mobikul.odoo.checkout;

public class StubAction {

    public void run() {
        throw null;
    }
}
