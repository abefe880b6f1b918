package com.lorvilia.mobikul.odoo.custom;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message over the screen, made like StyleableToast (text, duration and a toast style such
 * as AppStyles.GenericStyleableToast); it is shown as a plain framework Toast, the style is not
 * read. One instance can be shown again with a new text.
 */
public class CustomToast {

    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration, int style) {
        // style is accepted to match the StyleableToast-like call and is then dropped.
        return new CustomToast(Toast.makeText(context, text, duration));
    }

    /**
     * This changes the text of the same Toast, so one instance reuses a single Toast for each new
     * message.
     */
    public void setText(CharSequence text) {
        toast.setText(text);
    }

    public void show() {
        toast.show();
    }
}
