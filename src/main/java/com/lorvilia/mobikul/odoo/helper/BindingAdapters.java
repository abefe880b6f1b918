package com.lorvilia.mobikul.odoo.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters of the layouts: the binding classes call these static methods to load images,
 * show or hide views, and set texts, errors, fonts, text styles and paddings.
 */
public class BindingAdapters {

    /**
     * Loads the image at url into view with Glide. The placeholder shows while loading and also
     * when the url is null or fails; a null disk cache strategy keeps Glide's default; the image
     * type decides the crop (profile pictures are cut to a circle, banners fill the view, product
     * images are shown whole); a null type leaves it to the view's scale type.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, ImageHelper.ImageType imageType) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .skipMemoryCache(skipMemoryCache);
        // Each RequestOptions call returns the options to use, so the result is assigned back.
        if (diskCacheStrategy != null) {
            options = options.diskCacheStrategy(diskCacheStrategy);
        }
        // A switch on a null enum throws NullPointerException, hence this check.
        if (imageType != null) {
            switch (imageType) {
                case PROFILE_PIC_SMALL:
                case PROFILE_PIC_GENERIC:
                    options = options.circleCrop();
                    break;
                case BANNER_SIZE_GENERIC:
                    options = options.centerCrop();
                    break;
                // Every type not listed above, product images among them, is shown whole inside
                // the view.
                default:
                    options = options.fitCenter();
                    break;
            }
        }
        // Glide gets the application context: tying a request to an activity's lifecycle needs
        // the real support library.
        Glide.with(view.getContext().getApplicationContext()).load(url).apply(options).into(view);
    }

    /**
     * Shows the view when visible is true; otherwise hides it, as GONE when hiddenMode is 0 and as
     * INVISIBLE (keeping its space) for any other value.
     */
    public static void setVisibility(View view, boolean visible, int hiddenMode) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // Only 0 gives GONE; any other value, View.GONE's own value 8 among them, gives
            // INVISIBLE.
            view.setVisibility(hiddenMode == 0 ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Shows the error under the field; a null or empty error clears it.
     */
    public static void setError(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Sets the text, read as HTML when html is true (so markup and entities in server texts show
     * as formatted text).
     */
    public static void setText(TextView view, String text, boolean html) {
        // A null text skips fromHtml and is set as null, which empties the view.
        if (html && text != null) {
            view.setText(Html.fromHtml(text));
        } else {
            view.setText(text);
        }
    }

    /**
     * Sets the typeface from a font file in the app's assets, e.g. "fonts/gill_sans_mt.ttf".
     */
    public static void setFont(TextView view, String assetPath) {
        // createFromAsset throws when the file is not in the assets, and each call loads the font
        // file again.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), assetPath));
    }

    /**
     * Makes the text bold for "bold" and normal weight for anything else (e.g. "normal" or null),
     * keeping the view's font family.
     */
    public static void setTextStyle(TextView view, String style) {
        // The current typeface keeps the family; a null typeface gives the default family in the
        // chosen style.
        view.setTypeface(Typeface.create(view.getTypeface(), "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Sets the view's minimum height in pixels.
     */
    public static void setMinHeight(View view, float minHeight) {
        // Fractions are cut off, e.g. 47.9 becomes 47.
        view.setMinimumHeight((int) minHeight);
    }

    /**
     * Sets the bottom padding in pixels, keeping the other paddings; used to keep the end of a
     * scrolled content clear of a button laid over the bottom of the screen.
     */
    public static void setPaddingBottom(View view, float paddingBottom) {
        // The same truncation applies; the left, top and right paddings are read back unchanged.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) paddingBottom);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Gives the view the theme's touch feedback background (a ripple) when enabled, no background
     * otherwise.
     */
    public static void setRippleEnabled(View view, boolean enabled) {
        if (enabled) {
            TypedValue value = new TypedValue();
            // Passing true resolves references, so resourceId names the drawable itself.
            view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            view.setBackgroundResource(value.resourceId);
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Underlines the text like a link when linkStyle is true, removes the underline otherwise.
     */
    public static void setLinkStyle(TextView view, boolean linkStyle) {
        if (linkStyle) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Only the underline bit is cleared, so other paint flags such as strike-through stay.
            view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Shows a web page in the web view: a network url is loaded, any other text (e.g. a seller's
     * description or policy) is shown as HTML.
     */
    public static void loadWebPage(WebView webView, String content) {
        if (URLUtil.isNetworkUrl(content)) {
            webView.loadUrl(content);
        } else {
            // With a null base URL, relative links and images in the HTML have nothing to resolve
            // against.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
