package com.lorvilia.mobikul.odoo.checkout;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.fragment.OrderDetailFragment;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;

/**
 * Actions of the order-placed screen: open the placed order, or go on shopping. The context must
 * be the order-placed activity (a FragmentActivity with a container view).
 */
public class CategoryActionHandler {

    private final Context context;
    private final String url;

    public CategoryActionHandler(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void onClickOrderId() {
        String tag = OrderDetailFragment.class.getSimpleName();
        // The back-stack entry is named after the fragment's tag, which the order-placed screen
        // reads to set its title.
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(ViewIds.container, OrderDetailFragment.newInstance(url), tag)
                .addToBackStack(tag)
                .commit();
    }

    public void onClickActionButton() {
        ActivityNavigator.navigateToHomeCleared(context);
    }
}
