/*
 * Tracks device location through the platform LocationManager. It keeps the latest fix, its
 * coordinates, a geocoded "sub-admin area,admin area" name, and a flag saying whether the admin
 * area is in a fixed list. The constructor fills that list, then calls requestLocation, which
 * registers this object for network and/or GPS updates and seeds state from a last known fix.
 * Later fixes arrive in onLocationChanged, which refreshes the name and flag and forwards the fix
 * to the callback from setLocationListener. Callers stop updates with stopLocationUpdates; onBind
 * returns null, and all system access goes through the constructor's context.
 */
package com.jalvevex.wegapapplication.share;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.jalvevex.wegapapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GpsTracker extends Service implements LocationListener {

    /**
     * Used for system services, the geocoder, string resources and the settings dialog.
     */
    private final Context context;
    /**
     * These three provider flags are refreshed by requestLocation and isLocationEnabled.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationEnabled = false;
    /**
     * Most recent fix, either last-known or from onLocationChanged; null until one exists.
     */
    Location lastLocation;
    /**
     * Cached coordinates; they stay 0.0 until a fix arrives.
     */
    double latitude;
    double longitude;
    String cityName = "";
    /**
     * Changes only when the geocoder returns both a sub-admin and an admin area.
     */
    boolean centralHighland = false;
    ArrayList<String> centralHighlandCities = new ArrayList<>();
    /**
     * Optional; null means fixes are not forwarded.
     */
    private LocationCallback listener;
    /**
     * Set on the first line of requestLocation; null before that.
     */
    protected LocationManager locationManager;

    /**
     * The list is filled before requestLocation because that call may geocode and check the admin
     * area against it.
     */
    public GpsTracker(Context context) {
        this.context = context;
        initCentralHighlandCities();
        requestLocation();
    }

    /**
     * A null location keeps the previous name. Otherwise the name resets to the default and stays
     * there if the geocoder fails or finds nothing. If the first address has no sub-admin area,
     * the result is null and the flag is left unchanged; with no admin area, the name is the
     * sub-admin area alone.
     */
    private String resolveCityName(Location location) {
        if (location == null)
            return cityName;
        cityName = context.getString(R.string.city_name_default);
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Geocoder.getFromLocation is a blocking lookup asking for at most one address, and it
            // runs on the calling thread.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && addresses.size() > 0) {
                cityName = addresses.get(0).getSubAdminArea();
                if (cityName != null && addresses.get(0).getAdminArea() != null) {
                    cityName = cityName.concat(",").concat(addresses.get(0).getAdminArea());
                    // Only the admin area decides the flag, compared by checkCentralHighland.
                    centralHighland = checkCentralHighland(addresses.get(0).getAdminArea());
                }
                Log.d("GPSTracker", "getAddress: " + cityName + "- is centralhighland = " + centralHighland);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cityName;
    }

    /**
     * ArrayList.contains uses equals, so matching is exact and case- and accent-sensitive.
     */
    private boolean checkCentralHighland(String provinceName) {
        return centralHighlandCities.contains(provinceName);
    }

    /**
     * Network is tried first. If it yields a last-known fix, GPS is never registered. For example,
     * with both providers on and a cached network fix, only network updates are requested; with no
     * cached network fix, both are. It returns null when neither location permission is granted.
     * With no provider enabled, it returns the existing lastLocation.
     */
    public Location requestLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);            // getting network status
            // With no provider on, nothing is registered and locationEnabled keeps its previous
            // value.
            if (!gpsEnabled && !networkEnabled) {
                // no location provider is enabled
            } else {
                locationEnabled = true;
                // First get location from Network Provider
                if (networkEnabled) {
                    // Either fine or coarse permission is enough. The same check is repeated in
                    // the GPS branch because this branch can be skipped.
                    if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // Minimum 500 ms between updates and 1 m of movement. Updates go to
                    // onLocationChanged on the calling thread's Looper.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 1, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        // The last-known fix may be null or old; it only seeds state until a live
                        // update arrives.
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            resolveCityName(lastLocation);
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is used only when the network branch produced no fix.
                    if (lastLocation == null) {
                        if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 1, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                resolveCityName(lastLocation);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    /**
     * Replaces any earlier callback. It is called only from onLocationChanged, never for the seed
     * fix in requestLocation.
     */
    public void setLocationListener(LocationCallback callback) {
        listener = callback;
    }

    /**
     * Does nothing if requestLocation never obtained the manager.
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


    /**
     * Prefers the live fix and caches its value; otherwise it returns the last cached value, which
     * is 0.0 before any fix.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    /**
     * Re-reads both providers on every call, using the manager set during construction.
     */
    public boolean isLocationEnabled() {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) {
            locationEnabled = false;
        } else {
            locationEnabled = true;

        }
        return locationEnabled;
    }

    /**
     * The positive button opens the system location settings; the negative button just cancels the
     * dialog.
     */
    public void showGpsSettingsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS is settings");

        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    public boolean isCentralHighland() {
        return centralHighland;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Both spellings of one entry are listed because contains compares exact strings.
     */
    void initCentralHighlandCities() {
        centralHighlandCities.add("Đắk Lắk");
        centralHighlandCities.add("Đăk Nông");
        centralHighlandCities.add("Đắk Nông");
        centralHighlandCities.add("Gia Lai");
        centralHighlandCities.add("Kon Tum");
        centralHighlandCities.add("Lâm Đồng");
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("GPSTracker", "onLocationChanged: lat = " + location.getLatitude() + ", lng = " + location.getLongitude());
        lastLocation = location;
        resolveCityName(location);
        if (listener != null)
            listener.onLocationFound(location);
    }

    /**
     * Provider changes are ignored here and are only noticed when isLocationEnabled is called.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    /**
     * Receives each live fix delivered by onLocationChanged.
     */
    public interface LocationCallback {
        void onLocationFound(Location location);
    }

}
