/*
 * Shows the ask-to-admin screen. It inflates a data-bound layout with a toolbar and a search view,
 * and hands the binding to an AskToAdminPresenter. The toolbar's search item opens the search
 * view, and the back key closes it before the activity is left.
 */
package com.lorvilia.mobikul.marketplace.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.binding.SearchableFormBinding;
import com.lorvilia.mobikul.marketplace.odoo.handler.AskToAdminPresenter;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;

public class AskToAdminActivity extends BaseActivity {
    SearchableFormBinding binding;

    @Override
    public void onBackPressed() {
        // Back closes an open search view instead of finishing. Only a press with the view already
        // closed reaches the default behavior.
        if (binding.searchView.isOpen())
            binding.searchView.close();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_admin);
        setSupportActionBar(binding.toolbar);
        this.binding.setTitle(getString(R.string.ask_to_admin));
        this.binding.setPresenter(new AskToAdminPresenter(this, this.binding));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the search view does not consume the event, so the superclass still handles the
        // item.
        if (item.getItemId() == R.id.menu_item_search)
            binding.searchView.open();
        return super.onOptionsItemSelected(item);
    }
}
