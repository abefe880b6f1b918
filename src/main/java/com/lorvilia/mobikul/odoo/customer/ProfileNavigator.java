/*
 * Starts the customer-facing screens and the profile-image picker from one activity context, and
 * logs the customer out. Several target activity classes come from the application object, which
 * must be an AppConfig. Others open CustomerBaseActivity with a CUSTOMER_FRAG_TYPE extra naming
 * the screen. Image picking checks runtime permissions, then either starts the gallery or camera
 * for a result or asks for the missing permissions; it uses code 1004 for the gallery and 1005 for
 * the camera in both cases. Logout clears local customer data only after the server confirms.
 */
package com.lorvilia.mobikul.odoo.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import com.lorvilia.mobikul.odoo.activity.CustomerBaseActivity;
import com.lorvilia.mobikul.odoo.activity.SplashScreenActivity;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.CustomerHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.helper.AppConfig;
import com.lorvilia.mobikul.odoo.model.BaseResponse;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.AppStyles;
import com.lorvilia.mobikul.odoo.StringResources;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ProfileNavigator {
    // Cast to Activity for permission requests and activity results, so it must be an activity.
    private Context context;

    public ProfileNavigator(Context context) {
        this.context = context;
    }

    // The home activity class comes from the AppConfig application object.
    public void openHomeActivity() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getHomeActivity());
        context.startActivity(intent);
    }

    public void showImageSourceDialog() {
        // The items are the option labels from ImageHelper. The tapped option is identified by
        // comparing its label with string resources, so the labels must match those strings
        // exactly.
        List<String> sources = ImageHelper.getImagePickOptions(context);
        final CharSequence[] items = sources.toArray(new CharSequence[sources.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppStyles.AlertDialogTheme);
        builder.setTitle(context.getString(StringResources.upload_profile_image));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(context.getString(StringResources.choose_from_library))) {
                // Gallery access needs only the storage write permission.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    // Activity.requestPermissions exists only from API 23. Below that nothing is
                    // asked and the tap has no further effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 1004 is the same number openGallery uses for its activity
                        // result.
                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ((Activity) context).requestPermissions(PERMISSIONS, 1004);
                    }
                }
            } else if (items[item].equals(context.getString(StringResources.camera_pick))) {
                // The camera path needs both the camera and the storage write permission. If
                // either is missing, both are requested together with code 1005.
                if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ((Activity) context).requestPermissions(PERMISSIONS, 1005);
                    }
                }
            } else if (items[item].equals(context.getString(android.R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void openProfileActivity() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getProfileActivity());
        context.startActivity(intent);
    }

    // No output URI is set, so the camera app returns its image as a small bitmap in the result
    // extras. The result arrives at the activity under code 1005.
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ((Activity) context).startActivityForResult(intent, 1005);
    }

    // Lets the user pick one image from shared storage through a system chooser. The result
    // arrives at the activity under code 1004.
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, context.getString(StringResources.select_file)), 1004);
    }

    // The account info, dashboard, address book, order list and wishlist openers all start
    // CustomerBaseActivity. They differ only in the CUSTOMER_FRAG_TYPE value.
    public void openAccountInfo() {
        Intent intent = new Intent(context, CustomerBaseActivity.class);
        intent.putExtra("CUSTOMER_FRAG_TYPE", CustomerHelper.CustomerFragType.TYPE_ACCOUNT_INFO);
        context.startActivity(intent);
    }

    public void openDashboard() {
        Intent intent = new Intent(context, CustomerBaseActivity.class);
        intent.putExtra("CUSTOMER_FRAG_TYPE", CustomerHelper.CustomerFragType.TYPE_DASHBOARD);
        context.startActivity(intent);
    }

    public void openSellerPanel() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getSellerPanelActivity());
        context.startActivity(intent);
    }

    public void openSellerProfile() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getSellerProfileActivity());
        // The seller id from ConfigHelper is passed along under "seller_id".
        intent.putExtra("seller_id", ConfigHelper.getSellerId(context));
        context.startActivity(intent);
    }

    public void openAskToAdmin() {
        Intent intent = new Intent(context, ((AppConfig) context.getApplicationContext()).getAskToAdminActivity());
        context.startActivity(intent);
    }

    // Follows the same flow as the account screen's logout. The server call comes first; on
    // success a toast shows, customer data is cleared and a splash screen replaces the whole task.
    // On failure a warning snackbar shows and the data is kept.
    public void logout() {
        ApiService.logout(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            StyleableToast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT, AppStyles.GenericStyleableToast).show();
                            ConfigHelper.clearCustomerData(context);
                            Intent intent = new Intent(context, SplashScreenActivity.class);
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

    public void openAddressBook() {
        Intent intent = new Intent(context, CustomerBaseActivity.class);
        intent.putExtra("CUSTOMER_FRAG_TYPE", CustomerHelper.CustomerFragType.TYPE_ADDRESS_BOOK);
        context.startActivity(intent);
    }

    public void openOrderList() {
        Intent intent = new Intent(context, CustomerBaseActivity.class);
        intent.putExtra("CUSTOMER_FRAG_TYPE", CustomerHelper.CustomerFragType.TYPE_ORDER_LIST);
        context.startActivity(intent);
    }

    public void openWishlist() {
        Intent intent = new Intent(context, CustomerBaseActivity.class);
        intent.putExtra("CUSTOMER_FRAG_TYPE", CustomerHelper.CustomerFragType.TYPE_WISHLIST);
        context.startActivity(intent);
    }
}
