package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.SubCategoryBinding;
import com.lorvilia.mobikul.odoo.model.generic.CategoryData;
import com.lorvilia.mobikul.odoo.ui.home.CategoryDrawerAdapter;

/**
 * The children of a category (extra CATEGORY), titled with its name. The rows are the drawer's
 * category rows: a tap opens the products of a category without children, or this screen again
 * for one with children.
 */
public class SubCategoryActivity extends BaseActivity {

    private SubCategoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_sub_category);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        // The CATEGORY extra is required: without it category is null and getName throws a
        // NullPointerException.
        CategoryData category = getIntent().getParcelableExtra("CATEGORY");
        // setTitle names the activity window; the binding's title is the text the layout itself
        // shows.
        setTitle(category.getName());
        binding.setTitle(category.getName());
        binding.recyclerView.setAdapter(new CategoryDrawerAdapter(this, category.getChildren()));
    }
}
