/*
 * Hosts the main screen: a navigation drawer, a toolbar, and a bottom bar whose tabs either swap
 * the home, notification and account fragments in one container or open the search view. Each
 * fragment is reused by popping back to its named back-stack entry, and onBackStackChanged then
 * sets the toolbar title from whichever fragment is on top. Results from sign-in, the profile
 * image pickers, the camera, permission prompts and speech input come back here and are passed to
 * the account fragment or the search view. onCreate also counts launches and shows a rate-app
 * dialog once enough launches and time have passed.
 */
package com.lorvilia.mobikul.odoo.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.databinding.HomeActivityBinding;
import com.lorvilia.mobikul.odoo.dialog.RateAppDialogFragment;
import com.lorvilia.mobikul.odoo.fragment.AccountFragment;
import com.lorvilia.mobikul.odoo.fragment.EmptyFragment;
import com.lorvilia.mobikul.odoo.fragment.HomeFragment;
import com.lorvilia.mobikul.odoo.fragment.NotificationFragment;
import com.lorvilia.mobikul.odoo.navigation.MenuActionHandler;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;
import com.lorvilia.mobikul.odoo.helper.FragmentHelper;
import com.lorvilia.mobikul.odoo.helper.ImageHelper;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;

import java.util.ArrayList;

public class HomeActivity extends BaseLocationActivity implements OnTabSelectListener, FragmentManager.OnBackStackChangedListener, OnTabReselectListener {
    /**
     * Created in onCreate; every other method reads views through it, so none of them may run
     * before setContentView.
     */
    public HomeActivityBinding binding;

    /**
     * Created in onCreate and used again in onPostCreate, onConfigurationChanged and
     * onOptionsItemSelected to keep the drawer icon in step with the drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Epoch millis of the last back press that showed the exit toast; starting at 0 makes the
     * first such press always show the toast.
     */
    private long lastBackPressedTime;

    public ActionBarDrawerToggle createDrawerToggle(Toolbar toolbar) {
        return new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar, StringResources.drawer_open,
                StringResources.drawer_close);
    }

    @Override
    public void onTabSelected(@IdRes int tabId) {
        // Refreshed on every tab change, and the search view is closed first, so leaving the
        // search tab always dismisses search.
        updateAccountTabState();
        binding.searchView.close();
        if (tabId == ViewIds.navigation_home) {
            loadHomePage();

        } else if (tabId == ViewIds.navigation_notification) {
            showNotificationFragment();
        } else if (tabId == ViewIds.navigation_search){
            binding.searchView.open();
        } else if (tabId == ViewIds.navigation_account) {
            if (ConfigHelper.isLoggedIn(this)) {
                showAccountFragment();
            } else {
                // A logged-out user gets the sign-in screen instead; its result comes back under
                // request code 1006, where a cancel moves the bar back to home.
                Intent signInSignUpIntent = new Intent(this, SignInSignUpActivity.class);
                signInSignUpIntent.putExtra("CALLING_ACTIVITY", HomeActivity.class.getSimpleName());
                startActivityForResult(signInSignUpIntent, 1006);
            }
        }
    }

    @Override
    public void onTabReSelected(@IdRes int tabId) {}

    public void loadHomePage(){
        // Popping with the tag and flag 0 removes entries above the named one and keeps it; false
        // means no such entry exists, so a new fragment is added. onBackPressed and
        // onBackStackChanged look fragments up by back-stack entry name, so they rely on the entry
        // name matching this tag.
        if(!mSupportFragmentManager.popBackStackImmediate(HomeFragment.class.getSimpleName(), 0)){
            FragmentHelper.addFragment(ViewIds.container, this, HomeFragment.newInstance(
                    getIntent().getParcelableExtra("HOME_PAGE_RESPONSE")),
                    HomeFragment.class.getSimpleName(), true, true);
        }
    }

    public void updateAccountTabState(){
        boolean isEmailVerified = ConfigHelper.isEmailVerified(this);
        // The account tab is marked activated only for a logged-in user whose email is not
        // verified; logged-out and verified users both get false.
        if (ConfigHelper.isLoggedIn(this) && !isEmailVerified){
            binding.bottomBar.getTabWithId(ViewIds.navigation_account).setActivated(true);
        }else{
            binding.bottomBar.getTabWithId(ViewIds.navigation_account).setActivated(false);
        }
    }

    private void showNotificationFragment(){
        if(!mSupportFragmentManager.popBackStackImmediate(NotificationFragment.class.getSimpleName(), 0)){
            FragmentHelper.addFragment(ViewIds.container, this,
                    NotificationFragment.newInstance(), NotificationFragment.class.getSimpleName(), true, true);
        }
    }

    private void showAccountFragment(){
        if(!mSupportFragmentManager.popBackStackImmediate(AccountFragment.class.getSimpleName(), 0)){
            FragmentHelper.addFragment(ViewIds.container, this,
                    AccountFragment.newInstance(),
                    AccountFragment.class.getSimpleName(), true, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment;
        switch (requestCode) {
            // Gallery pick, the picker opened after permission 1004 is granted; the returned URI
            // goes to the account fragment only if it is currently added.
            case 1004:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if ((fragment = mSupportFragmentManager.findFragmentByTag(AccountFragment.class.getSimpleName())) != null && fragment.isAdded()) {
                            AccountFragment frgInstance = (AccountFragment) fragment;
                            frgInstance.updateProfileImage(data.getData());
                        }
                    } else {
                        SnackbarHelper.make(this, getString(StringResources.error_in_changing_profile_image), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
                    }
                }
                break;
            // Camera capture, opened after permission 1005; the thumbnail bitmap in the "data"
            // extra is saved to a file before being handed to the account fragment.
            case 1005:
                if (resultCode == RESULT_OK) {
                    if ((fragment = mSupportFragmentManager.findFragmentByTag(AccountFragment.class.getSimpleName())) != null && fragment.isAdded()) {
                        AccountFragment frgInstance = (AccountFragment) fragment;
                        frgInstance.updateProfileImage(ImageHelper.saveBitmap(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                    }
                }
                break;
            case 1006:
                //To manage onBackPressed from Sign In/Sign Up Activity
                if (resultCode == RESULT_CANCELED) {
                    // A canceled sign-in leaves the account tab selected with no account screen,
                    // so the bar is moved back to home.
                    binding.bottomBar.selectTabWithId(ViewIds.navigation_home);
                }
            // Speech recognition results: the first phrase, if it is non-empty, is put into the
            // search query.
            case 42:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> strSpeech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if(strSpeech != null && strSpeech.size() > 0 && !TextUtils.isEmpty(strSpeech.get(0))){
                        binding.searchView.setQuery(strSpeech.get(0), false);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in priority order: open drawer, empty back stack, open search, then the top
        // fragment.
        if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        }else if (mSupportFragmentManager.getBackStackEntryCount() == 0) {     //If any fragment is not open
            return;
        }else if (binding.searchView.isOpen()) {                //If searchView is open
            binding.searchView.close();
            binding.bottomBar.selectTabWithId(ViewIds.navigation_home);
        }else {
            int count = mSupportFragmentManager.getBackStackEntryCount();
            String fragmentTag = mSupportFragmentManager.getBackStackEntryAt(count - 1).getName();
            Fragment currentFragment = mSupportFragmentManager.findFragmentByTag(fragmentTag);
            // Given Java precedence, this matches an added AccountFragment, or any
            // NotificationFragment or EmptyFragment; back from these switches to the home tab
            // instead of leaving.
            if(currentFragment != null && (currentFragment.isAdded() && currentFragment instanceof AccountFragment
            || currentFragment instanceof NotificationFragment || currentFragment instanceof EmptyFragment)){
                binding.bottomBar.selectTabWithId(ViewIds.navigation_home);
            }else {
                long currentTime = System.currentTimeMillis();
                // Exit needs two presses within 2000 ms: a press at 0 ms shows the toast, and a
                // second at 1500 ms finishes; a second press at 2500 ms only shows the toast
                // again.
                if ((currentTime - lastBackPressedTime) > 2000) {
                    lastBackPressedTime = currentTime;
                    Toast.makeText(HomeActivity.this, this.getResources().getString(StringResources.press_back_to_exit), Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // Nothing is on the stack, so there is no entry to read a title from.
        if (mSupportFragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        String title;
        String fragmentTag = mSupportFragmentManager.getBackStackEntryAt(mSupportFragmentManager.getBackStackEntryCount() - 1).getName();
        Fragment currentFragment = mSupportFragmentManager.findFragmentByTag(fragmentTag);
        if (currentFragment == null) {
            return;
        }


        if (currentFragment instanceof HomeFragment) {
            title = getString(StringResources.store_name);
        } else if (currentFragment instanceof NotificationFragment) {
            title = getString(StringResources.notification);
        } else if (currentFragment instanceof AccountFragment) {
            title = getString(StringResources.account);
        } else {
            // Other fragments leave the current title unchanged.
            return;
        }
        setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // ActionBarDrawerToggle has to be told about configuration changes so its icon stays
        // correct after rotation.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_home);
        // initialization
        setSupportActionBar(binding.toolbar);
        drawerToggle = createDrawerToggle(binding.toolbar);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        binding.bottomBar.setOnTabSelectListener(this);
        binding.bottomBar.setOnTabReselectListener(this);
        mSupportFragmentManager.addOnBackStackChangedListener(this);
        binding.setCategoryHandler(new MenuActionHandler(this));
        // The count is increased before the check below, so the tenth onCreate already qualifies.
        ConfigHelper.setLaunchCount(this, ConfigHelper.getLaunchCount(this) + 1);
        // A stored first-launch time of 0 means none has been recorded yet; it is set once and
        // kept.
        if (Long.valueOf(ConfigHelper.getFirstLaunchTime(this)) == 0) {
            ConfigHelper.setFirstLaunchTime(this, Long.valueOf(System.currentTimeMillis()));
        }
        // after ten launches and three days since the first launch
        if (ConfigHelper.getLaunchCount(this) >= 10 && System.currentTimeMillis() >= ConfigHelper.getFirstLaunchTime(this) + 259200000L) {
            RateAppDialogFragment.newInstance().show(mSupportFragmentManager, RateAppDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == ViewIds.menu_item_search){
            // The search menu item goes through the bottom bar, so onTabSelected does the actual
            // opening of the search view.
            binding.bottomBar.selectTabWithId(ViewIds.navigation_search);
        }
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon with the drawer's restored open state; this has to run after
        // onCreate has restored it.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment;
        switch (requestCode) {
            // Camera permission granted: the account fragment's view model opens the camera, whose
            // result comes back as 1005 in onActivityResult. Only the first grant result is
            // checked.
            case 1005:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ((fragment = mSupportFragmentManager.findFragmentByTag(AccountFragment.class.getSimpleName())) != null && fragment.isAdded()) {
                        AccountFragment frgInstance = (AccountFragment) fragment;
                        frgInstance.binding.getViewModel().openCamera();
                    }
                    return;
                }
                break;
            case 1004:
                // Gallery permission granted: opens the gallery, whose result comes back as 1004.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ((fragment = mSupportFragmentManager.findFragmentByTag(AccountFragment.class.getSimpleName())) != null && fragment.isAdded()) {
                        AccountFragment frgInstance = (AccountFragment) fragment;
                        frgInstance.binding.getViewModel().openGallery();
                    }
                    return;
                }
                break;
            default:
                // Other request codes return here so the warning below is shown only for the two
                // denied profile-image permissions.
                return;
        }
        SnackbarHelper.make(this, getString(StringResources.error_permision_required_to_change_profile_image),
                Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAccountTabState();
        // Login state can change in other activities, so the account tab label is reset on every
        // resume.
        if (ConfigHelper.isLoggedIn(this)) {
            binding.bottomBar.getTabWithId(ViewIds.navigation_account).setTitle(getString(StringResources.account));
        } else {
            binding.bottomBar.getTabWithId(ViewIds.navigation_account).setTitle(getString(StringResources.login));
        }
        // onStop closes the search view, so on return the search tab can be selected with nothing
        // open; the bar is moved back to home.
        if(!binding.searchView.isOpen() && binding.bottomBar.getTabWithId(ViewIds.navigation_search).isSelected()) {
            binding.bottomBar.selectTabWithId(ViewIds.navigation_home);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.searchView.close();
    }
}
