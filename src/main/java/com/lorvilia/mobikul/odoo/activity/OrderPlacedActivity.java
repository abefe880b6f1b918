/*
 * Shows the confirmation after an order is placed, with the order id and a URL handed to a click
 * handler through data binding. The toolbar title follows the back stack, switching to the order
 * title while an OrderDetailFragment is on top. Back always restarts HomeActivity in a cleared
 * task.
 */
package com.lorvilia.mobikul.odoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.databinding.OrderPlacedBinding;
import com.lorvilia.mobikul.odoo.fragment.OrderDetailFragment;
import com.lorvilia.mobikul.odoo.checkout.OrderPlacedHandler;

public class OrderPlacedActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener{

    @Override
    public void onBackStackChanged() {
        String fragmentTag = mSupportFragmentManager.getBackStackEntryAt(mSupportFragmentManager.getBackStackEntryCount() - 1).getName();
        Fragment currentFragment = mSupportFragmentManager.findFragmentByTag(fragmentTag);
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof OrderDetailFragment) {
            setTitle(getString(StringResources.my_order));
        } else {
            // Any other top fragment restores the screen's own title.
            setTitle(StringResources.title_activity_order_placed);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task drops this screen and everything under it, so back never leads to
        // earlier checkout screens; super is not called.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderPlacedBinding binding = DataBindingUtil.setContentView(this, LayoutIds.activity_order_placed);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        // ORDER_ID and URL come from the launching intent; either may be null if the caller left
        // it out.
        binding.setOrderId(getIntent().getStringExtra("ORDER_ID"));
        binding.setHandler(new OrderPlacedHandler(this, getIntent().getStringExtra("URL")));
        mSupportFragmentManager.addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the toolbar with no menu items.
        return true;
    }
}
