package com.lorvilia.mobikul.odoo.helper;

import android.text.TextUtils;

/**
 * Marks what the user typed inside a search suggestion.
 */
public class TextHighlightHelper {

    /**
     * The text as HTML with the query's occurrence at index (found without regard to case) in bold;
     * the rest of the text is escaped, so Html.fromHtml gives back the text itself with that part
     * bold.
     */
    public static String highlight(String text, String query, int index) {
        // index must lie in text, and index plus the query's length must not pass its end, or
        // substring throws. Example: "Red Shoes", "sho", 4 gives "Red <b>Sho</b>es".
        int end = index + query.length();
        return TextUtils.htmlEncode(text.substring(0, index))
                + "<b>" + TextUtils.htmlEncode(text.substring(index, end)) + "</b>"
                + TextUtils.htmlEncode(text.substring(end));
    }
}
