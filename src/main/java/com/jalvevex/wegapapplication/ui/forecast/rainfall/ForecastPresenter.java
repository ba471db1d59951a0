/*
 * Presenter for the rainfall screen: it asks the ApiService for a station's rain probabilities and
 * for the station list, running each request on the IO scheduler and delivering the result on the
 * main thread. Results go to the consumer classes, which update stationId, stationName and the
 * view.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.databinding.ObservableField;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public class ForecastPresenter  extends BaseViewModel<ForecastView> {
  /**
   * Written by WeatherConsumer only after a forecast arrives, so it holds the last station that
   * loaded, not the last one requested.
   */
  int stationId;
  /**
   * Observable for data binding; set from the first station of a non-empty forecast response.
   */
  public ObservableField<String> stationName = new ObservableField<>();
  private ApiService repository;

  /**
   * Must be set before loadWeatherByStation or loadStationList, since both use repository.
   */
  public void setRepository(ApiService repository) {
    this.repository = repository;
  }

  public void loadWeatherByStation(int stationId, String date) {
    // Loading is shown before the request starts; WeatherConsumer and WeatherErrorConsumer hide it
    // again.
    getData().showLoading(true);
    // Held by the view's disposables, so leaving the screen cancels the request.
    getDisposables().add(repository.getRainProbability(stationId, date)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(WeatherConsumer.create(this, stationId),
            WeatherErrorConsumer.create(this)));
  }

  public void showStationDialog(){
    getData().showStationDialog();
  }

  public ForecastPresenter(
      DataManager dataManager, Adapter scheduler) {
    super(dataManager, scheduler);
  }

  public void loadStationList(){
    // The station list is not sent to the view; StationListConsumer puts it in DataCache instead.
    getDisposables().add(repository.getStations()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(StationListConsumer.create(this),
            StationListErrorConsumer.create(this)));
  }
}
