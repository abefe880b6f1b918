package com.lorvilia.mobikul.marketplace.odoo.listener;

import android.widget.CompoundButton;

/**
 * Class to wrap a check change listener so that the callback also
 * receives the position of the item.
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeCallback callback;

    final int position;

    /**
     * The position is fixed when the adapter is built, so a recycled row needs a new adapter or
     * callbacks will report the old position.
     */
    public CheckedChangeAdapter(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean b) {
        // Passes the toggled view and its new state through unchanged, adding only the stored
        // position.
        callback.onItemChecked(position, v, b);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, CompoundButton view, boolean state);
    }

}
