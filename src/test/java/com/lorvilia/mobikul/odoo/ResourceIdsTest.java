package com.lorvilia.mobikul.odoo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers the code gives for its resources must name the same resources in the built table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedNumbersNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("drawer_open", context.getResources().getResourceEntryName(StringResources.drawer_open));
        assertEquals("Open menu", context.getString(StringResources.drawer_open));
        assertEquals("search_view", context.getResources().getResourceEntryName(ViewIds.search_view));
        assertEquals("colorAccent", context.getResources().getResourceEntryName(ColorRes.colorAccent));
        assertEquals(R.layout.activity_home, LayoutIds.activity_home);
        assertEquals(com.shoppingtimes.marketplace.R.id.container, ViewIds.container);
    }
}
