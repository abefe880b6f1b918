package com.lorvilia.mobikul.odoo.connection;

import android.app.Activity;
import android.content.Context;

import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.fragment.BaseFragment;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.helper.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Receives the answer of a server request for a screen. The subscription is kept by the screen (a
 * BaseActivity), or by the BaseFragment that started the request (until that fragment stops); the
 * answer closes the screen's progress dialog before the subclass shows it, and a failure is
 * reported by ErrorHandler.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {

    private final Context mContext;
    /**
     * This is set only by the fragment constructor. When set, it is used instead of the activity's
     * container.
     */
    private CompositeDisposable mFragmentDisposables;

    public ResponseSubscriber(Context context) {
        mContext = context;
    }

    /**
     * The fragment must be attached, since its context is taken now and later used for the
     * progress dialog and for errors.
     */
    public ResponseSubscriber(BaseFragment fragment) {
        this(fragment.getContext());
        mFragmentDisposables = fragment.mCompositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // With neither a fragment nor a BaseActivity, no one keeps the disposable, and the request
        // is not cancelled along with any screen.
        if (mFragmentDisposables != null) {
            mFragmentDisposables.add(disposable);
        } else if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onNext(T response) {
        DialogHelper.hideProgress(mContext);
    }

    @Override
    public void onError(Throwable throwable) {
        // Without an Activity (for example an application context), ErrorHandler gets null.
        ErrorHandler.handleError(throwable, mContext instanceof Activity ? (Activity) mContext : null);
    }

    @Override
    public void onComplete() {
    }
}
