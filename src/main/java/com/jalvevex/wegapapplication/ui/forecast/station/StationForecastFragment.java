package com.jalvevex.wegapapplication.ui.forecast.station;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.ChartGestureListener;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.l;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows one station's forecast as four charts: rain bars, temperature/humidity, wind speed and
 * wind direction. They share one x scale, where an entry's x value is its forecast's position in
 * the flattened forecast list.
 */
public class StationForecastFragment extends BaseFragment implements StationView, com.github.mikephil.charting.i.d_2 {

    final String TAG = getClass().getSimpleName();
    StationPresenter presenter;

    private List<com.github.mikephil.charting.charts.b_2> chartList;
    private BarChart rainChart;
    private LineChart tempChart, windSpeedChart, windDirectionChart;

    private List<com.github.mikephil.charting.d.c_2> predictionEntries = new ArrayList<>();
    private List<j> tempEntries = new ArrayList<>();
    private List<j> humidityEntries = new ArrayList<>();
    private List<j> windSpeedEntries = new ArrayList<>();
    private List<j> windDirectionEntries = new ArrayList<>();
    /**
     * Wind angle in degrees per x index. It is keyed by the index as a float so it can be looked
     * up from an entry's x value.
     */
    private HashMap<Float, Float> directionAngles = new HashMap<>();

    /**
     * Maps an x index to the forecast's raw time string. The axis formatter reads it to label
     * ticks.
     */
    private HashMap<Integer, String> timeLabels = new HashMap<>();

    private DateAxisFormatter dateFormatter = new DateAxisFormatter();
    private com.github.mikephil.charting.i.d_2 valueSelectedListener = new com.github.mikephil.charting.i.d_2() {
        @Override
        public void a(j e, com.github.mikephil.charting.f.c_2 h) {
            windSpeedChart.a(e.i(), e.b(),
                    ((k) windSpeedChart.getData())
                            .a(h.e()).z(), 500);
        }

        @Override
        public void ak() {

        }
    };

    public static StationForecastFragment newInstance() {
        Bundle args = new Bundle();
        StationForecastFragment fragment = new StationForecastFragment();
        fragment.g(args);
        return fragment;
    }

    private void attachPresenter() {
        UiComponent c = getComponent();
        if (c != null) {
            c.inject(this);
        }
    }

    /**
     * Only the chart data is replaced. Axis and gesture settings applied at view creation stay in
     * effect.
     */
    private void renderForecast(List<StationForecastResponse.StationDetails> data) {
        prepareChartData(data);
        updateBarChart();

        updateTempHumidityChart();
        updateWindSpeedChart();
        updateWindDirectionChart();
    }

    private void setupTempChart() {
        tempChart.getDescription().d(true);

        com.github.mikephil.charting.c.c_2 description = new com.github.mikephil.charting.c.c_2();
        description.a(o().getString(R.string.temp_forecast_title));
        tempChart.setDescription(description);

        tempChart.setPinchZoom(false);

        com.github.mikephil.charting.c.i x = tempChart.getXAxis();
        x.f(11f);
        x.a(false);
        x.b(true);
        x.a(1f);
        x.a(com.github.mikephil.charting.c.i.a_2.BOTTOM);
        x.g(45);
        x.a(dateFormatter);

        com.github.mikephil.charting.c.j axisLeft = tempChart.getAxisLeft();
        axisLeft.b(0f);
        axisLeft.a(false);
        axisLeft.c(true);

        com.github.mikephil.charting.c.j axisRight = tempChart.getAxisRight();
        axisRight.b(0f);
        axisRight.a(false);
        axisRight.c(true);

        // Each gesture listener receives the shared chart list, so chartList must be filled before
        // any setup method runs.
        ChartGestureListener gestureListener = new ChartGestureListener(tempChart, chartList);
        gestureListener.setSyncEnabled(true);
        tempChart.setOnChartGestureListener(gestureListener);
    }

    private void setupWindSpeedChart() {
        // no description text
        windSpeedChart.getDescription().d(false);

        windSpeedChart.setPinchZoom(false);

        com.github.mikephil.charting.c.i x = windSpeedChart.getXAxis();
        x.f(11f);
        x.a(false);
        x.b(true);
        x.e(50f);
        x.a(1f);
        x.g(45);
        x.a(com.github.mikephil.charting.c.i.a_2.BOTTOM);
        x.a(dateFormatter);

        com.github.mikephil.charting.c.j y_left = windSpeedChart.getAxisLeft();
        y_left.b(0f);
        y_left.b(true);
        y_left.a(false);
        y_left.c(true);

        com.github.mikephil.charting.c.j y_right = windSpeedChart.getAxisRight();
        y_right.d(false);

        ChartGestureListener gestureListener = new ChartGestureListener(windSpeedChart, chartList);
        gestureListener.setSyncEnabled(true);
        windSpeedChart.setOnChartGestureListener(gestureListener);
    }

    private void setupWindDirectionChart() {
        windDirectionChart.getDescription().d(false);
        com.github.mikephil.charting.c.e_2 legend = windDirectionChart.getLegend();
        legend.d(true);
        legend.a(com.github.mikephil.charting.c.e_2.b_2.EMPTY);
        windDirectionChart.setPinchZoom(false);

        com.github.mikephil.charting.c.i x = windDirectionChart.getXAxis();
        x.a(false);
        x.b(false);
        x.e(50f);
        x.a(0f);
        x.d(false);

        com.github.mikephil.charting.c.j y_left = windDirectionChart.getAxisLeft();
        y_left.b(0f);
        y_left.b(false);
        y_left.a(false);
        y_left.c(true);
        y_left.d(false);

        com.github.mikephil.charting.c.j y_right = windDirectionChart.getAxisRight();
        y_right.d(false);

    }

    /**
     * Does nothing when there are no entries, so the chart keeps whatever data it had.
     */
    private void updateWindDirectionChart() {
        if (!windDirectionEntries.isEmpty()) {
            l windDirectionSet = new l(windDirectionEntries, a(R.string.labelWindDirection));
            windDirectionSet.a(com.github.mikephil.charting.c.j.a_2.LEFT);
            windDirectionSet.c(false);
            windDirectionSet.c(Color.WHITE);
            windDirectionSet.g(false);
            windDirectionSet.d(false);


            k windDirectionData = new k(windDirectionSet);

            windDirectionData.a(false);
            windDirectionChart.setData(windDirectionData);
            // The marker gets directionAngles itself, the same map that prepareChartData clears
            // and refills.
            windDirectionChart.setMarker(new WindMarkerView(m(), R.layout.item_direction_view, directionAngles));
            windDirectionChart.invalidate();
            // Touch is turned off so taps can't replace the per-point highlights set on the next
            // line.
            windDirectionChart.setTouchEnabled(false);
            highlightDirectionValues();
        }
    }

    private void updateWindSpeedChart() {
        if (!windSpeedEntries.isEmpty()) {
            l predictionSet = new l(windSpeedEntries, a(R.string.labelWindSpeed));
            predictionSet.a(com.github.mikephil.charting.c.j.a_2.LEFT);
            predictionSet.c(Color.GREEN);
            predictionSet.d(2f);
            predictionSet.a(10f, 10f, 0f);
            predictionSet.c(3f);
            predictionSet.i(65);
            predictionSet.g(true);
            predictionSet.a(Color.rgb(244, 117, 117));
            predictionSet.d(false);
            predictionSet.h(Color.GREEN);

            k predictionData = new k(predictionSet);
            predictionData.b(Color.GRAY);
            predictionData.b(9f);

            windSpeedChart.setData(predictionData);
            windSpeedChart.invalidate();
        }
    }

    // highlight every point so that a direction marker is drawn for each of them
    private void highlightDirectionValues() {
        // One highlight per entry, each built from that entry's own coordinates.
        com.github.mikephil.charting.f.c_2[] highlights = new com.github.mikephil.charting.f.c_2[windDirectionEntries.size()];
        int i = 0;
        for (j e : windDirectionEntries) {
            com.github.mikephil.charting.f.c_2 h = new com.github.mikephil.charting.f.c_2(e.i(), e.b(), 0);
            highlights[i] = h;
            i++;
        }

        windDirectionChart.a(highlights);
    }

    private void updateTempHumidityChart() {
        if (!tempEntries.isEmpty()) {
            l tempSet = new l(tempEntries, a(R.string.labelTemperature));
            tempSet.a(com.github.mikephil.charting.c.j.a_2.LEFT);
            tempSet.a(true);
            tempSet.c(Color.RED);
            tempSet.h(Color.GRAY);
            tempSet.d(2f);
            tempSet.c(3f);
            tempSet.i(65);
            tempSet.a(Color.rgb(244, 117, 117));
            tempSet.d(false);

            l humiditySet = new l(humidityEntries, a(R.string.labelHumidity));
            humiditySet.a(true);
            humiditySet.a(com.github.mikephil.charting.c.j.a_2.RIGHT);
            humiditySet.c(Color.BLUE);
            humiditySet.h(Color.GRAY);
            humiditySet.d(2f);
            humiditySet.c(3f);
            humiditySet.i(65);
            humiditySet.d(false);
            humiditySet.a(Color.rgb(244, 117, 117));

            k predictionData = new k(tempSet, humiditySet);
            predictionData.b(Color.GRAY);
            predictionData.b(9f);

            tempChart.setData(predictionData);
            tempChart.invalidate();
        }
    }

    private void setupBarChart() {
        rainChart.setDrawBarShadow(false);
        rainChart.setDrawValueAboveBar(true);

        rainChart.getDescription().d(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        rainChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        rainChart.setPinchZoom(false);

        rainChart.setDrawGridBackground(false);

        com.github.mikephil.charting.c.i xAxis = rainChart.getXAxis();
        xAxis.a(com.github.mikephil.charting.c.i.a_2.BOTTOM);
        xAxis.a(false);
        xAxis.a(1f);
        xAxis.a(7);
        xAxis.g(45);
        xAxis.a(dateFormatter);

        com.github.mikephil.charting.c.j leftAxis = rainChart.getAxisLeft();
        leftAxis.a(8, false);
        leftAxis.a(com.github.mikephil.charting.c.j.b_2.OUTSIDE_CHART);
        leftAxis.g(15f);
        leftAxis.b(1f);


        com.github.mikephil.charting.c.j rightAxis = rainChart.getAxisRight();
        rightAxis.d(false);

        ChartGestureListener gestureListener = new ChartGestureListener(rainChart, chartList);
        gestureListener.setSyncEnabled(true);
        rainChart.setOnChartGestureListener(gestureListener);
    }

    private void updateBarChart() {
        if (!predictionEntries.isEmpty()) {

            com.github.mikephil.charting.d.b_2 predictionSet = new com.github.mikephil.charting.d.b_2(predictionEntries, a(R.string.labelPrediction));
            predictionSet.b(false);

            com.github.mikephil.charting.d.a_2 predictionData = new com.github.mikephil.charting.d.a_2(predictionSet);
            predictionData.b(10f);
            predictionData.a(0.9f);

            rainChart.setData(predictionData);
            rainChart.invalidate();
        }
    }

    /**
     * Null data is ignored and the previous entries stay. Only the first station is charted, so a
     * non-null list must hold at least one element.
     */
    private void prepareChartData(List<StationForecastResponse.StationDetails> data) {
        if (data != null) {
            predictionEntries.clear();
            humidityEntries.clear();
            tempEntries.clear();
            windSpeedEntries.clear();
            windDirectionEntries.clear();
            directionAngles.clear();

            List<DailyForecast> dailyForecasts = data.get(0).getDailyForecasts();
            List<Forecast> forecasts = new ArrayList<>();
            // All days' forecasts are concatenated in order. Days with a null or empty list add
            // nothing.
            for (DailyForecast dailyForecast : dailyForecasts) {
                if (dailyForecast.getForecasts() != null && !dailyForecast.getForecasts().isEmpty()) {
                    forecasts.addAll(dailyForecast.getForecasts());
                }
            }


            // index advances only for non-null forecasts, so x values stay contiguous (0, 1, 2,
            // ...) with no gaps for skipped items.
            int index = 0;
            for (Forecast f : forecasts) {
                if (f != null) {
                    com.github.mikephil.charting.d.c_2 prediction = new com.github.mikephil.charting.d.c_2(index, f.getPrediction());
                    predictionEntries.add(prediction);
                    j temp = new j(index, f.getTemperature());
                    tempEntries.add(temp);
                    j humidity = new j(index, f.getHumidity());
                    humidityEntries.add(humidity);

                    // wind speed and direction from the u/v wind components
                    float u = f.getWindU();
                    float v = f.getWindV();

                    // Example: u = 3, v = 4 gives a speed of 5.
                    float windSpeed = (float) Math.sqrt(u * u + v * v);
                    Log.d(TAG, "setDataForChart: wind speed = " + windSpeed);
                    j windSpeedEntry =  new j(index, windSpeed);
                    windSpeedEntries.add(windSpeedEntry);

                    // Dividing both components by the speed leaves the atan2 result unchanged.
                    // When u and v are both 0, the speed is 0 and the angle comes out NaN.
                    float normalizedU = u / windSpeed;
                    float normalizedV = v / windSpeed;

                    // atan2 in degrees lies between -180 and 180, so the angle ends up between 90
                    // and 450 and is not wrapped into 0..360. Example: atan2(0.6, 0.8) ≈ 36.87°,
                    // plus 270 gives ≈ 306.87°.
                    float angle = (float) (Math.atan2(normalizedU, normalizedV)
                            * 180 / Math.PI) + 270;

                    // Direction points all sit at y = 0. The angle itself is kept in
                    // directionAngles under the same index.
                    j windDirection = new j(index, 0f);
                    windDirectionEntries.add(windDirection);

                    directionAngles.put((float) index, angle);

                    // Keyed by the same index as the chart entries, so the axis formatter can find
                    // the time for each x value.
                    timeLabels.put(index, f.getTime());
                    index++;
                }
            }

        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            getActivity().showLoading();
        } else {
            getActivity().hideLoading();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.station_forecast_fragment;
    }

    /**
     * Injection must set presenter. If getComponent() returns null, nothing is injected and
     * attachView below throws. The order is: inject, attach the view, then set the repository.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        attachPresenter();
        if (n() instanceof ForecastActivity) {
            ((ForecastActivity) n()).setTitle(a(R.string.station_forecast_title));
        }
        presenter.attachView(this);
        presenter.setRepository(((WeGapApplication) n().getApplication()).getWeatherRepository());
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        rainChart = (BarChart) view.findViewById(R.id.barChart);
        tempChart = (LineChart) view.findViewById(R.id.lineChartTemp);
        windSpeedChart = (LineChart) view.findViewById(R.id.lineChartWindSpeed);
        windDirectionChart = (LineChart) view.findViewById(R.id.lineChartWinDirection);

        // Filled before the setup calls below, which hand this list to each chart's gesture
        // listener.
        chartList = new ArrayList<>();
        chartList.add(windDirectionChart);
        chartList.add(rainChart);
        chartList.add(tempChart);
        chartList.add(windSpeedChart);

        // retrieve cached weather data
        List<StationForecastResponse.StationDetails> data = (List<StationForecastResponse.StationDetails>)
                DataCache.getInstance().get("key_data_weather");
        // Station name and id come from the first cached entry. A missing or empty cache leaves
        // them unset.
        if (data != null && !data.isEmpty()) {
            presenter.currentDate.a(data.get(0).getStation().getName());
            presenter.setStationId(data.get(0).getStation().getId());
        }
        // With no cached data this is a no-op. The entry lists stay empty and each update call
        // below skips its chart.
        prepareChartData(data);

        // Each chart is configured before its data is set.
        setupBarChart();
        updateBarChart();

        setupTempChart();
        updateTempHumidityChart();

        setupWindSpeedChart();
        updateWindSpeedChart();

        setupWindDirectionChart();
        updateWindDirectionChart();

        presenter.loadStationList();
    }

    @Override
    public void a(j e, com.github.mikephil.charting.f.c_2 h) {
        tempChart.a(e.i(), e.b(),
                ((k) tempChart.getData())
                        .a(h.e()).z(), 500);
    }

    @Override
    public void ak() {

    }

    @Override
    public void onForecastLoaded(List<StationForecastResponse.StationDetails> forecasts) {
        renderForecast(forecasts);
    }

    @Override
    public void showStationPicker() {
        // The listener must be set before the dialog builds its view, because the adapter picks it
        // up only then.
        final SelectStationDialog dialog = SelectStationDialog.newInstance();
        dialog.a(p(), "SelectStationDialog");
        dialog.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseModel data) {
                Station station = (Station) data;
                Log.d(TAG, "showStationList: station = " + station.getName());
                presenter.reloadWeather(station.getId());
                presenter.currentDate.a(station.getName());
                dialog.d();
            }
        });
    }

    @Override
    public void showDatePicker(String date) {
        // The passed date only sets the initially selected day. The calendar is reused below for
        // the allowed range.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtils.parseDate(date));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(m(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Log.d(TAG, "showDatePicker: year = " + year);
                Log.d(TAG, "showDatePicker: month = " + month);
                Log.d(TAG, "showDatePicker: day of month = " + dayOfMonth);
                // Calendar months start at 0, hence month + 1. Parts are not zero-padded, so month
                // index 0 and day 7 give "<year>-1-7".
                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                presenter.loadWeatherOnDate(selectedDate);
            }
        }, year, month, day);

        // The allowed range is the last 30 days up to now. The max is read before the calendar is
        // moved back 30 days, so these steps must stay in this order.
        calendar.setTime(new Date());
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void showStations(List<Station> stations) {
        // Only the first station is used, so the list must not be empty.
        presenter.reloadWeather(stations.get(0).getId());
        presenter.currentDate.a(stations.get(0).getName());
    }

    /**
     * Turns an x index back into a readable time through timeLabels.
     */
    private class DateAxisFormatter implements com.github.mikephil.charting.e.d_2 {

        private SimpleDateFormat inputFormat;
        private SimpleDateFormat outputFormat;

        public DateAxisFormatter() {
            super();
            // 'Z' is quoted, so it matches a literal letter and no offset is parsed. The zone
            // comes from the next line instead.
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("GTM"));
            // Output is a two-digit hour, a literal h, then day-month, formatted in the device's
            // default time zone.
            outputFormat = new SimpleDateFormat("HH'h' dd-MM");
        }

        @Override
        public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
            // value is cast to int, so a fractional x such as 2.5 reads index 2's label.
            String time = timeLabels.get((int) value);
            if (time != null) {
                try {
                    Date date = inputFormat.parse(time);
                    time = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Ticks with no stored time get an empty label.
            return time == null ? "" : time;
        }
    }
}
