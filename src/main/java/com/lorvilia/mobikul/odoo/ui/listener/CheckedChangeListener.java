package com.lorvilia.mobikul.odoo.ui.listener;

import android.widget.CompoundButton;

/**
 * Checked-change listener of the binding classes: built with a fixed id, it hands every change
 * to the binding together with that id, the toggled button and its new state.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeHandler handler;

    /**
     * Fixed at construction. It must differ between the buttons one handler serves, or the handler
     * cannot tell them apart.
     */
    final int sourceId;

    public CheckedChangeListener(CheckedChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change is forwarded as it happens, with nothing filtered or debounced here.
        handler.onCheckedChanged(sourceId, buttonView, isChecked);
    }

    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
