/*
 * Binds a notification list screen to one observable response and shows or hides the progress bar
 * and the recycler view from whether the response's message list is empty. setResponse registers
 * the response as local field 0. A later all-properties change it announces comes back through
 * onFieldChange and onChangeResponse, marks bit 0x1 and triggers a rebind without another
 * setResponse call. executeBindings reads the list once and passes two opposite booleans to
 * BindingAdapters.setVisibility.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessageData;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;

import java.util.List;

public class NotificationListBindingImpl extends NotificationListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // 0x1 response, 0x2 rebind all
    private long dirtyFlags = -1;
    private final FrameLayout loadingContainer;
    private final ProgressBar loadingProgress;

    public NotificationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the frame root, 1 the recycler view handed to the superclass, and 2
        // the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the response is observed.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.loadingContainer = (FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeResponse(NotificationMessagesResponse response, int fieldId) {
        // Only an all-properties notice marks the response dirty. Any other fieldId returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock keeps a change that arrives mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationMessagesResponse response = this.response;
        boolean responseAllNotificationMessagesEmpty = false;
        boolean responseHasMessages = false;
        List<NotificationMessageData> responseAllNotificationMessages = null;

        // Example: a response whose list is empty gives empty true and hasMessages false. A null
        // response or a null list gives empty false and hasMessages true, the same as a list with
        // items.
        if ((dirtyFlags & 0x3L) != 0) {
                responseAllNotificationMessages = ((response != null) ? (response.getAllNotificationMessages()) : (null));
                responseAllNotificationMessagesEmpty = ((responseAllNotificationMessages != null) ? (responseAllNotificationMessages.isEmpty()) : (false));
                responseHasMessages = !responseAllNotificationMessagesEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls get the same last argument, so the two views differ only by the boolean
            // each receives.
            BindingAdapters.setVisibility(this.loadingProgress, responseAllNotificationMessagesEmpty, 0);
            BindingAdapters.setVisibility(this.recyclerView, responseHasMessages, 0);
        }
    }

    @Override
    public void setResponse(NotificationMessagesResponse response) {
        // Registering before storing the field moves observation off any earlier response, so its
        // later changes no longer reach this binding.
        updateRegistration(0, response);
        this.response = response;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeResponse((NotificationMessagesResponse) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because 0x2 passes both 0x3 checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
