/*
 * One-shot GpsTracker listener that WeatherFragment.onResume registers when no position is known
 * yet. When the first location arrives, it repeats the fragment's known-position steps: the area
 * check, loadWeather and the city name. It reads these from the tracker rather than from the
 * Location argument. It then closes the waiting dialog and unregisters itself. The field named
 * presenter holds the fragment.
 */
package com.jalvevex.wegapapplication.ui.weather;

import android.app.ProgressDialog;
import android.location.Location;
import android.util.Log;

import com.jalvevex.wegapapplication.share.GpsTracker;

final class WeatherLocationCallback implements GpsTracker.LocationCallback {
    private final WeatherFragment presenter;
    private final ProgressDialog dialog;

    private WeatherLocationCallback(WeatherFragment presenter, ProgressDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    public static GpsTracker.LocationCallback create(WeatherFragment presenter, ProgressDialog dialog) {
        return new WeatherLocationCallback(presenter, dialog);
    }

    @Override
    public void onLocationFound(Location location) {
        // Values are taken from the fragment's tracker, so the Location argument itself goes
        // unused.
        presenter.inArea = presenter.locationTracker.isCentralHighland();
        presenter.getPresenter().loadWeather(presenter.locationTracker.getLatitude(), presenter.locationTracker.getLongitude());
        presenter.getPresenter().cityName.set(presenter.locationTracker.getCityName());
        dialog.dismiss();
        // Removing the listener makes the callback fire once, so later updates do not reload the
        // weather.
        presenter.locationTracker.setLocationListener(null);

        Log.d(presenter.TAG, "onResume:GPSTracker UpdateLocation Completed!");
        Log.d(presenter.TAG, "onResume:GPSTracker get again lat = " + presenter.locationTracker.getLatitude());
        Log.d(presenter.TAG, "onResume:GPSTracker get again lng = " + presenter.locationTracker.getLongitude());
    }
}
