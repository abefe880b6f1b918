/* Stand-in for the Android support library's ItemTouchHelper (recyclerview-v7), swipe only: on the
 * RecyclerView it is attached to, a sideways drag moves the row under the finger; let go past half
 * its width, or flung, the row goes off to that side and the callback's onSwiped(holder, LEFT or
 * RIGHT) is called; otherwise the row goes back. Rows are not dragged to new places. */
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;

    private final Callback callback;
    private RecyclerView.ViewHolder swiping;
    private float downX;
    private float downY;
    private VelocityTracker velocity;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    if (velocity != null) {
                        velocity.recycle();
                    }
                    velocity = VelocityTracker.obtain();
                }
                velocity.addMovement(event);
                float dx = event.getX() - downX;
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                        && Math.abs(dx) > ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY)
                        && (callback.swipeDirs & (dx < 0 ? LEFT : RIGHT)) != 0) {
                    View row = recyclerView.findChildViewUnder(downX, downY);
                    swiping = row == null ? null : recyclerView.getChildViewHolder(row);
                    return swiping != null;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                velocity.addMovement(event);
                View row = swiping.itemView;
                float dx = event.getX() - downX;
                int direction = dx < 0 ? LEFT : RIGHT;
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    row.setTranslationX(dx);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocity.computeCurrentVelocity(1000);
                    float vx = velocity.getXVelocity();
                    // a quick flick: ten times the framework's slowest fling
                    boolean flung = Math.abs(vx) >= 10 * ViewConfiguration.get(recyclerView.getContext()).getScaledMinimumFlingVelocity()
                            && (vx < 0) == (dx < 0);
                    if ((callback.swipeDirs & direction) != 0 && (Math.abs(dx) >= row.getWidth() / 2f || flung)) {
                        // The library animates the row off or back; here the row jumps there at
                        // once.
                        row.setTranslationX(dx < 0 ? -row.getWidth() : row.getWidth());
                        callback.onSwiped(swiping, direction);
                    } else {
                        row.setTranslationX(0);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    row.setTranslationX(0);
                }
            }
        });
    }

    /**
     * The library's SimpleCallback lets getSwipeDirs differ per holder; here the swipe directions
     * are one field, fixed when the SimpleCallback is built.
     */
    public static abstract class Callback {
        int swipeDirs;

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    public static abstract class SimpleCallback extends Callback {
        /**
         * dragDirs is ignored: unlike the library, this stub never starts a drag, so onMove is
         * never called.
         */
        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }
    }
}
