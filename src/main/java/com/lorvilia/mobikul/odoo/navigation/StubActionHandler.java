/*
 * Holds one method, run, which throws NullPointerException every time it is called.
 */
package com.lorvilia.mobikul.odoo.navigation;

public class StubActionHandler {

    public void run() {
        throw new NullPointerException();
    }

}
