/*
 * Success handler for loadStationList, run on the main thread: it logs the response status and
 * stores the response data in DataCache under data_station_list, passing nothing to the view.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

import com.jalvevex.wegapapplication.data.remote.response.StationsResponse;
import com.jalvevex.wegapapplication.share.DataCache;

final class StationListConsumer implements io.reactivex.functions.Consumer<StationsResponse> {
  private final ForecastPresenter presenter;

  private StationListConsumer(ForecastPresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer<StationsResponse> create(ForecastPresenter homePresenter) {
    return new StationListConsumer(homePresenter);
  }

  @Override
  public void accept(StationsResponse response) throws Exception {
    Log.d(presenter.tag, "getStationList: " + response.getStatus());
    DataCache.getInstance().put("data_station_list", response.getData());
  }
}
