package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

final class StationListErrorConsumer implements b.b.d.d_2<Throwable> {
  private final ForecastPresenter presenter;

  private StationListErrorConsumer(ForecastPresenter presenter) {
    this.presenter = presenter;
  }

  public static b.b.d.d_2<Throwable> create(ForecastPresenter presenter) {
    return new StationListErrorConsumer(presenter);
  }

  @Override
  public void a(Throwable error) throws Exception {
    // Only logs; any station list cached earlier stays in place.
    Log.d(presenter.tag, "getStationList: error");
  }
}
