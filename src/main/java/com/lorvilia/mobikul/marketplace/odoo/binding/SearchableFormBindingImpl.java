/*
 * Generated binding for the searchable form layout. It maps the layout's seven views, records
 * pending changes as bits in dirtyFlags and applies them in executeBindings. Bit 4, set by
 * invalidateAll, attaches the submit click listener; bit 2 or bit 4 pushes the title into the
 * toolbar. Submit clicks reach onItemClick, which calls whichever presenter is held at that
 * moment.
 */
package com.lorvilia.mobikul.marketplace.odoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.stripe.android.R;
import com.lorvilia.mobikul.marketplace.odoo.listener.ClickAdapter;
import com.lorvilia.mobikul.marketplace.odoo.handler.AskToAdminPresenter;
import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.custom.MaterialSearchView;

public class SearchableFormBindingImpl extends SearchableFormBinding implements ClickAdapter.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container, title, description and search view ids to their slots in the bindings
     * array. The remaining slots are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private final Button submitButton;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 4 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1;

    public SearchableFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchableFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (MaterialSearchView) bindings[6]
                , (AppCompatEditText) bindings[5]
                , (Toolbar) bindings[1]
        );
        // The binding tags used to find these views are cleared once the views are held.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        // Built with this binding as its callback, so a submit click ends in onItemClick.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View view) {
        // The presenter is read at click time, so one set after the listener was attached is still
        // used. With no presenter, the click does nothing.
        AskToAdminPresenter presenter1 = presenter;
        if ((presenter1 != null)) {
            presenter1.submit();
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A setter that runs meanwhile therefore
        // marks its change for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        if ((dirtyFlags & 4) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        // Mask 6 covers the title bit 2 and the initial bit 4. After invalidateAll (4) both steps
        // run; after setTitle alone (2) only the toolbar title is updated.
        if ((dirtyFlags & 6) != 0) {

            this.toolbar.setTitle(title);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(com.lorvilia.mobikul.marketplace.odoo.handler.AskToAdminPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 only requests a rebind. executeBindings has no step for it, because
            // onItemClick reads the presenter directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.title_et, 4);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.description_et, 5);
        sViewsWithIds.put(com.shoppingtimes.marketplace.R.id.search_view, 6);
    }
}
