/*
 * Success handler for loadWeatherByStation, run on the main thread with the station id captured
 * when the request was made. It records that id and, if the response has data, the first station's
 * name on the presenter, then passes the data to the view and hides loading.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;

final class WeatherConsumer implements io.reactivex.functions.Consumer<StationForecastResponse> {
  private final ForecastPresenter presenter;
  private final int stationId;

  private WeatherConsumer(ForecastPresenter presenter, int stationId) {
    this.presenter = presenter;
    this.stationId = stationId;
  }

  public static io.reactivex.functions.Consumer<StationForecastResponse> create(ForecastPresenter presenter,
      int stationId) {
    return new WeatherConsumer(presenter, stationId);
  }

  @Override
  public void accept(StationForecastResponse response) throws Exception {
    presenter.stationId = stationId;
    // A null or empty data list keeps the previous station name, while stationId still changes.
    if (response.getData() != null && !response.getData().isEmpty()) {
      presenter.stationName.set(response.getData().get(0).getStation().getName());
    }
    Log.d(presenter.tag, "getWeatherInfoByStation: " + response.getStatus());
    presenter.getData().showWeatherData(response.getData());
    presenter.getData().showLoading(false);
  }
}
