/*
 * Loads weather for a position and publishes it through observable fields a layout can bind, plus
 * list callbacks on getData(). loadWeather takes one of two paths. Inside the area it asks
 * repository2.getForecastByLocation for the day's station data, and updateWeatherInfo picks
 * today's block for the current hour. Outside it calls the OpenWeather current-weather endpoint
 * and, only on success, the forecast endpoint. Each of the three requests runs on the io scheduler
 * and delivers on the main thread, so the fields are written only there. setRepository must be
 * called before any load, because repository2 starts null.
 */
package com.jalvevex.wegapapplication.ui.weather;

import android.databinding.ObservableField;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.response.ForecastEntry;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherPresenter extends BaseViewModel<WeatherView> {

    public ObservableField<String> cityName = new ObservableField<>();
    public ObservableField<String> currentDate = new ObservableField<>();
    /**
     * Shows "--" until a request succeeds. Each success sets it to the time the response arrived.
     */
    public ObservableField<String> lastUpdated = new ObservableField<>("--");
    public ObservableField<Double> temperature = new ObservableField<>(0.0);
    public ObservableField<String> weatherCondition = new ObservableField<>("--");
    public ObservableField<String> rainfall = new ObservableField<>("--");
    /**
     * True only when the matched block's recommendations list is non-null and non-empty.
     */
    public ObservableField<Boolean> hasForecastData = new ObservableField<>(false);
    /**
     * Set only by the in-area path; the OpenWeather path leaves it unchanged.
     */
    public ObservableField<Boolean> isRainy = new ObservableField<>(false);

    /**
     * Null until setRepository runs; every load method dereferences it.
     */
    private ApiService repository2;

    public WeatherPresenter(DataManager dataManager, Adapter schedulerProvider) {
        super(dataManager, schedulerProvider);

        // Taken once at construction, so it does not advance if the presenter outlives the day.
        currentDate.set(CommonUtils.getShortDayDate());
    }

    public void onBackClick() {
        getData().showSelectModuleDialog();
    }


    public void setRepository(ApiService repository2) {
        this.repository2 = repository2;
    }

    public void loadWeather(double lat, double lon) {
        String date = CommonUtils.getToday();
        // Only the in-area path uses date; the other path always asks for weather at the current
        // moment.
        if (getData().isInArea()) {
            loadWeatherOnDate(lat, lon, date);
        } else {
            loadCurrentWeather(lat, lon);
        }
    }

    public void loadCurrentWeather(double latitude, double longitude) {
        // Coordinates are appended with Double's default string form, and units=metric makes the
        // temperatures Celsius.
        String url = getData().getString(R.string.weather_base_url) + "/data/2.5/weather?lat=" + latitude + "&lon=" + longitude + "&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID";
        // 0. Lấy ở Openweather API

        repository2.fetchDynamicPage(url)// Fetch

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(tag, "getWeatherFromOpenMap accept:" + response.getBase());
                    temperature.set(response.getMain().getTemp());
                    // Only the first weather entry is shown. An empty list throws inside onNext,
                    // which RxJava routes to the error callback below.
                    weatherCondition.set(response.getWeather().get(0).getMain());
                    lastUpdated.set(CommonUtils.getDayMonthTime());

                    // A missing rain object is shown as "0 mm".
                    if (response.getRain() != null) {
                        rainfall.set(response.getRain().getVolume() + " mm");
                    } else {
                        rainfall.set("0 mm");
                    }

                    // The forecast request starts only after current weather succeeds, so a
                    // failure above skips it.
                    loadForecast(latitude, longitude);
                }, throwable -> {
                    // Errors are only logged; every field keeps its previous value.
                    Log.d(tag, "getWeatherFromOpenMap error");
                });

    }


    public void loadForecast(double latitude, double longitude) {
        String url = getData().getString(R.string.weather_base_url) + "/data/2.5/forecast?lat=" + latitude + "&lon=" + longitude + "&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID";
        // 0. Lấy ở Openweather API
        repository2.fetchDynamicDocument(url)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.d(tag, "getForecastOpenWeather accept:" + response.getValue());
                            // Each response entry becomes one Forecast in response order, and the
                            // whole list reaches showNextForecasts in a single call.
                            List<Forecast> forecasts = new ArrayList<>();
                            for (ForecastEntry entry : response.getList()) {
                                Forecast newForecast = new Forecast();
                                newForecast.setTemp(entry.getMain().getTemp());
                                newForecast.setBlock(entry.getDtTxt());
                                newForecast.setIconSuffix("yyyy-MM-dd HH:mm:ss");
                                // As with current weather, a missing rain object becomes 0.0.
                                if (entry.getRain() != null) {
                                    newForecast.setRain(entry.getRain().getVolume());
                                } else {
                                    newForecast.setRain(0.0);
                                }
                                forecasts.add(newForecast);
                            }
                            getData().showNextForecasts(forecasts);
                        }
                        , throwable -> {
                            Log.d(tag, "getForecastOpenWeather error" + throwable.getMessage());
                        });

    }

    public void loadWeatherOnDate(double latitude, double longitude, String date) {
        String lang = getData().getLanguage();
        repository2.getForecastByLocation(lang, latitude, longitude, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            lastUpdated.set(CommonUtils.getDayMonthTime());
                            // This runs before get(0) below. An empty data list is logged inside
                            // it, then get(0) throws and the error callback runs, so nothing is
                            // cached.
                            updateWeatherInfo(response.getData());
                            Log.d(tag, "accept: " + response.getStatus() + " , thread: " + Thread.currentThread().getName());
                            getData().showWeatherForecasts(response.getData().get(0).getDetails());
                            // Cached only after the view received its forecasts, so any failure
                            // above keeps the previous entry under key_data_weather.
                            DataCache.getInstance().put("key_data_weather", response.getData());
                        }
                        , throwable -> {
                            Log.d(tag, "getData: error");
                        });

    }

    public void showForecast(List<Recommendation> recommendations) {
        // Null and empty both clear the flag, and the list, even when null, is still passed to
        // showRecommendations.
        if (recommendations != null && !recommendations.isEmpty()) {
            hasForecastData.set(true);
        } else {
            hasForecastData.set(false);
        }
        getData().showRecommendations(recommendations);
    }


    public void updateWeatherInfo(List<StationForecastResponse.StationDetails> stationList) {

        if (!stationList.isEmpty()) {
            try {

                // Only the first station's daily details are read; any other stations are ignored.
                List<DailyForecast> dailyForecastList = stationList.get(0).getDetails();
                // The quoted 'Z' is matched as literal text, so the time is read in the device's
                // default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                // Compared as text with each day's date string, so both must use the yyyy-MM-dd
                // form exactly.
                String todayString = CommonUtils.formatNow("yyyy-MM-dd");

                for (DailyForecast dailyForecast : dailyForecastList) {

                    // Chỉ lấy forcast của ngày hôm nay
                    if (todayString.equals(dailyForecast.getDate())) {

                        List<Forecast> forecasts = dailyForecast.getForecasts();

                        for (Forecast forecast : forecasts) {
                            Date d = simpleDateFormat.parse(forecast.getBlock());
                            // For example, a block at 12:00 gives hour 12, and 12 / 6 = 2 matches
                            // current hours 12 through 17.
                            int forecastHour = d.getHours();
                            Log.d(tag, "updateWeatherInfo: hour block = " + forecastHour);
                            // forecasts come in 6-hour blocks; pick the one holding the current hour
                            if ((CommonUtils.getCurrentHour() / 6) == (forecastHour / 6)) {
                                Log.d(tag, "updateWeatherInfo: Matching block: " + forecast.getBlock());
                                this.temperature.set(forecast.getTemp());
                                // Condition depends on rain alone: exactly 0 reads Sunny and
                                // anything else Rainy, while isRainy needs a value above 0.
                                weatherCondition.set(forecast.getRain() == 0 ? "Sunny" : "Rainy");
                                rainfall.set(forecast.getRain() + " mm");
                                isRainy.set(forecast.getRain() > 0);
                                showForecast(dailyForecast.getRecommendations());
                                // This leaves only the block loop, so a second day entry with
                                // today's date is scanned again and can overwrite the fields.
                                break;
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                // One unparsable block stops the whole scan, and fields already set by an earlier
                // match stay as they are.
                e.printStackTrace();
            }
        } else {
            Log.e(tag, "updateWeatherInfo: Data is empty");
        }

    }

}
