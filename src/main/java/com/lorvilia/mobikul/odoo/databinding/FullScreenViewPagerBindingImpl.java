/*
 * Binding for a layout with a container and a view pager but no bound variables. The pager is
 * found by view id into slot 1 and handed to the base class, while the container comes from its
 * tag in slot 0. The rebind cycle exists only to clear the dirty flag.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.ExtendedViewPager;

public class FullScreenViewPagerBindingImpl extends FullScreenViewPagerBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.full_screen_product_view_pager, 1);
    }
    // views
    private final FrameLayout container;

    public FullScreenViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private FullScreenViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExtendedViewPager) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    protected void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit in use. Setting it marks one pass as pending, and that pass just resets
     * the flag.
     */
    @Override
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
