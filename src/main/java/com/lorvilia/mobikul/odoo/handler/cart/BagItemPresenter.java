/*
 * Handles the buttons of one bag line: opening its product page, lowering its quantity by one,
 * choosing a new quantity in EnterQtyFragment, and removing it. Quantity changes, from
 * decreaseQuantity or from the dialog's callback, and removals all go through send. send runs the
 * request off the main thread and shows a progress dialog on subscribe. Back on the main thread,
 * it either has the bag reloaded or shows the server's message. The context is cast to
 * BaseActivity and to BagPresenter, so it must be the bag screen.
 */
package com.lorvilia.mobikul.odoo.handler.cart;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.dialog.EnterQtyFragment;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.cart.BagItemData;
import com.lorvilia.mobikul.odoo.model.request.UpdateBagReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Actions on one row of the bag: open its product, lower or edit its quantity, remove it. A change
 * the server accepts makes the bag screen (the context, a BagPresenter) load the bag again; one it
 * refuses shows the server's message.
 */
public class BagItemPresenter implements EnterQtyFragment.EnterQtyListener {

    private final Context context;
    private final BagItemData item;

    public BagItemPresenter(Context context, BagItemData item) {
        this.context = context;
        this.item = item;
    }

    public void openProduct() {
        // The product screen's class comes from the application object, which must be an
        // AppConfig.
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getProductActivityClass());
        intent.putExtra("PRODUCT_ID", item.getTemplateId());
        intent.putExtra("PRODUCT_NAME", item.getProductName());
        context.startActivity(intent);
    }

    public void decreaseQuantity() {
        // Sends the line's quantity minus one: a line of 3 is set to 2, and a line of 1 is sent as
        // 0.
        onQuantityChanged(item.getQty() - 1);
    }

    /**
     * The product page's quantity dialog, starting at the line's quantity; the choice comes back
     * through onQuantityChanged.
     */
    public void editQuantity() {
        // Shown on the bag screen's support fragment manager, tagged with the dialog's class name.
        EnterQtyFragment.newInstance(this, item.getQty())
                .show(((BaseActivity) context).mSupportFragmentManager, EnterQtyFragment.class.getSimpleName());
    }

    @Override
    public void onQuantityChanged(int quantity) {
        // Both dialog picks and decreaseQuantity end here, so every quantity update is sent for
        // this line's id.
        send(ApiService.updateBagItem(context, item.getLineId(), new UpdateBagReq(quantity)));
    }

    public void remove() {
        send(ApiService.removeBagItem(context, item.getLineId()));
    }

    private void send(Observable<BaseResponse> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The progress dialog appears as the request is subscribed, before any
                        // response arrives.
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Success reloads the bag from the server rather than patching this row.
                        if (response.isSuccess()) {
                            ((BagPresenter) context).loadBag();
                        } else {
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }
                });
    }
}
