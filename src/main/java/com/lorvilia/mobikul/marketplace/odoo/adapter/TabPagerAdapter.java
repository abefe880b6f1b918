/*
 * Pairs fragments with tab titles for a pager. Pages keep insertion order, so the nth fragment
 * added sits at position n with the nth title.
 */
package com.lorvilia.mobikul.marketplace.odoo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment already attached for the
        // position, so the same stored instance is handed back each time.
        return fragments.get(position);
    }

    /**
     * Both lists must grow together, or getCount and getItem() would disagree and index lookups would
     * fail.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        // The count is taken from the titles, which addFragment grows in step with the fragments.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
