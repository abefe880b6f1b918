package com.lorvilia.mobikul.odoo.ui.listener;

import android.view.View;

/**
 * Click listener of the binding classes: each bound view gets its own instance with a fixed id,
 * and every click is handed to the binding together with that id, so one callback method can
 * serve all the views of a layout.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickHandler handler;

    /**
     * Fixed at construction. Views sharing one ClickHandler need distinct ids, or their clicks
     * look alike.
     */
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // The view passed on is the clicked view; the id tells the handler which one it was.
        handler.onClick(sourceId, v);
    }

    /**
     * A single method receives the clicks of every view, told apart only by sourceId.
     */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
