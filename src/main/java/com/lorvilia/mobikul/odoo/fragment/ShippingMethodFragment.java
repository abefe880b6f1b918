/*
 * Builds a radio choice of active shipping methods from the list passed to newInstance. Each
 * button is labelled with the method's name and price and tagged with its id. A non-empty
 * description adds a hidden text view tagged with the id plus "TAG_EXTRA_INFO". The checked-change
 * listener shows only the description that belongs to the selected method. A CheckoutNavigator is
 * bound as the layout's handler.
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
import com.lorvilia.mobikul.odoo.checkout.CheckoutNavigator;
import com.lorvilia.mobikul.odoo.databinding.ShippingMethodBinding;
import com.lorvilia.mobikul.odoo.model.checkout.ActiveShippingMethod;

import java.util.ArrayList;
import java.util.List;

public class ShippingMethodFragment extends BaseFragment {

    public ShippingMethodBinding binding;

    /**
     * The list is cast to ArrayList before storing, so a non-ArrayList argument throws at this
     * cast.
     */
    public static ShippingMethodFragment newInstance(List<ActiveShippingMethod> activeShippingMethods) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ACTIVE_SHIPPING_DATA", (ArrayList<? extends Parcelable>) activeShippingMethods);

        ShippingMethodFragment shippingMethodFragment = new ShippingMethodFragment();
        shippingMethodFragment.setArguments(bundle);

        return shippingMethodFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<ActiveShippingMethod> arr = getArguments().getParcelableArrayList("ACTIVE_SHIPPING_DATA");
        if (arr != null) {
            for (ActiveShippingMethod activeShippingMethod : arr) {
                RadioButton radioButton = new RadioButton(getContext());
                // A method named "Express" with price 5.0 is shown as "Express (5.0)".
                radioButton.setText(String.format("%s (%s)", activeShippingMethod.getName(), activeShippingMethod.getPrice()));
                // The listener later appends the suffix to this tag to locate the method's
                // description view.
                radioButton.setTag(activeShippingMethod.getId());
                binding.shippingMethodGroup.addView(radioButton);

                // Only methods with text get a description view, and getDescription is expected to
                // be non-null.
                if (!activeShippingMethod.getDescription().isEmpty()) {
                    AppCompatTextView extraInfo = new AppCompatTextView(getContext());
                    extraInfo.setText(activeShippingMethod.getDescription());
                    extraInfo.setTag(activeShippingMethod.getId() + "TAG_EXTRA_INFO");
                    extraInfo.setVisibility(View.GONE);
                    binding.shippingMethodGroup.addView(extraInfo);
                }

            }

            // Works like the payment picker: RadioGroup assigns generated ids to the added
            // buttons, and checking the button tagged 2 makes only "2TAG_EXTRA_INFO" visible.
            binding.shippingMethodGroup.setOnCheckedChangeListener((group, checkedId) -> {
                /* resetting the extra info */
                String checkedViewTag = group.findViewById(checkedId).getTag().toString() + "TAG_EXTRA_INFO";
                for (ActiveShippingMethod shippingMethod : arr) {
                    String tag = shippingMethod.getId() + "TAG_EXTRA_INFO";
                    // Methods without a description view are skipped because their tag lookup
                    // returns null.
                    if (group.findViewWithTag(tag) != null) {
                        boolean visibility = tag.equals(checkedViewTag);
                        group.findViewWithTag(tag).setVisibility(visibility ? View.VISIBLE : View.GONE);
                    }
                }
            });

            // The handler is bound only when arguments carried a list.
            binding.setHandler(new CheckoutNavigator(getContext()));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must exist before onActivityCreated, which adds buttons to this binding's group.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shipping_method, container, false);
        return binding.getRoot();
    }
}
