/* Stand-in for the Android support library's RecyclerView (recyclerview-v7): a plain container that
 * creates and binds one holder per adapter item (no recycling) into a list inside a ScrollView (or a
 * HorizontalScrollView), one item a row, or spanCount items a row for a GridLayoutManager, and builds
 * them again on the adapter's notify calls. Scrolling the list, and a layout that changes which items
 * show (as onScrolled(0, 0)), reach the scroll listeners; a finger's drag along a vertical list drags
 * it even when it can't move. With no layout manager set it lists vertically, or horizontally when the
 * layout says android:orientation="horizontal". */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which extends ViewGroup and lays out only the items that show
 * while recycling their holders, this stub is a FrameLayout around a scroll view that holds a view
 * for every item at once.
 */
public class RecyclerView extends FrameLayout {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener touchTarget;
    private FrameLayout scroller;
    private LinearLayout list;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;
    private float downY;
    private int shownFirst = NO_POSITION;
    private int shownLast = NO_POSITION;
    private final Runnable layoutScrolled = new Runnable() {
        @Override
        public void run() {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(RecyclerView.this, 0, 0);
            }
        }
    };
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    /**
     * When the layout names no layout manager, the library shows no items; this stub always starts
     * with a LinearLayoutManager that takes android:orientation from the layout.
     */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.orientation = a.getInt(0, LinearLayout.VERTICAL);
        a.recycle();
        setLayoutManager(manager);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The library accepts null here to detach the layout manager; in this stub, null throws a
     * NullPointerException.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        int orientation = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).orientation : LinearLayout.VERTICAL;
        if (scroller != null) {
            removeView(scroller);
        }
        boolean vertical = orientation == LinearLayout.VERTICAL;
        scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                scrolled(x - oldX, y - oldY);
            }
        });
        list = new LinearLayout(getContext());
        list.setOrientation(orientation);
        scroller.addView(list, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * In the library, decorations draw and offset each item; here a decoration changes only the
     * list that holds the item views, through decorate, and is applied again after each rebuild.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        decoration.decorate(list);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            if (bounds(holder.itemView).contains((int) x, (int) y)) {
                return holder.itemView;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** The first or last item whose view shows (even partly) inside this view, or NO_POSITION. */
    int visiblePosition(boolean first) {
        Rect shown = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int found = NO_POSITION;
        for (ViewHolder holder : holders) {
            if (Rect.intersects(shown, bounds(holder.itemView))) {
                found = holder.position;
                if (first) {
                    break;
                }
            }
        }
        return found;
    }

    private Rect bounds(View itemView) {
        Rect rect = new Rect(0, 0, itemView.getWidth(), itemView.getHeight());
        offsetDescendantRectToMyCoords(itemView, rect);
        return rect;
    }

    /**
     * The library creates holders only for items that show and reuses them; here every rebuild
     * marks all old holders NO_POSITION and calls onCreateViewHolder and onBindViewHolder again
     * for every item.
     */
    private void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        list.removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            if (span == 1) {
                list.addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams cell = params instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) params) : params != null
                    ? new LinearLayout.LayoutParams(params) : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            cell.width = 0;
            cell.weight = 1;
            row.addView(holder.itemView, cell);
        }
        for (ItemDecoration decoration : decorations) {
            decoration.decorate(list);
        }
    }

    /** A layout that changes which items show tells the scroll listeners onScrolled(0, 0), once the layout is done. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int first = visiblePosition(true);
        int last = visiblePosition(false);
        if (first != shownFirst || last != shownLast) {
            shownFirst = first;
            shownLast = last;
            removeCallbacks(layoutScrolled);
            post(layoutScrolled);
        }
    }

    private void scrolled(int dx, int dy) {
        if (touching) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else {
            settleLater();
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /** A scroll that is not the finger's (a fling, or a scroll by code) is settling until the looper is next free. */
    private void settleLater() {
        if (scrollState != SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        removeCallbacks(settle);
        post(settle);
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && touching && scrollState == SCROLL_STATE_IDLE
                && list.getOrientation() == LinearLayout.VERTICAL
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A finger dragging the list drags it even when everything shows and nothing moves.
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scrollState == SCROLL_STATE_DRAGGING) {
                settleLater();
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                touchTarget = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchTarget == null) {
            return false;
        }
        touchTarget.onTouchEvent(this, event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        }
        return true;
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.rebuild();
            }
        }

        /**
         * The library animates the one removed item and keeps the other holders; this stub
         * rebuilds every item, as notifyDataSetChanged does.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public static abstract class LayoutManager {
        RecyclerView recyclerView;

        public int getItemCount() {
            Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
    }

    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static abstract class ItemDecoration {
        /** Decorates the list that holds the item views. */
        void decorate(LinearLayout list) {
        }
    }

    /**
     * The library's interface also declares onRequestDisallowInterceptTouchEvent; this stub's
     * declares only these two methods.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }
}
