package com.lorvilia.mobikul.odoo.adapter.misc;

import android.content.Context;
import android.databinding.e;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.databinding.NotificationItemBinding;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessageData;

import java.util.List;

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
        holder.binding.toggleButton.setOnClickListener(view -> ApiService
                .updateNotificationStatus(context, notifications.get(position).getId(), !holder.binding.toggleButton.isChecked())
                .subscribeOn(io.reactivex.a0.a_2.b())
                .observeOn(io.reactivex.v.c.a_2.a())
                .subscribe(new BaseResponseSubscriber(NotificationAdapter.this, context))
        );
        holder.binding.b();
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
            binding = e.a(view);
        }
    }
}
