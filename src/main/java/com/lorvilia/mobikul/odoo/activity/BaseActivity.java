package com.lorvilia.mobikul.odoo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvilia.mobikul.odoo.MenuIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.custom.BadgeDrawable;
import com.lorvilia.mobikul.odoo.customer.ProfileNavigator;
import com.lorvilia.mobikul.odoo.helper.ActivityNavigator;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.DialogHelper;
import com.lorvilia.mobikul.odoo.ui.threading.HomePageStore;

import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Parent of the app's screens. It holds the dialog the screen shows now (the progress dialog
 * opened for a request, closed when the answer or an error comes), the subscriptions of the
 * screen's running requests, the screen's fragment manager and the local store's database (search
 * history), applies the chosen language, and gives every screen the toolbar menu with search,
 * wishlist and the bag (with the number of items in the bag drawn as a badge).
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

    /**
     * The screen's support fragment manager (set in onCreate).
     */
    public FragmentManager mSupportFragmentManager;

    /**
     * The local store's database (search history), open from onCreate to onDestroy.
     */
    public SQLiteDatabase mSqLiteDatabase;

    private HomePageStore mHomePageStore;

    /**
     * Applies the language stored by ConfigHelper.setLanguageCode (a code such as "en" or "en_US")
     * to the resources of the context and of the application. With restart, a screen given as the
     * context is created again, so that it shows its texts in the new language.
     */
    public static void setLocale(Context context, boolean restart) {
        String languageCode = ConfigHelper.getLanguageCode(context);
        // With no stored language, the device locale stays in effect.
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }
        // For example, "en_US" gives Locale("en", "US") and "en" gives Locale("en"). Anything
        // after a second underscore is ignored.
        String[] parts = languageCode.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        // Also set as the default, so formatting that uses Locale.getDefault() follows the chosen
        // language.
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        // The application's resources are updated too, so texts read through the application
        // context match the screen.
        updateLocale(context.getApplicationContext().getResources(), locale);
        // Only an Activity can be recreated. Other contexts just get the new resources.
        if (restart && context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // Works on a copy of the current configuration, which updateConfiguration then applies to
        // these resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before subclasses inflate their layouts (they call super.onCreate first), so their
        // views use the chosen language.
        setLocale(this, false);
        mSupportFragmentManager = getSupportFragmentManager();
        mHomePageStore = new HomePageStore(this);
        // Stays open for the whole life of the screen; onDestroy closes the store.
        mSqLiteDatabase = mHomePageStore.getReadableDatabase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bag count may have changed on another screen.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the running requests so their callbacks don't reach a destroyed screen,
        // and leaves the container reusable.
        mCompositeDisposable.clear();
        // A dialog still showing after the screen is destroyed would leak its window.
        DialogHelper.dismissDialog(mSweetAlertDialog);
        mHomePageStore.close();
        super.onDestroy();
    }

    /**
     * Shows or hides the toolbar's back arrow (its click goes back, see onOptionsItemSelected).
     */
    public void showBackButton(boolean show) {
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(show);
        }
    }

    /**
     * The toolbar menu: search, wishlist (for a signed-in customer, when the shop has the
     * wishlist) and the bag with its item count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_main, menu);
        // Hidden when signed out or when the shop has no wishlist. It is evaluated again on every
        // menu rebuild.
        menu.findItem(ViewIds.menu_item_wishlist).setVisible(ConfigHelper.isLoggedIn(this) && ConfigHelper.isWishlistEnabled(this));
        setBagCount(menu.findItem(ViewIds.menu_item_bag), ConfigHelper.getCartCount(this));
        return true;
    }

    /**
     * Draws the count on the bag icon's badge layer.
     */
    private void setBagCount(MenuItem bagItem, int count) {
        Drawable icon = bagItem.getIcon();
        // An icon without layers has no badge slot, so the count is not drawn.
        if (icon instanceof LayerDrawable) {
            // mutate keeps the badge change on this icon instead of on every user of the shared
            // drawable state.
            LayerDrawable layers = (LayerDrawable) icon.mutate();
            BadgeDrawable badge = new BadgeDrawable(this);
            // Any count is drawn as it is, including 0.
            badge.setText(String.valueOf(count));
            layers.setDrawableByLayerId(ViewIds.ic_menu_badge, badge);
            bagItem.setIcon(layers);
        }
    }

    /**
     * Back arrow goes back; bag and wishlist open their screens. The search item is left to the
     * screens that hold a search view.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the toolbar's back arrow.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == ViewIds.menu_item_bag) {
            ActivityNavigator.navigateToBag(this);
            return true;
        } else if (itemId == ViewIds.menu_item_wishlist) {
            new ProfileNavigator(this).openWishlist();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
