/*
 * Builds a tabbed pager of seller policies. newInstance stores the two policy strings in the
 * arguments. onCreateView turns each non-empty one into a PolicyPageFragment page with its title,
 * and the tabs follow the pager. The pages are added through the activity's fragment manager, so
 * onDestroyView removes each of them again.
 */
package com.lorvilia.mobikul.marketplace.odoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.adapter.TabPagerAdapter;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerTabsBinding;
import com.lorvilia.mobikul.marketplace.odoo.binding.WebViewBinding;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.odoo.fragment.BaseFragment;

/**
 * Shows a seller's policies in tabs: "Return policy" and "Shipping policy", each page showing the
 * policy text (HTML) in a web view. A policy the seller left empty gets no tab.
 */
public class SellerPoliciesFragment extends BaseFragment {

    private SellerTabsBinding binding;
    private TabPagerAdapter adapter;

    /**
     * @param returnPolicy   - Return Policy
     * @param shippingPolicy - Shipping Policy
     */
    public static SellerPoliciesFragment newInstance(String returnPolicy, String shippingPolicy) {
        SellerPoliciesFragment fragment = new SellerPoliciesFragment();
        Bundle args = new Bundle();
        args.putString(IntentExtras.returnPolicy, returnPolicy);
        args.putString(IntentExtras.shippingPolicy, shippingPolicy);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_policies, container, false);
        // The pages go into the screen's fragment manager (the support stand-in offers no child
        // fragment manager); onDestroyView takes them out again.
        adapter = new TabPagerAdapter(((FragmentActivity) getActivity()).getSupportFragmentManager());
        // Arguments are read without a null check, so the fragment must come from newInstance. The
        // return policy is added first, so it is the first tab when present.
        addPolicyPage(getArguments().getString(IntentExtras.returnPolicy), getString(R.string.return_policy));
        addPolicyPage(getArguments().getString(IntentExtras.shippingPolicy), getString(R.string.shipping_policy));
        binding.viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    private void addPolicyPage(String policy, String title) {
        // Null and empty both skip the page, but a string of only spaces still gets a tab. If both
        // policies are skipped, the pager has no pages and no tabs.
        if (policy != null && !policy.isEmpty()) {
            adapter.addFragment(PolicyPageFragment.newInstance(policy), title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Walks the same adapter built in onCreateView and removes each page it holds.
        for (int position = 0; position < adapter.getCount(); position++) {
            transaction.remove(adapter.getItem(position));
        }
        // commitAllowingStateLoss does not throw if the state was already saved, which can be the
        // case when onDestroyView runs.
        transaction.commitAllowingStateLoss();
    }

    /**
     * One tab's page: the policy text shown in a web view.
     */
    public static class PolicyPageFragment extends Fragment {

        private static final String POLICY = "policy";

        public static PolicyPageFragment newInstance(String policy) {
            PolicyPageFragment fragment = new PolicyPageFragment();
            Bundle args = new Bundle();
            args.putString(POLICY, policy);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            WebViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
            // The policy text itself, not a link, is handed to the layout's url variable.
            binding.setUrl(getArguments().getString(POLICY));
            return binding.getRoot();
        }
    }
}
