/*
 * Builds a radio choice of payment acquirers from the list passed to newInstance. Each acquirer
 * gets a RadioButton tagged with its id. An acquirer with a non-empty description also gets a
 * hidden text view tagged with the id plus "TAG_EXTRA_INFO". When the checked button changes, the
 * listener rebuilds that tag from the checked button and shows only the matching description. The
 * layout's presenter is a PaymentHandler.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.checkout.PaymentHandler;
import com.lorvilia.mobikul.odoo.databinding.PaymentMethodBinding;
import com.lorvilia.mobikul.odoo.model.checkout.PaymentAcquirerData;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodFragment extends BaseFragment {

    public PaymentMethodBinding binding;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList; any other List type fails
     * the cast at run time.
     */
    public static PaymentMethodFragment newInstance(List<PaymentAcquirerData> paymentAcquirerDatas) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PAYMENT_ACQUIRER_DATA", (ArrayList<? extends Parcelable>) paymentAcquirerDatas);
        PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
        paymentMethodFragment.setArguments(bundle);
        return paymentMethodFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<PaymentAcquirerData> arr = getArguments().getParcelableArrayList("PAYMENT_ACQUIRER_DATA");
        if (arr != null) {
            for (PaymentAcquirerData paymentAcquirer : arr) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(paymentAcquirer.getName());
                // The id tag is what the checked-change listener later joins with the suffix to
                // find the matching description view.
                radioButton.setTag(paymentAcquirer.getId());
                binding.paymentGroup.addView(radioButton);

                // getDescription must not be null here; an empty description adds no text view,
                // which the listener handles through its null check.
                if (!paymentAcquirer.getDescription().isEmpty()) {
                    AppCompatTextView extraInfo = new AppCompatTextView(getContext());
                    extraInfo.setText(paymentAcquirer.getDescription());
                    extraInfo.setTag(paymentAcquirer.getId() + "TAG_EXTRA_INFO");
                    extraInfo.setVisibility(View.GONE);
                    binding.paymentGroup.addView(extraInfo);
                }
            }

            // RadioGroup gives each added button that has no id a generated one, and checkedId is
            // that id. For example, checking the button tagged 7 shows the view tagged
            // "7TAG_EXTRA_INFO" and hides every other description.
            binding.paymentGroup.setOnCheckedChangeListener((group, checkedId) -> {
                /* resetting the extra info */
                String checkedViewTag = group.findViewById(checkedId).getTag().toString() + "TAG_EXTRA_INFO";
                for (PaymentAcquirerData paymentAcquirer : arr) {
                    String tag = paymentAcquirer.getId() + "TAG_EXTRA_INFO";
                    // Acquirers with an empty description have no text view, so a lookup by their
                    // tag returns null and is skipped.
                    if (group.findViewWithTag(tag) != null) {
                        boolean visibility = tag.equals(checkedViewTag);
                        group.findViewWithTag(tag).setVisibility(visibility ? View.VISIBLE : View.GONE);
                    }
                }
            });

            // Set only when the argument list is present; with no list the group stays empty and
            // no presenter is bound.
            binding.setPresenter(new PaymentHandler(getContext()));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The group that onActivityCreated fills lives in this binding, so the binding must be
        // created here first.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_payment_method, container, false);
        return binding.getRoot();
    }

}
