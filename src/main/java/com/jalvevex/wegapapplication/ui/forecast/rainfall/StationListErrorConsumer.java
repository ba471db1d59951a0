/*
 * Error handler for loadStationList: it only logs that the request failed, without the error's
 * message, and leaves DataCache and the view untouched.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

final class StationListErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
  private final ForecastPresenter presenter;

  private StationListErrorConsumer(ForecastPresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer<Throwable> create(ForecastPresenter presenter) {
    return new StationListErrorConsumer(presenter);
  }

  @Override
  public void accept(Throwable error) throws Exception {
    Log.d(presenter.tag, "getStationList: error");
  }
}
