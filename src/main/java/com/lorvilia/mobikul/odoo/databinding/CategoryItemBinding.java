/*
 * Abstract binding for one category entry: it exposes the entry's image view and text view as
 * final fields and leaves it to a subclass to turn a CategoryData passed to setCategory into what
 * those two views show.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lorvilia.mobikul.odoo.model.generic.CategoryData;

public abstract class CategoryItemBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setCategory; no code here reads it.
     */
    protected CategoryData category;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView
            , AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setCategory(CategoryData category);
}
