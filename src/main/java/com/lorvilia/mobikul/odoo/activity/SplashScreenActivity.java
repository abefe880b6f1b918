package com.lorvilia.mobikul.odoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.SplashScreenBinding;
import com.lorvilia.mobikul.odoo.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.ui.threading.UiDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher (also where logout restarts the app): shows the progress bar while it loads the
 * home page from the server, stores what the rest of the app reads from it (the shop's settings
 * through ConfigHelper, the page itself in the local store, the bag count) and hands the page on
 * to the home screen. A failed request is reported by ResponseSubscriber (ErrorHandler) and the
 * screen stays.
 */
public class SplashScreenActivity extends BaseActivity {

    private SplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_splash_screen);
        binding.setData(new SplashScreenActivityData());
        AnalyticsHelper.logAppOpen(this);
        // This runs on every onCreate, so a recreated activity requests the home page again.
        loadHomePage();
    }

    private void loadHomePage() {
        // The request runs on the io scheduler. Results come back on the main thread because
        // onNext stores settings, starts an activity and finishes this one.
        ApiService.getHomePage(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<HomePageResponse>(this) {
                    @Override
                    public void onNext(HomePageResponse homePageResponse) {
                        // The base subscriber sees the response before anything here reads it.
                        super.onNext(homePageResponse);
                        // Stored as HomeFragment stores a freshly fetched page.
                        new UiDispatcher(SplashScreenActivity.this, homePageResponse);
                        homePageResponse.updateSharedPref(SplashScreenActivity.this, "");
                        ConfigHelper.setCartCount(SplashScreenActivity.this, homePageResponse.getCartCount());
                        ActivityNavigator.navigateToHome(SplashScreenActivity.this, homePageResponse);
                        // Finishing after navigating takes the splash off the back stack, so Back
                        // from home leaves the app instead of reloading.
                        finish();
                    }
                });
    }
}
