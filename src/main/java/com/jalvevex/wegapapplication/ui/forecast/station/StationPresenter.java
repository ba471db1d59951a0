/*
 * Holds the state behind the station forecast screen: the selected station, the date of the last
 * good load and observable day labels. setRepository must be called before any load.
 * loadWeatherInfo fetches a station's forecast on an IO thread and delivers it on the main thread.
 * On success it records the station and date and refreshes the labels. loadWeatherOnDate reuses
 * the stored station with a new date, and reloadWeather reuses the stored date with a given
 * station. loadStationList fetches and caches all stations, showing them only while no station is
 * set.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import android.databinding.ObservableField;
import android.util.Log;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StationPresenter extends BaseViewModel<StationView> {
    /**
     * -1 means no station chosen yet. loadStationList shows the list only in that state, and
     * loadWeatherOnDate passes the value on as it stands.
     */
    int stationId = -1;
    public ObservableField<String> currentDate = new ObservableField<>();
    public ObservableField<String> displayDate = new ObservableField<>();
    public ObservableField<String> shortDate = new ObservableField<>();
    /**
     * Starts at today and changes only on a successful loadWeatherInfo. showDatePicker and
     * reloadWeather read it.
     */
    String date;

    public StationPresenter(DataManager dataManager, Adapter adapter) {
        super(dataManager, adapter);
        this.displayDate.set(CommonUtils.getShortWeekday());
        this.shortDate.set(CommonUtils.formatNow("dd-MM"));
        date= CommonUtils.getToday();
    }

    public void setStationId(int stationId){
        this.stationId=stationId;
    }

    private ApiService repository3;

    public void updateDate(int year, int month, int dayOfMonth){
        // month is 0-based, so month 11 and day 3 give "3-12". Only the month is zero-padded.
        shortDate.set(dayOfMonth + "-" + String.format("%02d", month + 1));
        displayDate.set(CommonUtils.getWeekdayName(year,month,dayOfMonth));
    }

    /**
     * setRepository must be called before this. stationId and date are stored only on success, so
     * after a failed load, reloadWeather and showDatePicker still use the last good values.
     */
    public void loadWeatherInfo(int stationId,String date){
        // The indicator is shown before the request and hidden on both the success and error
        // paths, so it is cleared whichever way the call ends.
        getData().setProgressVisible(true);
        repository3.getForecastByStation(stationId, date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.stationId = stationId;
                    this.date = date;
                    Log.d(tag, "getWeatherInfoByStation: " + response.getStatus());
                    getData().onForecastLoaded(response.getData());
                    getData().setProgressVisible(false);
                    // Runs after the view has the data, so the labels move to the new date only
                    // once that date has loaded.
                    setDateFromText(date);
                }, throwable -> {
                    Log.d(tag, "getWeatherInfoByStation: error");
                    getData().setProgressVisible(false);
                });
    }

    public void setRepository(ApiService apiService){
        this.repository3 = apiService;
    }

    public void loadWeatherOnDate(String date){
        loadWeatherInfo(stationId, date);
    }

    public void reloadWeather(int stationId){
        loadWeatherInfo(stationId, date);
    }

    /**
     * Parses yyyy-MM-dd text. The 0-based Calendar.MONTH matches the month + 1 in updateDate.
     * Unparseable text only prints a stack trace and leaves the labels unchanged.
     */
    public void setDateFromText(String text){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(dateFormat.parse(text));
            updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void loadStationList(){
        // The error branch only logs, so neither the view nor the cache is touched on failure.
        repository3.getStations()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(tag, "getStationList: " + response.getStatus());
                    // Only offer the list while no station has been chosen yet
                    if (stationId == -1)
                        getData().showStations(response.getData());

                    // Cached on every success, even when the list is not shown because a station
                    // is already set.
                    DataCache.getInstance().put("data_station_list", response.getData());
                }, throwable -> {
                    Log.d(tag, "getStationList: error");
                });
    }

    public void showStationPicker(){
        getData().showStationPicker();
    }

    public void showDatePicker(){
        getData().showDatePicker(date);
    }
}
