/*
 * Abstract binding base that holds a category and a StubActionHandler view model in protected
 * fields. It declares no views or setters, and its constructor only forwards to ViewDataBinding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.generic.CategoryData;
import com.lorvilia.mobikul.odoo.navigation.StubActionHandler;

public abstract class SubCategoryItemBinding extends  ViewDataBinding{
    // variables
    protected CategoryData category ;
    protected StubActionHandler viewModel ;

    protected SubCategoryItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
