package com.lorvilia.mobikul.marketplace.odoo.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

import com.shoppingtimes.marketplace.R;
import com.lorvilia.mobikul.marketplace.odoo.activity.SellerProfileActivity;
import com.lorvilia.mobikul.marketplace.odoo.binding.SellerProfileBinding;
import com.lorvilia.mobikul.marketplace.odoo.constant.IntentExtras;
import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerPoliciesFragment;
import com.lorvilia.mobikul.marketplace.odoo.fragment.SellerReviewsFragment;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.activity.HomeActivity;
import com.lorvilia.mobikul.odoo.activity.SignInSignUpActivity;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;

/**
 * Class to handle click events of seller profile items
 */
public class SellerProfilePresenter {

    private Context context;
    private SellerProfileBinding binding;

    /**
     * @param context - Context
     * @param binding - SellerProfileBinding
     */
    public SellerProfilePresenter(Context context, SellerProfileBinding binding) {
        this.context = context;
        this.binding = binding;
    }


    public void refresh() {
    }

    /**
     * Opens the product list of the seller
     *
     * @param sellerId - Seller id
     */
    public void openSellerProducts(int sellerId) {
        Intent intent = new Intent(context, CatalogProductActivity.class);
        intent.putExtra(
                "CATALOG_PRODUCT_REQ_TYPE", CatalogHelper.CatalogProductRequestType.SELLER_PRODUCTS
        );
        intent.putExtra(IntentExtras.sellerId, String.valueOf(sellerId));
        intent.putExtra("CATEGORY_NAME", context.getString(R.string.seller_products));
        context.startActivity(intent);
    }

    /**
     * Shows the review list of the seller, or a message when there are no reviews
     *
     * @param sellerId    - Seller id
     * @param reviewCount - Review size
     */
    public void showReviews(int sellerId, int reviewCount) {
        // A count of zero shows a message instead of opening an empty review list.
        if (reviewCount == 0) {
            SnackbarHelper.make(((Activity) context), context.getString(R.string.seller_have_no_review_yet), Snackbar.LENGTH_LONG).show();
        } else {
            // The fragment is added to the container, with both trailing flags set to true.
            FragmentHelper.addFragment(
                    com.stripe.android.R.id.container,
                    context,
                    SellerReviewsFragment.newInstance(sellerId),
                    SellerReviewsFragment.class.getSimpleName(),
                    true,
                    true
            );
        }
    }

    /**
     * Callback method attached to sign in button
     *
     * @param view - Sign In Button
     */
    public void openSignIn(View view) {
        Intent intent = new Intent(context, SignInSignUpActivity.class);
        // The result code 10001 must match the check in SellerProfileActivity's onActivityResult.
        // The context must be a SellerProfileActivity.
        intent.putExtra("CALLING_ACTIVITY", HomeActivity.class.getSimpleName());
        ((SellerProfileActivity) context).startActivityForResult(intent, 10001);
    }

    /**
     * Shows the seller's policies, or a message when the seller added none
     *
     * @param returnPolicy   - Return Policy
     * @param shippingPolicy - Shipping Policy
     */
    public void showPolicies(String returnPolicy, String shippingPolicy) {
        // Both policies must be non-null. The policy screen opens when at least one of them is
        // non-empty.
        if (returnPolicy.isEmpty() && shippingPolicy.isEmpty()) {
            SnackbarHelper.make(((Activity) context), context.getString(R.string.no_policies_added_by_seller), Snackbar.LENGTH_LONG).show();
        } else {
            FragmentHelper.addFragment(
                    com.stripe.android.R.id.container,
                    context,
                    SellerPoliciesFragment.newInstance(returnPolicy, shippingPolicy),
                    SellerPoliciesFragment.class.getSimpleName(),
                    true,
                    true
            );
        }
    }


    /**
     * Collapses or expands the seller description
     */
    public void toggleDescription() {
        ViewGroup.LayoutParams params = binding.webView.getLayoutParams();

        // Toggles between a collapsed height of 30dp and full height, using WRAP_CONTENT as the
        // marker for the expanded state.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels and rounds to the nearest pixel. For example, at density 2.0
            // this gives 30 * 2.0 + 0.5 = 60.5, which truncates to 60 pixels.
            int pixels = (int) (30 * scale + 0.5f);
            params.height = pixels;
            binding.webView.setLayoutParams(params);
            // The label shows the action the next tap will perform, not the current state.
            binding.readMoreText.setText(R.string.read_more);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.webView.setLayoutParams(params);
            binding.readMoreText.setText(R.string.read_less);
        }

    }

}
