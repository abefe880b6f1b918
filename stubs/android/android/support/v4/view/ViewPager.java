/*
 * Stand-in for the Android support library's ViewPager: a container that lays its adapter's pages
 * side by side, one page wide each, and shows the current one. The current page and one page on
 * either side exist; a horizontal swipe or fling moves to the next or previous page (unless a child
 * under the finger can still scroll that way, see canScroll), and the adapter's
 * notifyDataSetChanged rebuilds the pages.
 */
package android.support.v4.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPager extends ViewGroup {

    private static final int OFFSCREEN_PAGES = 1;

    private final List<Page> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean unableToDrag;
    private VelocityTracker velocityTracker;
    private ValueAnimator scrollAnimator;

    /**
     * Only onPageSelected exists here; the library's listener also gets onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private static class Page {
        final int position;
        final Object object;

        Page(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(final PagerAdapter adapter) {
        if (this.adapter != null) {
            destroyPages();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (ViewPager.this.adapter == adapter) {
                        // Every page is destroyed and rebuilt on each change here; the library's
                        // ViewPager asks getItemPosition and keeps pages reported unchanged, which
                        // is its default.
                        destroyPages();
                        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
                        populate();
                    }
                }
            });
            populate();
        }
        scrollTo(0, 0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        scrollToCurrent(getWidth() > 0);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Whether v, or a child of v under (x, y) (in v's coordinates), can scroll horizontally
     * against a finger movement of dx; checkV says whether v itself is asked too.
     */
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = x + v.getScrollX() - child.getLeft();
                int childY = y + v.getScrollY() - child.getTop();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                        && canScroll(child, true, dx, childX, childY)) {
                    return true;
                }
            }
        }
        return checkV && v.canScrollHorizontally(-dx);
    }

    /**
     * Only instantiateItem and destroyItem reach the adapter here; the library's ViewPager also
     * calls startUpdate, setPrimaryItem and finishUpdate around them.
     */
    private void populate() {
        int first = Math.max(0, currentItem - OFFSCREEN_PAGES);
        int last = Math.min(adapter.getCount() - 1, currentItem + OFFSCREEN_PAGES);
        for (Iterator<Page> it = pages.iterator(); it.hasNext(); ) {
            Page page = it.next();
            if (page.position < first || page.position > last) {
                it.remove();
                adapter.destroyItem(this, page.position, page.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (findPage(position) == null) {
                pages.add(new Page(position, adapter.instantiateItem(this, position)));
            }
        }
        requestLayout();
    }

    private void destroyPages() {
        List<Page> old = new ArrayList<>(pages);
        pages.clear();
        for (Page page : old) {
            adapter.destroyItem(this, page.position, page.object);
        }
    }

    private Page findPage(int position) {
        for (Page page : pages) {
            if (page.position == position) {
                return page;
            }
        }
        return null;
    }

    private Page pageOf(View child) {
        for (Page page : pages) {
            if (adapter.isViewFromObject(child, page.object)) {
                return page;
            }
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void scrollToCurrent(boolean smooth) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        int target = currentItem * pageWidth();
        if (!smooth) {
            scrollTo(target, 0);
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), target);
        // A fixed 250 ms here; the library's ViewPager scales the settle time with distance and
        // fling speed, up to 600 ms.
        scrollAnimator.setDuration(250);
        scrollAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        scrollAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Page page = adapter == null ? null : pageOf(child);
            if (page == null || child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + page.position * pageWidth;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging && (scrollAnimator == null || !scrollAnimator.isStarted())) {
            scrollTo(currentItem * pageWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A touch during the settle animation is not caught here; the library's ViewPager
                // starts dragging at once if a scroll is still settling.
                dragging = false;
                unableToDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !unableToDrag) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Horizontal wins here as soon as |dx| exceeds |dy| past the ordinary touch
                    // slop; the library's ViewPager uses the paging touch slop and needs |dx| over
                    // twice |dy|.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        if (canScroll(this, false, (int) dx, (int) ev.getX(), (int) ev.getY())) {
                            unableToDrag = true;
                        } else {
                            startDrag(ev.getX());
                        }
                    } else if (Math.abs(dy) > touchSlop) {
                        unableToDrag = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int maxScroll = (adapter.getCount() - 1) * pageWidth();
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    // Drags stop at the first and last page with no edge glow here; the library's
                    // ViewPager draws an edge effect there.
                    scrollTo(Math.max(0, Math.min(x, maxScroll)), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int target = currentItem;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Speed alone makes a fling here; the library's ViewPager also needs the
                        // drag to have covered a minimum distance.
                        if (Math.abs(velocity) > minimumFlingVelocity) {
                            target = velocity < 0 ? currentItem + 1 : currentItem - 1;
                        } else if (pageWidth() > 0) {
                            // The page nearest the scroll position wins, split at half a page; the
                            // library's ViewPager splits at 0.6/0.4 in favour of the current page.
                            target = Math.round(getScrollX() / (float) pageWidth());
                        }
                    }
                    if (target == currentItem || target < 0 || target >= adapter.getCount()) {
                        scrollToCurrent(true);
                    } else {
                        setCurrentItem(target);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }
}
