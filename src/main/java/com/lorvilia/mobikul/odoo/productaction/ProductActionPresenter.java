/*
 * Handles the actions on a product screen: choosing a quantity, toggling the wishlist, adding to
 * the bag or going straight to checkout, opening the seller profile and opening the reviews
 * screen. When a product has variants, the wishlist and bag actions read the current attribute
 * choices from the views in ProductActivity's toolbar container. They match those choices against
 * each variant's combinations to get a product id. Network calls run on the io scheduler, and
 * their results are handled on the main thread, where they update the shared ProductData and the
 * views. The context must be the hosting ProductActivity, because the code casts it to Activity,
 * BaseActivity and ProductActivity.
 */
package com.lorvilia.mobikul.odoo.productaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.activity.SignInSignUpActivity;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.fragment.ProductReviewFragment;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.AttributeData;
import com.lorvilia.mobikul.odoo.model.generic.AttributeOptionData;
import com.lorvilia.mobikul.odoo.model.generic.ProductCombination;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.generic.ProductVariant;
import com.lorvilia.mobikul.odoo.model.product.AddToCartResponse;
import com.lorvilia.mobikul.odoo.model.request.AddToBagRequest;
import com.lorvilia.mobikul.odoo.model.request.AddToWishlistRequest;
import com.lorvilia.mobikul.odoo.dialog.EnterQtyFragment;
import com.lorvilia.mobikul.odoo.dialog.AddedToBagDialogFragment;
import com.lorvilia.mobikul.odoo.dialog.RateAppDialogFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.ViewIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProductActionPresenter implements EnterQtyFragment.EnterQtyListener {
    /**
     * Used both as a plain Context and cast to Activity, BaseActivity and ProductActivity below,
     * so it must be the product activity that hosts these actions.
     */
    private final Context context;
    /**
     * Shared model: the quantity dialog writes its quantity, the wishlist calls write its wishlist
     * flag, and addToBag reads the quantity and the forecast quantity from it.
     */
    private final ProductData product;
    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds. addToWishlist and
     * openProductTemplate share it, so a tap on either blocks both for one second.
     */
    private long lastClickTime = 0;

    public ProductActionPresenter(final Context context, final ProductData product) {
        this.context = context;
        this.product = product;
    }

    /**
     * Builds a map from attribute id to selected value id, then returns the product id of the
     * first variant whose combinations form an equal map, or null when none does. Example: the
     * selections {size→S, color→red} match a variant whose combinations are exactly size=S and
     * color=red. A variant with a third attribute does not match, because map equality needs the
     * same keys.
     */
    private String findSelectedVariantId() {
        final Map<String, String> map = new HashMap<>();

        for (AttributeData attributeData : product.getAttributes()) {
            // Each widget is found by the tag made of type plus attribute id, so type "radio" with
            // attribute id "12" looks for "radio12". Attribute types other than these four add no
            // entry to the map, and then no variant that includes that attribute can match.
            switch (attributeData.getType()) {
                case "color": {
                    final RadioGroup radioGroup = (RadioGroup) ((ProductActivity) context).mBinding.toolbarContainer.findViewWithTag(attributeData.getType() + attributeData.getAttributeId());

                    // The checked button's own tag holds the value id. A button must be checked:
                    // with none checked the id is -1, and no view is found.
                    map.put(attributeData.getAttributeId(), radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString());
                    break;
                }
                case "radio": {
                    final RadioGroup radioGroup = (RadioGroup) ((ProductActivity) context).mBinding.toolbarContainer.findViewWithTag(attributeData.getType() + attributeData.getAttributeId());

                    map.put(attributeData.getAttributeId(), radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString());
                    break;
                }
                case "select":
                case "hidden": {
                    final Spinner spinner = (AppCompatSpinner) ((ProductActivity) context).mBinding.toolbarContainer.findViewWithTag(attributeData.getType() + attributeData.getAttributeId());

                    // Spinners carry no value tags, so the selected position indexes into the
                    // attribute's option list, and the spinner items must be in that same order.
                    map.put(attributeData.getAttributeId(), attributeData.getAttributeOptionDatas().get(spinner.getSelectedItemPosition()).getValueId());
                    break;
                }
            }
        }

        // Variants are scanned in order and the first exact match wins, so of two variants with
        // the same combinations, the earlier one is returned.
        for (ProductVariant variant : product.getVariants()) {
            final Map<String, String> variantMap = new HashMap<>();

            for (ProductCombination combination : variant.getCombinations()) {
                variantMap.put(combination.getAttributeId(), combination.getValueId());
            }

            if (variantMap.equals(map)) {
                return variant.getProductId();
            }
        }

        return null;
    }

    /**
     * Opens the quantity dialog with the current quantity and this presenter as listener, so the
     * chosen value comes back through onQuantityChanged.
     */
    public void showQuantityDialog() {
        EnterQtyFragment.newInstance(this, product.getQuantity())
                .show(((BaseActivity) context).mSupportFragmentManager, EnterQtyFragment.class.getSimpleName());
    }

    @Override
    public void onQuantityChanged(int quantity) {
        // The quantity is stored only in the model; addToBag later sends whatever value is set
        // here.
        product.setQuantity(quantity);
    }

    public void addToWishlist(View view) {
        // Taps within one second of the last accepted one are ignored, so a double tap cannot send
        // two wishlist requests.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        final String productId;
        // A product without variants uses its own id; otherwise the variant picked in the
        // attribute widgets decides the id.
        if (product.getVariants().isEmpty()) {
            productId = product.getProductId();
        } else {
            productId = findSelectedVariantId();
        }

        // No variant matches the current selection, so a warning is shown and no request is sent.
        if (productId == null) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_could_not_add_to_wishlist_pls_try_again), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }

        // The current flag decides the direction: a wishlisted product is removed and any other is
        // added. The flag is flipped only after the server reports success.
        if (product.isAddedToWishlist()) {
            ApiService.removeFromWishlist(context, productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            DialogHelper.showProgressDialog(context);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.isSuccess()) {
                                // The flag and the grey icon change together, so the next tap
                                // sends an add request.
                                product.setAddedToWishlist(false);
                                CustomToast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                                ((ImageButton) view).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), DrawableRes.ic_vector_wishlist_grey_24dp, null));
                            } else {
                                DialogHelper.showErrorDialog(context, context.getString(StringResources.move_to_wishlist), baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            ApiService.addToWishlist(context, new AddToWishlistRequest(productId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            DialogHelper.showProgressDialog(context);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.isSuccess()) {
                                // Marks the product as wishlisted and shows the red icon, so the
                                // next tap sends a remove request.
                                product.setAddedToWishlist(true);
                                CustomToast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                                ((ImageButton) view).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), DrawableRes.ic_vector_wishlist_red_24dp, null));
                            } else {
                                DialogHelper.showErrorDialog(context, context.getString(StringResources.move_to_wishlist), baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public void openSellerProfile(String partnerId) {
        // The seller activity class comes from the application object, which must implement
        // AppConfig for this cast to work.
        final Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getSellerProfileActivityClass()); // Means seller activity
        // The partner id goes under the seller_id extra key, which the receiving activity reads.
        intent.putExtra("seller_id", partnerId);
        context.startActivity(intent);
    }

    public void addToBag(final boolean goToCheckout) {
        // Guests get a dialog instead of a request. Accepting starts sign-in for a result with
        // code 1002 in checkout mode or 1001 in bag mode, and the code is passed both as the
        // request code and as the REQUEST_CODE extra.
        if (!ConfigHelper.isLoggedIn(context)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, AppStyles.AlertDialogTheme);
            builder
                    .setTitle(StringResources.guest_user)
                    .setMessage(StringResources.error_please_login_to_continue)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        Intent intent = new Intent(context, SignInSignUpActivity.class);
                        intent.putExtra("REQUEST_CODE", goToCheckout ? 1002 : 1001);
                        intent.putExtra("CALLING_ACTIVITY", ProductActivity.class.getSimpleName());
                        ((ProductActivity) context).startActivityForResult(intent, goToCheckout ? 1002 : 1001);
                        dialog.dismiss();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }

        final String productId;
        if (product.getVariants().isEmpty()) {
            productId = product.getProductId();
        } else {
            productId = findSelectedVariantId();
        }

        if (productId == null) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_could_not_add_to_bag_pls_try_again), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }
        // Stock is checked only when a forecast exists: with a forecast of 3, a quantity of 4 is
        // refused here and a quantity of 3 is sent.
        if (product.getForecastQuantity() != null && product.getQuantity() > product.getForecastQuantityInt()) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.product_not_available_in_this_quantity), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }

        // Sends the resolved product id together with the quantity from the model.
        ApiService.addToBag(context, new AddToBagRequest(productId, product.getQuantity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AddToCartResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(AddToCartResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The toolbar's bag badge shows the count the bag has now.
                            ConfigHelper.setCartCount(context, response.getCartCount());
                            ((Activity) context).invalidateOptionsMenu();
                        }
                        // On success, checkout mode goes straight to checkout and bag mode shows
                        // the added-to-bag dialog with the product name and message; a failure
                        // shows both in an error dialog.
                        if (goToCheckout && response.isSuccess()) {
                            ActivityNavigator.navigateToCheckout(context);
                        } else if (!goToCheckout && response.isSuccess()) {
                            AddedToBagDialogFragment.newInstance(response.getProductName(), response.getMessage())
                                    .show(((BaseActivity) context).mSupportFragmentManager, RateAppDialogFragment.class.getSimpleName());
                        } else {
                            DialogHelper.showErrorDialog(context, response.getProductName(), response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Replaces the current fragment with the reviews fragment for the product's template id,
     * behind the same one-second tap guard as the wishlist.
     */
    public void openProductTemplate() {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        FragmentHelper.replaceFragment(ViewIds.container, context, ProductReviewFragment.newInstance(product.getTemplateId()), ProductReviewFragment.class.getSimpleName(), true, true);
    }

    /**
     * Lets the caller set the wishlist flag from state learned elsewhere, so the next
     * addToWishlist call chooses between add and remove correctly.
     */
    public void updateWishlistState(boolean isWishlisted) {
        this.product.setAddedToWishlist(isWishlisted);
    }
}
