/*
 * Handles a pick in the station dialog: it requests today's forecast for the chosen station
 * through the fragment's presenter and closes the dialog at once, while the presenter's loading
 * indicator covers the wait.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.util.Log;

import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.jalvevex.wegapapplication.ui.forecast.station.SelectStationDialog;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.share.CommonUtils;

final class StationSelectListener implements OnItemClickListener {
  private final RainfallForecastFragment fragment;
  private final SelectStationDialog dialog;

  private StationSelectListener(RainfallForecastFragment fragment, SelectStationDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static OnItemClickListener create(RainfallForecastFragment fragment,
      SelectStationDialog dialog) {
    return new StationSelectListener(fragment, dialog);
  }

  @Override public void onItemClick(BaseModel item) {
    // Items must be Station instances; any other BaseModel throws ClassCastException here.
    Station station = (Station) item;
    Log.d(fragment.tag, "showStationList: station = " + station.getName());
    fragment.getPresenter().loadWeatherByStation(station.getId(), CommonUtils.getToday());
    dialog.dismiss();
  }
}
