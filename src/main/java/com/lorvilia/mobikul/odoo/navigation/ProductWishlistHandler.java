/*
 * Pairs one product with the screen showing it so the product can be opened or wishlisted.
 * toggleWishlist drops taps that come too close together and then settles which product id to
 * send. It reads that id from the variant picked on the product screen, or falls back to the
 * product's own id. It then calls the remove or add endpoint on an IO thread and handles the reply
 * on the main thread. On success it flips the product's wishlist flag and the button icon. That
 * flag is the shared state that decides whether the next tap removes or adds.
 */
package com.lorvilia.mobikul.odoo.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.odoo.activity.ProductActivity;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.generic.AttributeData;
import com.lorvilia.mobikul.odoo.model.generic.ProductCombination;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.generic.ProductVariant;
import com.lorvilia.mobikul.odoo.model.request.AddToWishlistRequest;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a product and toggles its wishlist state. The context must be an Activity; on a
 * ProductActivity the variant is the one chosen on its screen, elsewhere (a product card) the
 * product itself.
 */
public class ProductWishlistHandler {

    /**
     * Per-instance, so each handler debounces separately. Starting at 0 lets the first tap through
     * once the device has been up for more than a second.
     */
    private long lastClickTime = 0;
    private Context context;
    private ProductData product;

    public ProductWishlistHandler(Context context, ProductData product) {
        this.context = context;
        this.product = product;
    }

    /**
     * Requires a ProductActivity context. It builds an attributeId to valueId map from the widgets
     * tagged type plus attributeId in the toolbar: a radio group gives the tag of its checked
     * button, and a spinner's position indexes the attribute's options. Types other than these
     * four are skipped. It returns the productId of the first variant whose combination map equals
     * the selection, or null if none does. Each radio group must have a checked button, since
     * findViewById with -1 returns null.
     */
    private String findSelectedVariantId() {
        Map<String, String> selected = new HashMap<>();

        for (AttributeData attributeData : product.getAttributes()) {
            switch (attributeData.getType()) {
                case "color":
                case "radio":
                    RadioGroup radioGroup = ((ProductActivity) context).mBinding.toolbarContainer
                            .findViewWithTag(attributeData.getType() + attributeData.getAttributeId());
                    selected.put(attributeData.getAttributeId(),
                            radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString());
                    break;

                case "hidden":
                case "select":
                    AppCompatSpinner spinner = ((ProductActivity) context).mBinding.toolbarContainer
                            .findViewWithTag(attributeData.getType() + attributeData.getAttributeId());
                    selected.put(attributeData.getAttributeId(),
                            attributeData.getAttributeOptionDatas().get(
                                    spinner.getSelectedItemPosition()).getValueId());
            }
        }

        for (ProductVariant variant : product.getVariants()) {
            Map<String, String> combination = new HashMap<>();

            for (ProductCombination combinationElement : variant.getCombinations()) {
                combination.put(combinationElement.getAttributeId(), combinationElement.getValueId());
            }

            // Map equality needs the same keys and values in any order. For example, a selection
            // {1→10, 2→20} matches a variant with combinations (1,10) and (2,20), but not one that
            // lists only (1,10).
            if (combination.equals(selected)) return variant.getProductId();
        }

        return null;
    }

    /**
     * The product screen receives the template id, not a variant id, under "PRODUCT_ID".
     */
    public void openProduct() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getProductActivityClass());
        intent.putExtra("PRODUCT_ID", product.getTemplateId());
        intent.putExtra("PRODUCT_NAME", product.getName());
        context.startActivity(intent);
    }

    public void toggleWishlist(View view) {
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The time is stored before the id is resolved, so even a tap that ends in the warning
        // below blocks further taps for one second.
        lastClickTime = SystemClock.elapsedRealtime();
        // A product without variants, or one on a card (no attribute choice there), uses its own id;
        // otherwise the id comes from the attribute selection.
        String variantId = product.getVariants().isEmpty() || !(context instanceof ProductActivity)
                ? product.getProductId() : findSelectedVariantId();

        // Null means no variant matched the on-screen selection, or the product had no id. The
        // user gets a warning and no request is sent.
        if (variantId == null) {
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_could_not_add_to_wishlist_pls_try_again),
                    Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }

        // The flag changes only when the server reports success, so after a failed call the next
        // tap repeats the same action.
        if (product.isAddedToWishlist()) {
            ApiService.removeFromWishlist(context, variantId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            DialogHelper.showProgressDialog(ProductWishlistHandler.this.context);
                        }

                        @Override
                        public void onNext(BaseResponse onNextResponse) {
                            super.onNext(onNextResponse);

                            // The flag and the icon change only when the server did remove it.
                            if (onNextResponse.isSuccess()) {
                                product.setAddedToWishlist(false);
                                ((ImageButton) view).setImageDrawable(ResourcesCompat.getDrawable(
                                        ProductWishlistHandler.this.context.getResources(), DrawableRes.ic_vector_wishlist_grey_24dp, null));
                            }
                        }

                        // This override replaces ResponseSubscriber's completion handling with
                        // nothing.
                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Adding wraps the id in an AddToWishlistRequest, while removing passes the bare id.
            ApiService.addToWishlist(context, new AddToWishlistRequest(variantId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            DialogHelper.showProgressDialog(ProductWishlistHandler.this.context);
                        }

                        @Override
                        public void onNext(BaseResponse onNextResponse) {
                            super.onNext(onNextResponse);

                            if (onNextResponse.isSuccess()) {
                                product.setAddedToWishlist(true);
                                ((ImageButton) view).setImageDrawable(ResourcesCompat.getDrawable(
                                        ProductWishlistHandler.this.context.getResources(), DrawableRes.ic_vector_wishlist_red_24dp, null));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

}
