/*
 * Stand-in for the design library's TabLayout: a row of tabs, one per page of the ViewPager it is
 * set up with. A tab shows its page title (a dot when the page has none, as for a banner pager),
 * the selected tab follows the pager, and a tap on a tab moves the pager there.
 */
package android.support.design.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private boolean autoRefresh;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(final ViewPager viewPager, boolean autoRefresh) {
        if (this.viewPager != viewPager) {
            viewPager.addOnPageChangeListener(position -> {
                if (TabLayout.this.viewPager == viewPager) {
                    selectTab(position);
                }
            });
        }
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null && adapter != observedAdapter) {
            observedAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (TabLayout.this.autoRefresh && TabLayout.this.viewPager.getAdapter() == adapter) {
                        populateTabs();
                    }
                }
            });
        }
        populateTabs();
    }

    private void populateTabs() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            CharSequence title = adapter.getPageTitle(i);
            if (title != null) {
                tab.setText(title);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            } else {
                tab.setText("\u25CF");
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
