package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

final class WeatherErrorConsumer implements b.b.d.d_2<Throwable> {
  private final ForecastPresenter presenter;

  private WeatherErrorConsumer(ForecastPresenter presenter) {
    this.presenter = presenter;
  }

  public static b.b.d.d_2<Throwable> create(ForecastPresenter presenter) {
    return new WeatherErrorConsumer(presenter);
  }

  @Override
  public void a(Throwable error) throws Exception {
    // Hides the loading shown by loadWeatherByStation. The charts keep their earlier data, and the
    // error itself is not logged.
    presenter.getData().showLoading(false);
    Log.d(presenter.tag, "getWeatherInfoByStation: error");
  }
}
