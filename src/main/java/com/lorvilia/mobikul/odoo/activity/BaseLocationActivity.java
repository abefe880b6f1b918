package com.lorvilia.mobikul.odoo.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.Snackbar;

import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.fragment.NewAddressFragment;
import com.lorvilia.mobikul.odoo.helper.SnackbarHelper;
import com.lorvilia.mobikul.odoo.model.customer.address.AddressFormResponse;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen that can fill the address form (NewAddressFragment) it shows from the device's
 * location: the form's "refresh address" action turns the request on and checks the location
 * settings; with the permission granted and a location provider on, the device's location is read
 * (the last known one, else one fresh fix), turned into an address by the screen's Geocoder and
 * written into the form's street, city and zip. Each failing step says why in a snackbar and ends
 * the request.
 */
public class BaseLocationActivity extends BaseActivity {

    /**
     * Request code of the location permission request; onRequestPermissionsResult acts only on
     * this code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1003;

    /**
     * True from the form's refresh action until an address is written or a step fails. While it is
     * false, checkLocationSettings does nothing.
     */
    private boolean mRequestingLocationUpdates;

    private LocationManager mLocationManager;

    /**
     * The screen's one Geocoder, which turns each location found into an address.
     */
    private Geocoder mGeocoder;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFound(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGeocoder = new Geocoder(this, Locale.getDefault());
    }

    public void setRequestingLocationUpdates(boolean requestingLocationUpdates) {
        mRequestingLocationUpdates = requestingLocationUpdates;
    }

    /**
     * Asks for the location permission if it is missing, reports a device whose location is off,
     * else reads the location.
     */
    public void checkLocationSettings() {
        // This also ends a call that comes after the request was already finished or failed.
        if (!mRequestingLocationUpdates) {
            return;
        }
        // The answer comes in onRequestPermissionsResult, which calls this method again when the
        // permission was granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred over the network provider. The provider is null when neither is on.
        String provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            stopWithMessage(StringResources.error_enable_location_of_device);
            return;
        }
        // This is null when the provider has no fix yet. In that case one fresh fix is asked for
        // on the main looper, so the listener runs on the main thread.
        Location lastLocation = mLocationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            onLocationFound(lastLocation);
        } else {
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result, from an interrupted request, counts as a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings();
            } else {
                stopWithMessage(StringResources.error_please_provide_permission_to_pick_location);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The manager is null until a request got past the permission check. Removing the listener
        // drops a single update that has not come yet.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * Turns the location into an address off the main thread, then fills the form.
     */
    private void onLocationFound(final Location location) {
        // getFromLocation blocks, so it runs on the io scheduler and asks for at most one address.
        // Any exception it throws ends the request with the error message.
        mCompositeDisposable.add(Observable.fromCallable(() -> mGeocoder
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fillAddressForm,
                        throwable -> stopWithMessage(StringResources.error_could_get_location_at_this_point)));
    }

    private void fillAddressForm(List<Address> addresses) {
        NewAddressFragment fragment = (NewAddressFragment) mSupportFragmentManager.findFragmentByTag(NewAddressFragment.class.getSimpleName());
        // The form is found by its simple class name as tag. It is filled only while its view
        // exists.
        AddressFormResponse addressForm = fragment == null || fragment.getView() == null ? null
                : fragment.binding.getAddressForm();
        // getFromLocation can return an empty list when it knows no address for the point.
        if (addresses.isEmpty() || addressForm == null) {
            stopWithMessage(StringResources.error_could_get_location_at_this_point);
            return;
        }
        // The request ends only once the form was found and is being filled.
        mRequestingLocationUpdates = false;
        Address address = addresses.get(0);
        addressForm.setStreet(address.getAddressLine(0));
        addressForm.setCity(address.getLocality());
        addressForm.setZip(address.getPostalCode());
    }

    private void stopWithMessage(int messageId) {
        // Every failure ends the request, so a later checkLocationSettings call does nothing until
        // the form turns the request on again.
        mRequestingLocationUpdates = false;
        SnackbarHelper.make(this, getString(messageId), Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.TYPE_WARNING).show();
    }
}
