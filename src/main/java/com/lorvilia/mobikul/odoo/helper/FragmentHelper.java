package com.lorvilia.mobikul.odoo.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts fragments into a container of the screen. The context is the screen (a FragmentActivity);
 * its support fragment manager does the work. With addToBackStack the transaction goes on the back
 * stack under the fragment's tag as its name, so the back key (or popBackStackImmediate(tag, 0))
 * returns to what the container showed before.
 */
public class FragmentHelper {

    /**
     * Adds the fragment on top of what the container shows. With hideCurrent the fragment the
     * container shows now is hidden while the new one is on top (it shows again when the
     * transaction is popped); without it the new fragment lies over the old one.
     */
    public static void addFragment(int containerId, Context context, Fragment fragment, String tag, boolean addToBackStack, boolean hideCurrent) {
        // Throws ClassCastException unless the context is a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With several fragments in the container, the one added last is found.
        Fragment current = fragmentManager.findFragmentById(containerId);
        if (hideCurrent && current != null) {
            transaction.hide(current);
        }
        // The tag lets findFragmentByTag find this fragment later and also names the back-stack
        // entry.
        transaction.add(containerId, fragment, tag);
        commit(transaction, tag, addToBackStack);
    }

    /**
     * Puts the fragment in the container in place of the fragments it holds. The last flag asks to
     * hide the fragment the container shows now; replacing takes that one away already.
     */
    public static void replaceFragment(int containerId, Context context, Fragment fragment, String tag, boolean addToBackStack, boolean hideCurrent) {
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        commit(transaction, tag, addToBackStack);
    }

    /**
     * Goes back as the back key does: the screen pops its last back-stack entry, or closes when it
     * has none.
     */
    public static void goBack(Context context) {
        ((Activity) context).onBackPressed();
    }

    private static void commit(FragmentTransaction transaction, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            // Popping this entry undoes the whole transaction, the hide included.
            transaction.addToBackStack(tag);
        }
        // commit() runs later on the main thread and throws if the activity has already saved its
        // state.
        transaction.commit();
    }
}
