/*
 * Abstract data-binding base for a notification list. It holds the RecyclerView passed at
 * construction and a protected response field. The single abstract setter leaves storing and
 * applying the response to subclasses.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;

public abstract class NotificationListBinding extends  ViewDataBinding{
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    protected NotificationMessagesResponse response ;

    protected NotificationListBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setResponse(NotificationMessagesResponse response);

}
