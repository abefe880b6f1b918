/*
 * Drives the account-information screen. It loads the account's download state into the bound
 * views, downloads the exported data file, sends notification and data requests, saves name and
 * password changes, and deactivates the account after confirmation. Every server call follows one
 * pattern: it runs on the io scheduler, delivers on the main thread, opens a progress dialog on
 * subscribe, then shows the server message as a snackbar, toast or error dialog. loadAccountInfo
 * stores the URL that downloadAccountInfo later uses, so those two must run in that order.
 * Deactivation chains into logout, which wipes local customer data and restarts the app at the
 * splash screen.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.activity.SplashScreenActivity;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.custom.CustomToast;
import com.lorvilia.mobikul.odoo.databinding.AccountInfoBinding;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.model.customer.account.AccountInforData;
import com.lorvilia.mobikul.odoo.model.customer.account.SaveCustomerDetailResponse;
import com.lorvilia.mobikul.odoo.model.request.AuthenticationRequest;
import com.lorvilia.mobikul.odoo.model.request.DeactivateRequest;
import com.lorvilia.mobikul.odoo.model.request.SaveCustomerDetailRequest;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class AccountInfoPresenter {

    /**
     * Binding for the screen. loadAccountInfo only ever switches its download views to visible,
     * never back to hidden.
     */
    public AccountInfoBinding binding;
    /**
     * Set by loadAccountInfo only when the response carries a download message, and read by
     * downloadAccountInfo.
     */
    String downloadUrl;
    /**
     * Cast in places to Activity, AppCompatActivity and BaseActivity, so it must be an activity
     * that is all three.
     */
    private Context context;
    /**
     * Form model that supplies validation, the name, the new password and whether the password is
     * being changed.
     */
    private AccountInforData accountInfo;

    public AccountInfoPresenter(Context context, AccountInforData accountInfo, AccountInfoBinding binding) {
        this.context = context;
        this.accountInfo = accountInfo;
        this.binding = binding;
    }

    /**
     * Reached only through the confirm button of confirmDeactivation's dialog. The type string
     * goes into the request unchanged.
     */
    private void deactivateAccount(String type) {
        ApiService.deactivateAccount(context, new DeactivateRequest(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // On success the snackbar appears and then logout starts a second request.
                        // On failure the account stays active and an error dialog shows the server
                        // message.
                        if (response.isSuccess()) {
                            SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_SHORT).show();
                            logout();
                        } else {
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }
                });
    }

    /**
     * Logs out on the server before anything local is cleared. A failed logout therefore leaves
     * the stored customer data intact and only shows a warning.
     */
    private void logout() {
        ApiService.logout(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            StyleableToast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                            // Local customer data is cleared before the splash screen starts, so
                            // the restarted app finds no logged-in customer.
                            ConfigHelper.clearCustomerData(context);
                            Intent intent = new Intent(context, SplashScreenActivity.class);
                            // NEW_TASK together with CLEAR_TASK drops every activity of the
                            // current task, so Back cannot return to the account screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Hides the keyboard first, then asks the server to send the account notification. Success
     * shows the server message in a snackbar; failure shows it in an error dialog.
     */
    public void sendAccountNotification() {
        ActivityHelper.hideKeyboard((AppCompatActivity) context);
        ApiService.sendAccountNotification(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            SnackbarHelper.make((Activity) context, baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        } else {
                            DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }
                });
    }

    /**
     * The dialog is stored in the activity's mSweetAlertDialog field before it is shown. The same
     * type string fills the message text and, on confirm, the deactivation request.
     */
    public void confirmDeactivation(String type) {
        ((BaseActivity) context).mSweetAlertDialog = new SweetAlertDialog(context,
                SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getString(StringResources.deactivate))
                .setContentText(context.getString(StringResources.want_to_deactivate_account, type))
                .setConfirmText(context.getString(android.R.string.yes))
                .setConfirmClickListener(sweetAlertDialog -> deactivateAccount(type));
        ((BaseActivity) context).mSweetAlertDialog.show();
        ((BaseActivity) context).mSweetAlertDialog.showCancelButton(true);
    }

    /**
     * Fills the download area from the server's account info. Example: a response with a download
     * message, isDownloadRequest false and a non-empty URL shows both the status text and the
     * download-data text, and stores the URL for downloadAccountInfo. A failed response shows its
     * message as a warning snackbar and leaves every view as it was.
     */
    public void loadAccountInfo() {
        ApiService.getAccountInfo(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The URL is stored only inside this branch. Without a download
                            // message, downloadUrl keeps whatever value it had before.
                            if (response.getDownloadMessage() != null) {
                                binding.downloadStatusText.setVisibility(View.VISIBLE);
                                binding.downloadStatusText.setText(response.getDownloadMessage());
                                downloadUrl = response.getDownloadUrl();
                            }
                            if (response.isDownloadRequest())
                                binding.downloadRequestText.setVisibility(View.VISIBLE);
                            // Download data shows only when no download request is pending and
                            // a non-empty URL exists, meaning the file is ready to fetch.
                            if (!response.isDownloadRequest() && !response.getDownloadUrl().equals(""))
                                binding.downloadDataText.setVisibility(View.VISIBLE);
                        } else {
                            SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }
                });
    }

    /**
     * Without the write permission it only asks for it, with request code 1, and returns. The user
     * has to trigger the download again once the permission is granted.
     */
    public void downloadAccountInfo() {
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Toast.makeText(context, context.getString(StringResources.downloading), Toast.LENGTH_LONG).show();
            // Uses the URL stored by loadAccountInfo. The file is saved as "AccountInfo" in the
            // public Downloads folder, left open to the media scanner, with a notification that
            // stays after completion.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setDescription(context.getResources().getString(StringResources.download_started));
            request.setTitle("AccountInfo");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "AccountInfo");
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("*/*");
            // Once enqueued, DownloadManager runs the transfer itself; this method does not track
            // its progress.
            manager.enqueue(request);
        }
    }

    /**
     * The server's message is shown as a warning snackbar whatever the outcome, since no branch
     * depends on success.
     */
    public void sendDataRequest() {
        ApiService.sendDataRequest(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        response.isSuccess();
                        SnackbarHelper.make((Activity) context, response.getMessage(), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        DialogHelper.showProgressDialog(context);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Hides the keyboard, then either reports missing required fields or sends the name and new
     * password. The third request argument is always null here.
     */
    public void saveAccountDetails() {
        ActivityHelper.hideKeyboard((AppCompatActivity) context);
        if (accountInfo.isFormValidated()) {
            ApiService.saveCustomerDetail(context, new SaveCustomerDetailRequest(accountInfo.getName(), accountInfo.getNewPassword(), null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<SaveCustomerDetailResponse>(context) {
                        @Override
                        public void onNext(SaveCustomerDetailResponse response) {
                            super.onNext(response);
                            if (response.isSuccess()) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    CustomToast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                                }
                                // The new name is also stored locally through ConfigHelper once
                                // the server accepts it.
                                ConfigHelper.setCustomerName(context, accountInfo.getName());
                                if (accountInfo.isChangePassword()) {
                                    // When the password changed, the stored auth token is rebuilt
                                    // from the saved login and the new password so it matches the
                                    // new credentials. It is the Base64 text of that request,
                                    // without line breaks and trimmed.
                                    ConfigHelper.setAuthToken(context, Base64.encodeToString(new AuthenticationRequest(ConfigHelper.getCustomerLogin(context), accountInfo.getNewPassword()).toString().getBytes(), Base64.NO_WRAP).trim());
                                }
                                // Going back is posted to a Handler on the main thread rather than
                                // done inline, so the fragment is popped only after this callback
                                // has returned.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        FragmentHelper.goBack(context);
                                    }
                                });
                            } else {
                                DialogHelper.showErrorDialog(context, context.getString(StringResources.error_something_went_wrong), response.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            DialogHelper.showProgressDialog(context);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // An invalid form only shows this snackbar; nothing is sent to the server.
            SnackbarHelper.make((Activity) context, context.getString(StringResources.error_fill_req_field), Snackbar.LENGTH_LONG).show();
        }
    }
}
