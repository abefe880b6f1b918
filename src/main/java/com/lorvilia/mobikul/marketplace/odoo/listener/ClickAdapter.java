package com.lorvilia.mobikul.marketplace.odoo.listener;

import android.view.View;

/**
 * Class to wrap a click listener so that the callback also
 * receives the position of the item.
 */
public final class ClickAdapter implements View.OnClickListener {

    final ClickCallback callback;

    final int position;

    /**
     * The position is captured once here, so a row whose position changes needs a fresh adapter to
     * report the right index.
     */
    public ClickAdapter(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view passed to the callback is the clicked view, not the row.
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
