/*
 * Holds a list of image addresses and a start position, and on request adds a full-screen image
 * fragment built from them to the activity's container view.
 */
package com.lorvilia.mobikul.odoo.productaction;

import android.content.Context;

import com.lorvilia.mobikul.odoo.fragment.FullScreenImageFragment;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImageLauncher {

    private Context context;
    private List<String> items;
    private int position;

    public FullScreenImageLauncher(Context context, List<String> items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;
    }

    /**
     * The list is cast to ArrayList, so the constructor must have been given an ArrayList; any
     * other List implementation throws ClassCastException here.
     */
    public void openListFragment() {
        FragmentHelper.addFragment(ViewIds.container, context, FullScreenImageFragment.newInstance(position, (ArrayList<String>) items), FullScreenImageFragment.class.getSimpleName(), true, true);
    }
}
