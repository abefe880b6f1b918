/*
 * Abstract view binding that keeps the layout's single RecyclerView in a public final field. The
 * constructor sets that field once and passes everything else to ViewDataBinding.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ChangeQtyBinding extends ViewDataBinding {
@NonNull
public final  RecyclerView recyclerView;


protected  ChangeQtyBinding(Object obj, View view, int i, RecyclerView recyclerview) {
        super(obj, view, i);
        this.recyclerView = recyclerview;
        }


        }
