/*
 * Holds the state behind the forecast map screen: observable labels for the chosen weekday and
 * day-month, plus the date of the forecast now shown. The constructor starts all three at today.
 * setRepository must run before loadForecast. loadForecast fetches forecast images on an IO thread
 * and hands them to the view on the main thread. On success it stores the date and redraws the
 * labels through setDateFromText and updateDate. showDatePicker opens the picker at the stored
 * date, and togglePlayback only forwards to the view.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ForecastPresenter extends BaseViewModel<ForecastView> {
    public ObservableField<String> currentDate = new ObservableField<>();
    public ObservableField<String> dayMonth = new ObservableField<>();

    public ObservableField<Boolean> loading2 = new ObservableField<>(false);
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    /**
     * Set only by the constructor and by a successful loadForecast, so after a failed load the
     * picker still opens at the previous date.
     */
    String forecastDate;

    private ApiService repository4;
    private Context context;

    public ForecastPresenter(DataManager dataManager, Adapter adapter) {
        super(dataManager, adapter);
        this.currentDate.set(CommonUtils.getShortWeekday());
        this.dayMonth.set(CommonUtils.formatNow("dd-MM"));
        forecastDate = CommonUtils.getToday();
    }

    public void setContext(Context context){
        this.context=context;
    }

    public void setRepository(ApiService apiService){
        this.repository4 = apiService;
    }

    public void updateDate(int year, int month, int dayOfMonth){
        // month is 0-based, as Calendar and DatePicker give it. Only the month is zero-padded, so
        // month 0 and day 5 give "5-01".
        dayMonth.set(dayOfMonth + "-" + String.format("%02d", month + 1));
        currentDate.set(CommonUtils.getWeekdayName(year,month,dayOfMonth));
    }

    public void loadForecast(String date){
        // Throws NullPointerException if setRepository has not been called. The error branch only
        // logs, leaving the list, forecastDate and the labels as they were.
        repository4.getForecastImages(date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(tag, "getForecastMap: " + response.getStatus());
                    getData().showForecast(response.getData());
                    forecastDate = date;
                    setDateFromText(date);
                }, throwable -> {
                    Log.d(tag, "getForecastMap: Error");
                });
    }

    /**
     * Parses yyyy-MM-dd text and passes its parts to updateDate. Calendar.MONTH is 0-based, which
     * matches the month + 1 in updateDate. Text that fails to parse only prints a stack trace and
     * leaves the labels unchanged.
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

    public void togglePlayback(){
        getData().togglePlayback();
    }

    public void showDatePicker(){
        getData().showDatePicker(forecastDate);
    }
}
