/*
 * Binds the enter-quantity dialog: a quantity field inside a TextInputLayout, plus cancel and OK
 * buttons. It observes one EnterQtyDialogFragmentData, whose qty and qtyError properties are
 * pushed into the field and its error text. Edits typed into the field flow back through
 * qtyCallback into setQty. Dirty bits are 0x1 data, 0x2 handler, 0x4 qtyError, 0x8 qty and 0x10
 * initial. The handler is read only when a button is clicked.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.odoo.BR;
import com.lorvilia.mobikul.odoo.navigation.QtyDialogController;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.generic.EnterQtyDialogFragmentData;
import com.lorvilia.mobikul.odoo.ui.listener.ClickListener;

public class EnterQtyBindingImpl extends EnterQtyBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, all five views are found by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayoutCompat rootLayout;
    private final TextInputLayout qtyLayout;
    private final AppCompatButton cancelButton;
    private final android.view.View.OnClickListener mCallback16;
    private final AppCompatButton okButton;
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Two-way binding for the field: each text change is read back as a string and written into
     * the current data object.
     */
    private InverseBindingListener qtyCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String qty = TextViewBindingAdapter.getTextString(qtyInput);

            // data is read once into a local, so a concurrent setData cannot make it null between
            // the check and the call; with no data the typed text is dropped.
            EnterQtyDialogFragmentData d = data;
            if ((d != null)) {
                d.setQty(qty);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1;

    public EnterQtyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private EnterQtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, id 0, which setData registers for data.
        super(bindingComponent, root, 1, (AppCompatEditText) bindings[2]);
        this.qtyInput.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.qtyLayout = (TextInputLayout) bindings[1];
        this.qtyLayout.setTag(null);
        this.cancelButton = (AppCompatButton) bindings[3];
        this.cancelButton.setTag(null);
        this.okButton = (AppCompatButton) bindings[4];
        this.okButton.setTag(null);
        setRootTag(root);
        // Id 1 is the cancel button and id 2 the OK button; both feed onClick.
        this.mCallback16 = new ClickListener(this, 2);
        this.mCallback15 = new ClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings pass attaches the text watcher and both
        // click listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataQtyError = null;
        String dataQty = null;

        EnterQtyDialogFragmentData d = data;
        // 29 is 0x1D, the union of every bit that needs a value read from data: data, qtyError,
        // qty and initial.
        if ((dirtyFlags & 29) != 0) {

            // 21 is 0x15 (data, qtyError, initial); a qtyError change sets 0x4, and 0x4 & 21 is
            // nonzero, so only the error is re-read.
            if ((dirtyFlags & 21) != 0) {
                if (d != null) {
                    dataQtyError = d.getQtyError();
                }
            }
            // 25 is 0x19 (data, qty, initial), so a qty change (0x8) or a new data object re-reads
            // the quantity; with null data the field gets null text.
            if ((dirtyFlags & 25) != 0) {
                if (d != null) {
                    dataQty = d.getQty();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.qtyInput, dataQty);
        }
        // Bit 0x10 is set only by invalidateAll, so the watcher and listeners are attached on the
        // initial pass and again after any later invalidateAll.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.qtyInput, null, null, null, this.qtyCallback);
            this.cancelButton.setOnClickListener(this.mCallback15);
            this.okButton.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 21) != 0) {
            // Runs on the same 21 mask, so a null dataQtyError from null data still reaches
            // setError.
            BindingAdapters.setError(this.qtyLayout, dataQtyError);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // verify source and invoke behavior
        switch (sourceId) {
            // The cancel button calls refreshQtyDialog and the OK button calls
            // submitQty; both are skipped if no handler is set.
            case 1: {
                QtyDialogController v = this.handler;
                // localize variables for thread safety

                // handler.refreshQtyDialog()
                final boolean base = (v != null);
                if (base) {
                    v.refreshQtyDialog();
                }
                break;
            }
            case 2: {
                QtyDialogController v = this.handler;
                // localize variables for thread safety

                // handler.submitQty()
                final boolean base = (v != null);
                if (base) {
                    v.submitQty();
                }
                break;
            }
        }
    }

    @Override
    public void setData(EnterQtyDialogFragmentData data) {
        // Registering under field id 0 routes the object's property changes through onFieldChange
        // to onChangeData; the old object, if any, is replaced.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(QtyDialogController handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 matches none of the masks in executeBindings (0x2 & 29 is 0), so a new
            // handler causes no view work; onClick reads it when needed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((EnterQtyDialogFragmentData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(EnterQtyDialogFragmentData EnterQtyDialogFragmentData, int fieldId) {
        // BR._all means every property changed, so it is treated like a new data object: bit 0x1
        // re-reads both qty and qtyError.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.qty) {
            synchronized (this) {
                // 0xc marks both qtyError (0x4) and qty (0x8), so a qty change also refreshes the
                // error text.
                dirtyFlags |= 0xcL;
            }
            return true;
        } else if (fieldId == BR.qtyError) {
            synchronized (this) {
                // Only the error bit is set, so the field's text is left untouched.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: only the initial bit remains, and 0x10 & 29 is
            // nonzero, so a full pass follows.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
