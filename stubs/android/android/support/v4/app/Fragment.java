/*
 * Stand-in for the Android support library's Fragment: a framework fragment. It sits on the
 * framework DialogFragment so that the support DialogFragment can be a Fragment, as the code's
 * casts of found fragments to dialog classes need; a plain Fragment never shows a dialog.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment extends android.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(this instanceof DialogFragment)) {
            setShowsDialog(false);
        }
    }
}
