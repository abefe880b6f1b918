/*
 * Abstract binding for one notification card that exposes its toggle button and holds the
 * notification data set through setNotification.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ToggleButton;

import com.lorvilia.mobikul.odoo.model.notification.NotificationMessageData;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final ToggleButton toggleButton;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
    }

    public abstract void setNotification(NotificationMessageData notification);

    /**
     * Protected so that an implementing subclass can assign it from setNotification.
     */
    protected NotificationMessageData mNotification;
}
