package com.lorvilia.mobikul.odoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.databinding.EnterQtyBinding;
import com.lorvilia.mobikul.odoo.databinding.ChangeQtyBinding;
import com.lorvilia.mobikul.odoo.model.generic.EnterQtyDialogFragmentData;
import com.lorvilia.mobikul.odoo.navigation.QtyDialogController;
import com.lorvilia.mobikul.odoo.ui.quantity.QuantityAdapter;

/**
 * The quantity dialog. It first lists the quantities 1 to 7 and "more" (a quantity row reports
 * its quantity to the listener and closes the dialog); "more" turns it into a field for typing the
 * quantity, whose buttons go back to the list or report the typed quantity.
 */
public class EnterQtyFragment extends DialogFragment implements QtyDialogController {

    private static final String KEY_QUANTITY = "QUANTITY";

    /**
     * Told the quantity the customer chose.
     */
    public interface EnterQtyListener {
        void onQuantityChanged(int quantity);
    }

    private EnterQtyListener listener;
    private FrameLayout content;
    private EnterQtyBinding enterQtyBinding;

    /**
     * A listener cannot go into a Bundle, so it is kept in a field. Only the starting quantity is
     * in the arguments.
     */
    public static EnterQtyFragment newInstance(EnterQtyListener listener, int currentQuantity) {
        Bundle args = new Bundle();
        args.putInt(KEY_QUANTITY, currentQuantity);
        EnterQtyFragment fragment = new EnterQtyFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One FrameLayout holds one child at a time. Each mode removes the other's view and adds
        // its own, so the dialog window stays the same.
        content = new FrameLayout(getActivity());
        refreshQtyDialog();
        return content;
    }

    /**
     * Shows the field for typing the quantity, filled with the current quantity.
     */
    public void showEnterQty() {
        // Inflate against content for its layout params but do not attach. The view is added only
        // after the old child is removed.
        enterQtyBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), LayoutIds.dialog_fragment_enter_qty, content, false);
        enterQtyBinding.setData(new EnterQtyDialogFragmentData(getActivity(), getArguments().getInt(KEY_QUANTITY)));
        enterQtyBinding.setHandler(this);
        content.removeAllViews();
        content.addView(enterQtyBinding.getRoot());
    }

    /**
     * Shows the list of quantities (again).
     */
    @Override
    public void refreshQtyDialog() {
        ChangeQtyBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), LayoutIds.dialog_fragment_change_qty, content, false);
        // Each row of the adapter reports its quantity straight to the listener. The adapter also
        // gets the current quantity.
        listBinding.recyclerView.setAdapter(new QuantityAdapter(getActivity(), listener, getArguments().getInt(KEY_QUANTITY)));
        content.removeAllViews();
        content.addView(listBinding.getRoot());
    }

    /**
     * Reports the typed quantity and closes the dialog; a quantity that is not a whole number of
     * at least 1 stays in the field with its error shown.
     */
    @Override
    public void submitQty() {
        // enterQtyBinding is set only by showEnterQty, so this runs only from the typing view's
        // buttons.
        EnterQtyDialogFragmentData data = enterQtyBinding.getData();
        // An empty error means the text passed the data object's check as a whole number of at
        // least 1, so parseInt gets a valid number. Otherwise the dialog stays open.
        if (data.getQtyError().isEmpty()) {
            listener.onQuantityChanged(Integer.parseInt(data.getQty()));
            dismiss();
        }
    }
}
