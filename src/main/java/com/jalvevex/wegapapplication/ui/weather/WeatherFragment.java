/*
 * Weather screen that fills a horizontal forecast list and a vertical recommendation list from
 * WeatherPresenter callbacks. Cached station forecasts from DataCache are shown as soon as the
 * view exists. On resume, a known GPS position sets inArea and triggers loadWeather and the city
 * name. Without a position it requests one behind a progress dialog, and WeatherLocationCallback
 * then finishes the same steps. inArea, locationTracker, TAG and getPresenter are shared with that
 * callback. Tapping a recommendation opens RecommendationDialog.
 */
package com.jalvevex.wegapapplication.ui.weather;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.databinding.WeatherFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.GpsTracker;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WeatherFragment extends BaseFragment<WeatherFragmentBinding, WeatherPresenter> implements OnItemClickListener, WeatherView {

    final String TAG = getClass().getSimpleName();

    WeatherPresenter presenter;

    NextForecastAdapter forecastAdapter;
    RecommendationAdapter recommendationAdapter;

    GpsTracker locationTracker;
    /**
     * Starts as true, so isInArea reports true and shows no alert until a position has been
     * checked.
     */
    boolean inArea = true;
    /**
     * Limits the out-of-area alert to one showing. Reset in both onCreate and onDestroy.
     */
    boolean alertShown = false;
    /**
     * The dialog shown while waiting for the first position; closed on pause.
     */
    private ProgressDialog locationDialog;

    public static WeatherFragment newInstance() {

        return new WeatherFragment();
    }

    private void inject() {
        UiComponent component = getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        // setData needs inject to have filled presenter first.
        presenter.setData(this);

        // The presenter gets the application's API service as its repository.
        presenter.setRepository(((WeGapApplication)getActivity().getApplication()).getApiService());
        // onPause() and onResume() both use the tracker, so it has to exist before either runs.
        locationTracker = new GpsTracker(getContext());
        alertShown = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both adapters start with null lists, so the first setItems call on each adopts the given
        // list itself.
        forecastAdapter = new NextForecastAdapter(null);
        recommendationAdapter = new RecommendationAdapter(null);
        // Only the recommendation list gets this fragment as click listener, so onItemClick always
        // receives recommendations.
        recommendationAdapter.setOnItemClickListener(this);

        getBinding().nextWeatherList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().nextWeatherList.setAdapter(forecastAdapter);

        getBinding().recommendsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recommendsList.setAdapter(recommendationAdapter);

        // Cached station forecasts are shown immediately. A null or empty cache skips this and waits
        // for loadWeather.
        List<StationForecastResponse.StationDetails> dailyForecasts = (List<StationForecastResponse.StationDetails>) DataCache.getInstance().get("key_data_weather");

        if(dailyForecasts != null && !dailyForecasts.isEmpty()){
            getPresenter().updateWeatherInfo(dailyForecasts);
        }
    }

    @Override
    public void onItemClick(BaseModel data) {
        Recommendation recommendation = (Recommendation) data;
        RecommendationDialog.newInstance(recommendation).show(getFragmentManager(), "RecommendationDialog");
    }

    @Override
    public void showWeatherForecasts(List<DailyForecast> dailyForecast) {
        List<Forecast> forecastList = new ArrayList<>();

        // Flattens each day's forecasts in order into one list. For example, two days with 3 and 4
        // forecasts give 7 items.
        for(DailyForecast e: dailyForecast) {
            forecastList.addAll(e.getForecasts());
        }

        forecastAdapter.setItems(forecastList);
    }

    @Override
    public WeatherPresenter createViewModel() {
        return getPresenter();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    public WeatherPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSelectModuleDialog() {
        // -1 matches none of SelectModuleDialog's type codes, so every choice starts a forecast.
        SelectModuleDialog.newInstance(-1).show(getFragmentManager(), "SelectModuleDialog");
    }

    @Override
    public boolean isInArea() {
        // The out-of-area alert is shown only once until the view is destroyed
        if(!inArea && !alertShown){
            // The alert only shows; the OK button has no listener beyond closing it.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.alert_title)
                    .setMessage(R.string.alert_msg_out_of_centralhighland)
                    .setPositiveButton(R.string.alert_OK_text, null)
                    .show();
            alertShown = true;
        }

        return inArea;
    }

    @Override
    public String getLanguage(){
        return LocaleHelper.getLanguage(getContext());
    }

    @Override
    public void showNextForecasts(List<Forecast> nextForecasts) {
        forecastAdapter.setItems(nextForecasts);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates and their waiting dialog stop here. onResume() requests a position
        // again, behind a new dialog, when needed.
        locationTracker.stopLocationUpdates();
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        Log.d(TAG, "onPause: stop gps");
    }

    @Override
    public void onDestroy() {
        // recommendationAdapter is created in onViewCreated, so this relies on the view having
        // been created.
        recommendationAdapter.clear();
        alertShown = false;
        super.onDestroy();
    }

    @Override
    public void showRecommendations(List<Recommendation> recommendations) {
        recommendationAdapter.setItems(recommendations);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When location is disabled, only the settings dialog is offered and no weather is loaded
        // on this resume.
        if(locationTracker.isLocationEnabled()){
            Log.d(TAG, "onResume: GPSTracker lat = " + locationTracker.getLatitude());
            Log.d(TAG, "onResume: GPSTracker lng = " + locationTracker.getLongitude());

            // No position known yet: request one and wait behind a progress dialog
            if (locationTracker.getLongitude() == 0 && locationTracker.getLatitude() == 0) {
                locationTracker.requestLocation();

                final ProgressDialog dialog =  CommonUtils.showMessageDialog(getContext(), getString(R.string.alert_msg_get_location));
                // Kept so onPause can dismiss it if the fragment pauses before a position arrives.
                locationDialog = dialog;

                // The callback dismisses this dialog and removes itself once a location arrives.
                locationTracker.setLocationListener(WeatherLocationCallback.create(WeatherFragment.this, dialog));

            } else {
                // Set before loadWeather so the area check matches the position being loaded.
                inArea = locationTracker.isCentralHighland();
                getPresenter().loadWeather(locationTracker.getLatitude(), locationTracker.getLongitude());
                getPresenter().cityName.set(locationTracker.getCityName());
            }
        } else {
            Log.d(TAG, "onResume: showSettingsAlert");
            locationTracker.showGpsSettingsDialog();
        }
    }
}
