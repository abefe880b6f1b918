package com.lorvilia.mobikul.odoo.checkout;

import android.content.Context;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.OrderDetailFragment;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

/**
 * Actions of the order-placed screen: open the placed order, or go on shopping. The context must
 * be the order-placed activity (a FragmentActivity with a container view).
 */
public class OrderPlacedHandler {

    private final Context context;
    private final String url;

    /**
     * url is the placed order's url, passed on as is to OrderDetailFragment.
     */
    public OrderPlacedHandler(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void onClickOrderId() {
        String tag = OrderDetailFragment.class.getSimpleName();
        // The back-stack entry is named after the fragment's tag, which the order-placed screen
        // reads to set its title.
        FragmentHelper.addFragment(ViewIds.container, context, OrderDetailFragment.newInstance(url), tag, true, false);
    }

    public void onClickActionButton() {
        // Goes on shopping from the home screen.
        ActivityNavigator.navigateToHomeCleared(context);
    }
}
