package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

final class WeatherErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
  private final ForecastPresenter presenter;

  private WeatherErrorConsumer(ForecastPresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer<Throwable> create(ForecastPresenter presenter) {
    return new WeatherErrorConsumer(presenter);
  }

  @Override
  public void accept(Throwable error) throws Exception {
    // Hides the loading shown by loadWeatherByStation and logs the cause. The charts keep their
    // earlier data, under the earlier station's name.
    presenter.getData().showLoading(false);
    Log.d(presenter.tag, "getWeatherInfoByStation: error " + error.getMessage());
  }
}
