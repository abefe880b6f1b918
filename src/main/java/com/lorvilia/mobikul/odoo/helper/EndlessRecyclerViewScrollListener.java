package com.lorvilia.mobikul.odoo.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page of a list when the user scrolls near its end. onLoadMore is called once
 * per page: after a call it waits until the list has grown (the page came) before it asks again.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    /**
     * Counts the pages asked for. It is never reset, so one listener serves one list.
     */
    private int page = 0;
    private int itemCountAtLastLoad;
    private boolean loading;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // A grown list means the asked page came, and only then may another be asked. A page that
        // brings no items leaves loading true, so no further page is asked.
        if (loading && totalItemCount > itemCountAtLastLoad) {
            loading = false;
        }
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // With 20 items, the next page is asked once position 17 shows (17 + 2 >= 19). NO_POSITION
        // means nothing is laid out yet.
        if (!loading && lastVisibleItemPosition != RecyclerView.NO_POSITION
                && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            loading = true;
            itemCountAtLastLoad = totalItemCount;
            page++;
            onLoadMore(page, totalItemCount, recyclerView);
        }
    }

    /**
     * Load the next page.
     *
     * @param page            number of the page asked for (1 for the page after the first)
     * @param totalItemsCount items the list holds now
     * @param view            the list
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
