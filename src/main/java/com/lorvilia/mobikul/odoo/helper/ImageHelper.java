package com.lorvilia.mobikul.odoo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.content.res.AppCompatResources;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvilia.mobikul.odoo.StringResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image utilities, and the kinds of images the app shows (the kind decides how BindingAdapters crops
 * an image).
 */
public class ImageHelper {

    public enum ImageType {
        PRODUCT_TINY,
        PRODUCT_SMALL,
        PRODUCT_GENERIC,
        PROFILE_PIC_SMALL,
        PROFILE_PIC_GENERIC,
        BANNER_SIZE_GENERIC
    }

    /**
     * Loads an image into a view outside data binding; the same load as the binding adapter.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, ImageType imageType) {
        BindingAdapters.loadImage(view, url, placeholder, diskCacheStrategy, skipMemoryCache, imageType);
    }

    /**
     * Loads a profile picture, with a drawable resource as its placeholder.
     */
    public static void loadProfileImage(ImageView view, String url, int placeholderRes, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, ImageType imageType) {
        // AppCompatResources resolves the placeholder so that vector drawables also load on older
        // Android versions.
        loadImage(view, url, AppCompatResources.getDrawable(view.getContext(), placeholderRes), diskCacheStrategy, skipMemoryCache, imageType);
    }

    /**
     * The choices offered for a new profile picture: from the gallery, from the camera, or none.
     * The labels are what ProfileNavigator compares the chosen item with.
     */
    public static List<String> getImagePickOptions(Context context) {
        // The labels come from string resources and follow the device language, so a comparison by
        // label must use the same strings.
        List<String> options = new ArrayList<>();
        options.add(context.getString(StringResources.choose_from_library));
        options.add(context.getString(StringResources.camera_pick));
        options.add(context.getString(android.R.string.cancel));
        return options;
    }

    /**
     * Saves the picture (e.g. the camera's) into the device's pictures, where the media store
     * keeps it, and returns its content address; querying that address for
     * MediaStore.Images.Media.DATA gives the file. Where no media store takes it, the picture is
     * saved as a PNG file in the app's cache and its file address is returned (null when it could
     * not be saved at all).
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        // insertImage returns null when the media store could not keep the picture. The time in
        // the name keeps names apart.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "profile_" + System.currentTimeMillis(), null);
        if (url != null) {
            return Uri.parse(url);
        }
        File file = new File(context.getCacheDir(), "profile_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless. A failed compress gives null
            // rather than the address of a partial file.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? Uri.fromFile(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file's bytes in Base64 (no line breaks), as the server takes a picture; null when the
     * file cannot be read.
     */
    public static String toBase64(String filePath) {
        File file = new File(filePath);
        // length() is 0 for a missing file, but opening it then fails and null is returned.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends. On an early end the rest stays zero.
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP keeps the text on one line. The default inserts line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
