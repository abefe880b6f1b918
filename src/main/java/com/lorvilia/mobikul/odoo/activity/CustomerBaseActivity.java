package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.databinding.CustomerBaseBinding;
import com.lorvilia.mobikul.odoo.fragment.AccountInfoFragment;
import com.lorvilia.mobikul.odoo.fragment.AddressBookFragment;
import com.lorvilia.mobikul.odoo.fragment.DashboardFragment;
import com.lorvilia.mobikul.odoo.fragment.OrderListFragment;
import com.lorvilia.mobikul.odoo.fragment.WishListFragment;
import com.lorvilia.mobikul.odoo.helper.CustomerHelper.CustomerFragType;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;

/**
 * The customer's screens (account info, dashboard, address book, orders, wishlist): shows the one
 * the extra CUSTOMER_FRAG_TYPE names (the dashboard without it), under its simple class name as
 * tag. The screens it opens from
 * there (address form, order detail, ...) come on top of it in the same container.
 */
public class CustomerBaseActivity extends BaseLocationActivity {

    public CustomerBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_customer_base);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        // On recreation the fragment manager restores the shown screen. Adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            CustomerFragType customerFragType = (CustomerFragType) getIntent().getSerializableExtra("CUSTOMER_FRAG_TYPE");
            // Opened as the profile screen (no extra), it shows the dashboard.
            showFragment(customerFragType == null ? CustomerFragType.TYPE_DASHBOARD : customerFragType);
        }
    }

    private void showFragment(CustomerFragType customerFragType) {
        Fragment fragment;
        switch (customerFragType) {
            case TYPE_ACCOUNT_INFO:
                setTitle(StringResources.account_info);
                fragment = AccountInfoFragment.newInstance();
                break;
            case TYPE_DASHBOARD:
                setTitle(StringResources.dashboard);
                fragment = DashboardFragment.newInstance();
                break;
            case TYPE_ADDRESS_BOOK:
                setTitle(StringResources.address_book);
                fragment = AddressBookFragment.newInstance();
                break;
            case TYPE_ORDER_LIST:
                setTitle(StringResources.my_order);
                fragment = OrderListFragment.newInstance();
                break;
            // The wishlist, and any type not listed above, lands here.
            default:
                setTitle(StringResources.wishlist);
                fragment = WishListFragment.newInstance();
                break;
        }
        // The simple class name is the tag the screens are found by later.
        FragmentHelper.addFragment(ViewIds.container, this, fragment, fragment.getClass().getSimpleName(), false, false);
    }

    /**
     * Back closes an open search first.
     */
    @Override
    public void onBackPressed() {
        // Back closes an open search first.
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_item_search) {
            binding.searchView.open();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
