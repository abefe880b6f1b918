/*
 * Checks that the hand-kept constant classes ViewIds, StringResources, ColorRes and LayoutIds hold
 * the same numbers the build generated. The first test spot-checks a few entries by name, text or
 * value. The second walks every public field of ViewIds and StringResources by reflection.
 */
package com.lorvilia.mobikul.odoo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        // getResourceEntryName maps the number back to a name, so a pinned number that points at
        // another resource fails here.
        assertEquals("drawer_open", context.getResources().getResourceEntryName(StringResources.drawer_open));
        assertEquals("Open menu", context.getString(StringResources.drawer_open));
        assertEquals("search_view", context.getResources().getResourceEntryName(ViewIds.search_view));
        assertEquals("colorAccent", context.getResources().getResourceEntryName(ColorRes.colorAccent));
        assertEquals(R.layout.activity_home, LayoutIds.activity_home);
        // ViewIds.container must equal the id from the marketplace library's R.
        assertEquals(com.shoppingtimes.marketplace.R.id.container, ViewIds.container);
    }

    /** Every ViewIds and StringResources constant that names a built id or string has its number. */
    @Test
    public void everyViewIdAndStringMatchesR() throws Exception {
        // All mismatches are collected before one assertion, so a failure lists every wrong
        // constant at once.
        List<String> wrong = new ArrayList<>();
        compare(ViewIds.class, R.id.class, wrong);
        compare(StringResources.class, R.string.class, wrong);
        assertEquals(new ArrayList<String>(), wrong);
    }

    private static void compare(Class<?> pinned, Class<?> built, List<String> wrong) throws Exception {
        for (Field field : pinned.getFields()) {
            Field r;
            try {
                r = built.getField(field.getName());
            } catch (NoSuchFieldException e) {
                // A pinned constant with no same-named field in R is skipped, not reported.
                continue;
            }
            // getInt(null) reads the static values, so both fields must be static ints.
            if (field.getInt(null) != r.getInt(null)) {
                wrong.add(pinned.getSimpleName() + "." + field.getName());
            }
        }
    }
}
