/*
 * Callbacks for loading state, forecast results, the station list and the two pickers.
 * StationForecastFragment implements them and passes itself to its presenter through setData.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;

import java.util.List;

public interface StationView {
    void setProgressVisible(boolean visible);
    void onForecastLoaded(List<StationForecastResponse.StationDetails> forecasts);
    void showStationPicker();
    void showDatePicker(String date);
    void showStations(List<Station> stations);
}
