/*
 * Lists notification messages, each row with a toggle. A tap sends that notification's id and the
 * toggle's checked state to the server. The call runs on an IO thread, and its reply is handled on
 * the main thread by a BaseResponseSubscriber. The local list and its rows are not changed by the
 * reply.
 */
package com.lorvilia.mobikul.odoo.adapter.misc;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.databinding.NotificationItemBinding;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessageData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final Context context;
    private final List<NotificationMessageData> notifications;

    public NotificationAdapter(Context context, List<NotificationMessageData> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.binding.setNotification(notifications.get(position));
        // The listener is set again on every bind, so a recycled holder's toggle posts for the row
        // it now shows. The id is looked up through the position captured at bind time, and the
        // checked state is read when the click happens, not when the row is bound.
        holder.binding.toggleButton.setOnClickListener(view -> ApiService
                .updateNotificationStatus(context, notifications.get(position).getId(), holder.binding.toggleButton.isChecked())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber(NotificationAdapter.this, context))
        );
        // Flushes the notification into the views at once so a reused row does not show the old
        // message.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_notification_message, parent, false);
        return new NotificationViewHolder(view);
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final NotificationItemBinding binding;

        private NotificationViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
