/*
 * Handles actions on one wishlist entry: moving it to the cart, removing it, and opening its
 * product page. Both server calls run on the IO scheduler and report on the main thread. On
 * success each call refreshes the list by finding WishListFragment by its class-name tag and
 * calling its onResume directly. On failure each shows an error dialog with the server's message.
 * The context is cast to CustomerBaseActivity. The wishlist fragment must be attached under that
 * tag when a successful reply arrives, because the lookup result is used without a null check.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.CustomerBaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.fragment.WishListFragment;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.wishlist.WishListData;
import com.lorvilia.mobikul.odoo.model.request.WishListToCartRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WishListPresenter {

    private final Context context;
    private final WishListData wishListData;

    public WishListPresenter(Context context, WishListData wishListData) {
        this.context = context;
        this.wishListData = wishListData;
    }

    public void addToCart() {
        // The request carries only the wishlist entry's id.
        ApiService.addToCart(context, new WishListToCartRequest(wishListData.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse>(context) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Progress is shown once the request is subscribed.
                DialogHelper.showProgressDialog(context);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                // On success the list is refreshed before the success dialog appears.
                if (baseResponse.isSuccess()) {
                    ((CustomerBaseActivity) context).getSupportFragmentManager().findFragmentByTag(WishListFragment.class.getSimpleName()).onResume();
                    DialogHelper.showSuccessDialog(context, baseResponse.getMessage());
                } else {
                    // The failure dialog is titled with the add-to-bag string, where removal uses
                    // the item's name instead.
                    DialogHelper.showErrorDialog(context, context.getString(StringResources.add_to_bag), baseResponse.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void removeFromWishList() {
        // There is no onSubscribe override here, so no progress dialog is opened for removal;
        // errors go to ResponseSubscriber's own handling, since onError is not overridden.
        ApiService.removeFromWishlist(context, wishListData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // A successful removal refreshes the list and confirms with a short toast
                        // rather than a dialog.
                        if (baseResponse.isSuccess()) {
                            ((CustomerBaseActivity) context).getSupportFragmentManager().findFragmentByTag(WishListFragment.class.getSimpleName()).onResume();
                            //noinspection WrongConstant
                            CustomToast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                        } else {
                            DialogHelper.showErrorDialog(context, wishListData.getName(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same extras as OrderItemPresenter: PRODUCT_ID holds the template id and PRODUCT_NAME the
     * name, with the activity class read from the AppConfig application.
     */
    public void openProductDetail() {
        Intent productDetailIntent = new Intent(context, ((AppConfig) context.getApplicationContext()).getProductDetailActivity());
        productDetailIntent.putExtra("PRODUCT_ID", wishListData.getTemplateId());
        productDetailIntent.putExtra("PRODUCT_NAME", wishListData.getName());
        context.startActivity(productDetailIntent);
    }
}
