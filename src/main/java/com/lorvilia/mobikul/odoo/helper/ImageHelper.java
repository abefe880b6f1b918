package com.lorvilia.mobikul.odoo.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image utilities, and the kinds of images the app shows (the kind decides how ImageLoader crops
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
        ImageLoader.loadImage(view, url, placeholder, diskCacheStrategy, skipMemoryCache, imageType);
    }
}
