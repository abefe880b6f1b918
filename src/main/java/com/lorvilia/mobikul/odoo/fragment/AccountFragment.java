/*
 * Shows the customer's account screen and lets a signed-in customer replace the profile picture.
 * Tapping the picture opens ImageChooserDialog only when an auth token is stored.
 * updateProfileImage resolves a chosen image Uri to a file path, and saveProfileImage encodes that
 * file and uploads it through ApiService. On success the returned image is saved to the config and
 * loaded into the view. The binding is created in onCreateView, and every later callback uses it.
 */
package com.lorvilia.mobikul.odoo.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvilia.mobikul.odoo.DrawableRes;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.R;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.ProfileBinding;
import com.lorvilia.mobikul.odoo.dialog.ImageChooserDialog;
import com.lorvilia.mobikul.odoo.customer.ProfileNavigator;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.customer.account.SaveCustomerDetailResponse;
import com.lorvilia.mobikul.odoo.model.request.SaveCustomerDetailRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountFragment extends BaseFragment {
    /**
     * Set in onCreateView and null before it.
     */
    public ProfileBinding binding;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * filePath must not be null. A content Uri is looked up in the media store for its file path;
     * for example, a gallery pick is resolved to the DATA path of its row.
     */
    public void updateProfileImage(Uri filePath) {
        // A file address (the camera's picture where no media store keeps it) names the file
        // itself.
        if (ContentResolver.SCHEME_FILE.equals(filePath.getScheme())) {
            saveProfileImage(filePath.getPath());
            return;
        }
        // Only the DATA column is requested; it holds the image's path on disk.
        final String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContext().getContentResolver().query(filePath, filePathColumn, null, null, null);
        // A cursor with no row, or without the data column, is answered as a missing one.
        if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) {
            if (cursor != null) {
                cursor.close();
            }
            SnackbarHelper.make((Activity) getContext(), getString(StringResources.error_in_changing_profile_image), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
            return;
        }

        // The cursor is closed before the upload starts, so it is not held open during the network
        // call.
        String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        cursor.close();
        saveProfileImage(picturePath);
    }

    /**
     * Sends the picture file to the server as the customer's new profile picture.
     */
    private void saveProfileImage(String picturePath) {
        // Only the base64 image argument is filled. The encoding runs here on the calling thread,
        // because Java evaluates the arguments before subscribeOn moves the request to the io
        // scheduler.
        ApiService.saveCustomerDetail(getContext(), new SaveCustomerDetailRequest(null, null, ImageHelper.toBase64(picturePath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SaveCustomerDetailResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The progress dialog appears as soon as the request is subscribed.
                        DialogHelper.showProgressDialog(getContext());
                    }

                    @Override
                    public void onNext(SaveCustomerDetailResponse response) {
                        super.onNext(response);

                        if (response.isSuccess()) {
                            // Flushes pending binding changes before the image view is reloaded.
                            binding.executePendingBindings();
                            // Kept for the other screens that show the customer's picture.
                            ConfigHelper.setCustomerImage(getContext(), response.getCustomerProfileImage());
                            SnackbarHelper.make((Activity) getContext(), response.getMessage(), Snackbar.LENGTH_SHORT).show();
                            // With DiskCacheStrategy.NONE, Glide writes nothing to its disk cache,
                            // so the new picture is loaded from its address.
                            ImageHelper.loadProfileImage(binding.imageView, response.getCustomerProfileImage(), DrawableRes.ic_men_avatar,
                                    DiskCacheStrategy.NONE, true, ImageHelper.ImageType.PROFILE_PIC_GENERIC);
                        } else {
                            DialogHelper.showErrorDialog(getContext(), getContext().getString(StringResources.error_something_went_wrong), response.getMessage());
                        }
                    }

                    // Empty, so completion adds no step beyond the success or error handling in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void showImageChooser() {
        new ImageChooserDialog().show(getFragmentManager(), getTag());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ProfileNavigator takes a context, so it is attached once the activity exists.
        binding.setViewModel(new ProfileNavigator(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_account, container, false);
        // Inflate the layout for this fragment

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A token made only of whitespace counts as signed out, so the chooser stays
                // closed.
                if (!ConfigHelper.getAuthToken(getContext()).trim().isEmpty()) showImageChooser();
            }
        });

        // The seller's row that asks the admin a question.
        binding.getRoot().findViewById(R.id.ask_to_admin).setOnClickListener(view -> binding.getViewModel().openAskToAdmin());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a sign-in or sign-out made on another screen shows on
        // return.
        binding.setTitle(ConfigHelper.getCustomerName(getContext()));
        binding.setSelected(ConfigHelper.isLoggedIn(getContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the Activity instead of the Context because the binding exists by this point and
        // the flag comes from that account's config: a signed-in customer has the log-out row.
        binding.setEnabled(ConfigHelper.isLoggedIn(getActivity()));
        ActivityHelper.setupStatusBar(getContext());
    }
}
