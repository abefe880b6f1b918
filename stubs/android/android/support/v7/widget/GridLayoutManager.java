/* Stand-in for the Android support library's GridLayoutManager (recyclerview-v7): tells the
 * RecyclerView stand-in to put spanCount items, of equal width, in each row. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Any span count is kept here; the library throws below one.
        super(context);
        this.spanCount = spanCount;
    }
}
