/*
 * Declares the binding for a fingerprint prompt layout, giving direct access to its cancel button,
 * icon and message text. It holds no bound variables, so the constructor only passes the caller's
 * local field count on to the base class.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FingerprintBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final ImageView fingerprintIcon;
    public final TextView fingerprintText;

    protected FingerprintBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, ImageView fingerprintIcon, TextView fingerprintText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintText = fingerprintText;
    }
}
