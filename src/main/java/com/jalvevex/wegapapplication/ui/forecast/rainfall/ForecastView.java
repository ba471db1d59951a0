/*
 * Callbacks through which the presenter and its consumers drive the rainfall screen: forecast
 * data, the loading indicator and the station picker.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse.StationDetails;

import java.util.List;

public interface ForecastView {
  void showWeatherData(List<StationDetails> stations);

  void showLoading(boolean visiable);

  void showStationDialog();
}
