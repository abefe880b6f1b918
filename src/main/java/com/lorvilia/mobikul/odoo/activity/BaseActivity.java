package com.lorvilia.mobikul.odoo.activity;

import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Parent of the app's screens. It holds the dialog the screen shows now (the progress dialog
 * opened for a request, closed when the answer or an error comes) and the subscriptions of the
 * screen's running requests.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The dialog on screen now; DialogHelper.showProgressDialog puts the progress dialog here.
     */
    public SweetAlertDialog mSweetAlertDialog;

    /**
     * Subscriptions of the requests started from this screen (added by ResponseSubscriber).
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
}
