/*
 * Charts one station's forecast as four stacked charts: rain bars, temperature and humidity lines,
 * a wind speed line and a row of wind direction markers. When the view is created it draws
 * whatever forecast sits in DataCache, then asks the presenter for the station list. showStations
 * and the station picker request weather for a station, and onForecastLoaded re-renders with the
 * result. prepareChartData flattens all days' forecasts of the first station into shared entry
 * lists indexed 0, 1, 2 and so on. Every chart and the axis formatter use that same index, so one
 * x value means the same forecast block in all charts.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class StationForecastFragment extends BaseFragment implements StationView, com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    final String TAG = getClass().getSimpleName();
    /**
     * Filled by StationForecastFragmentMembersInjector during attachPresenter; onCreate and every
     * later callback use it without a null check.
     */
    StationPresenter presenter;

    /**
     * The four chart views, built in onViewCreated and handed to each chart's ChartGestureListener
     * together with that chart.
     */
    private List<com.github.mikephil.charting.charts.Chart> chartList;
    private BarChart rainChart;
    private LineChart tempChart, windSpeedChart, windDirectionChart;

    /**
     * Rebuilt together by prepareChartData, so entries at the same position in these lists share
     * one x index.
     */
    private List<com.github.mikephil.charting.data.BarEntry> predictionEntries = new ArrayList<>();
    private List<Entry> tempEntries = new ArrayList<>();
    private List<Entry> humidityEntries = new ArrayList<>();
    private List<Entry> windSpeedEntries = new ArrayList<>();
    private List<Entry> windDirectionEntries = new ArrayList<>();
    /**
     * Maps an x index, as a float, to the wind angle in degrees for that forecast; the map is
     * handed to WindMarkerView for the direction chart.
     */
    private HashMap<Float, Float> directionAngles = new HashMap<>();

    /**
     * Maps an x index to the forecast's block string, which DateAxisFormatter turns into the axis
     * label.
     */
    private HashMap<Integer, String> timeLabels = new HashMap<>();

    /**
     * One formatter instance is shared by the rain, temperature and wind speed x axes.
     */
    private DateAxisFormatter dateFormatter = new DateAxisFormatter();
    /**
     * Selecting a point on the wind speed chart scrolls that chart to centre on the point over 500
     * ms, using the axis of the point's data set.
     */
    private com.github.mikephil.charting.listener.OnChartValueSelectedListener valueSelectedListener = new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
            windSpeedChart.centerViewToAnimated(e.getX(), e.getY(),
                    ((LineData) windSpeedChart.getData())
                            .getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
        }

        @Override
        public void onNothingSelected() {

        }
    };

    public static StationForecastFragment newInstance() {
        Bundle args = new Bundle();
        StationForecastFragment fragment = new StationForecastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void attachPresenter() {
        UiComponent c = getComponent();
        if (c != null) {
            c.inject(this);
        }
    }

    /**
     * Used for freshly loaded data: the charts were already configured in onViewCreated, so only
     * the data is rebuilt and reapplied. If data is null or empty, the old entries stay and are
     * drawn again.
     */
    private void renderForecast(List<StationForecastResponse.StationDetails> data) {
        prepareChartData(data);
        updateBarChart();

        updateTempHumidityChart();
        updateWindSpeedChart();
        updateWindDirectionChart();
    }

    /**
     * Temperature uses the left axis and humidity the right, so both axes get the same settings.
     * Granularity 1 keeps x labels on whole indices, which are the keys DateAxisFormatter looks
     * up.
     */
    private void setupTempChart() {
        tempChart.getDescription().setEnabled(true);

        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setText(getResources().getString(R.string.temp_forecast_title));
        tempChart.setDescription(description);

        tempChart.setPinchZoom(false);

        com.github.mikephil.charting.components.XAxis x = tempChart.getXAxis();
        x.setTextSize(11f);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(true);
        x.setGranularity(1f);
        x.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        x.setLabelRotationAngle(45);
        x.setValueFormatter(dateFormatter);

        com.github.mikephil.charting.components.YAxis axisLeft = tempChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGranularityEnabled(true);

        com.github.mikephil.charting.components.YAxis axisRight = tempChart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularityEnabled(true);

        ChartGestureListener gestureListener = new ChartGestureListener(tempChart, chartList);
        gestureListener.setSyncEnabled(true);
        tempChart.setOnChartGestureListener(gestureListener);
        // The fragment itself handles selection here, centring this chart on the tapped point.
        tempChart.setOnChartValueSelectedListener(this);
    }

    private void setupWindSpeedChart() {
        // no description text
        windSpeedChart.getDescription().setEnabled(false);

        windSpeedChart.setPinchZoom(false);

        com.github.mikephil.charting.components.XAxis x = windSpeedChart.getXAxis();
        x.setTextSize(11f);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(true);
        x.setYOffset(50f);
        x.setGranularity(1f);
        x.setLabelRotationAngle(45);
        x.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        x.setValueFormatter(dateFormatter);

        com.github.mikephil.charting.components.YAxis y_left = windSpeedChart.getAxisLeft();
        y_left.setAxisMinimum(0f);
        y_left.setDrawAxisLine(true);
        y_left.setDrawGridLines(false);
        y_left.setGranularityEnabled(true);

        com.github.mikephil.charting.components.YAxis y_right = windSpeedChart.getAxisRight();
        // Only the left axis is used, since the single wind speed set depends on it.
        y_right.setEnabled(false);

        ChartGestureListener gestureListener = new ChartGestureListener(windSpeedChart, chartList);
        gestureListener.setSyncEnabled(true);
        windSpeedChart.setOnChartGestureListener(gestureListener);
        // Selection on this chart goes to valueSelectedListener rather than to the fragment.
        windSpeedChart.setOnChartValueSelectedListener(valueSelectedListener);
    }

    /**
     * The direction chart shows no axes and gets no gesture listener; it only carries the markers.
     * The legend stays enabled but its form is hidden.
     */
    private void setupWindDirectionChart() {
        windDirectionChart.getDescription().setEnabled(false);
        com.github.mikephil.charting.components.Legend legend = windDirectionChart.getLegend();
        legend.setEnabled(true);
        legend.setForm(com.github.mikephil.charting.components.Legend.LegendForm.EMPTY);
        windDirectionChart.setPinchZoom(false);

        com.github.mikephil.charting.components.XAxis x = windDirectionChart.getXAxis();
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setYOffset(50f);
        x.setGranularity(0f);
        x.setEnabled(false);

        com.github.mikephil.charting.components.YAxis y_left = windDirectionChart.getAxisLeft();
        y_left.setAxisMinimum(0f);
        y_left.setDrawAxisLine(false);
        y_left.setDrawGridLines(false);
        y_left.setGranularityEnabled(true);
        y_left.setEnabled(false);

        com.github.mikephil.charting.components.YAxis y_right = windDirectionChart.getAxisRight();
        y_right.setEnabled(false);

    }

    /**
     * All direction entries have y 0, so the line is a flat white strip along which the markers
     * sit. setData must come before highlightDirectionValues, because the highlights point at data
     * set 0 of the new data. Touch is turned off so a tap cannot replace the highlights that carry
     * the markers.
     */
    private void updateWindDirectionChart() {
        if (!windDirectionEntries.isEmpty()) {
            LineDataSet windDirectionSet = new LineDataSet(windDirectionEntries, getString(R.string.labelWindDirection));
            windDirectionSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
            windDirectionSet.setDrawCircles(false);
            windDirectionSet.setColor(Color.WHITE);
            windDirectionSet.setDrawHighlightIndicators(false);
            windDirectionSet.setDrawCircleHole(false);


            LineData windDirectionData = new LineData(windDirectionSet);

            windDirectionData.setDrawValues(false);
            windDirectionChart.setData(windDirectionData);
            // The marker gets the angle map keyed by the same x as the entries, so index 3 reads
            // key 3.0f.
            windDirectionChart.setMarker(new WindMarkerView(getContext(), R.layout.item_direction_view, directionAngles));
            windDirectionChart.invalidate();
            windDirectionChart.setTouchEnabled(false);
            highlightDirectionValues();
        }
    }

    private void updateWindSpeedChart() {
        // An empty entry list leaves the chart's previous data in place; the same holds for the
        // other update methods.
        if (!windSpeedEntries.isEmpty()) {
            LineDataSet windSpeedSet = new LineDataSet(windSpeedEntries, getString(R.string.labelWindSpeed));
            windSpeedSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
            windSpeedSet.setColor(Color.GREEN);
            windSpeedSet.setLineWidth(2f);
            windSpeedSet.enableDashedLine(10f, 10f, 0f);
            windSpeedSet.setCircleRadius(3f);
            windSpeedSet.setFillAlpha(65);
            windSpeedSet.setDrawHighlightIndicators(true);
            windSpeedSet.setHighLightColor(Color.rgb(244, 117, 117));
            windSpeedSet.setDrawCircleHole(false);
            windSpeedSet.setCircleColor(Color.GREEN);

            LineData windSpeedData = new LineData(windSpeedSet);
            windSpeedData.setValueTextColor(Color.GRAY);
            windSpeedData.setValueTextSize(9f);

            windSpeedChart.setData(windSpeedData);
            windSpeedChart.invalidate();
        }
    }

    // highlight every point so that a direction marker is drawn for each of them
    private void highlightDirectionValues() {
        // Builds one highlight per direction entry, each at the entry's x and y on data set 0.
        // With no entries the array is empty.
        com.github.mikephil.charting.highlight.Highlight[] highlights = new com.github.mikephil.charting.highlight.Highlight[windDirectionEntries.size()];
        int i = 0;
        for (Entry e : windDirectionEntries) {
            com.github.mikephil.charting.highlight.Highlight h = new com.github.mikephil.charting.highlight.Highlight(e.getX(), e.getY(), 0);
            highlights[i] = h;
            i++;
        }

        windDirectionChart.highlightValues(highlights);
    }

    private void updateTempHumidityChart() {
        // Humidity is charted only when temperature entries exist; prepareChartData fills both
        // lists in step, so they have the same length.
        if (!tempEntries.isEmpty()) {
            LineDataSet tempSet = new LineDataSet(tempEntries, getString(R.string.labelTemperature));
            tempSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
            tempSet.setDrawValues(true);
            tempSet.setColor(Color.RED);
            tempSet.setCircleColor(Color.GRAY);
            tempSet.setLineWidth(2f);
            tempSet.setCircleRadius(3f);
            tempSet.setFillAlpha(65);
            tempSet.setHighLightColor(Color.rgb(244, 117, 117));
            tempSet.setDrawCircleHole(false);

            LineDataSet humiditySet = new LineDataSet(humidityEntries, getString(R.string.labelHumidity));
            humiditySet.setDrawValues(true);
            // Humidity depends on the right axis, so its scale is set apart from the temperature
            // scale.
            humiditySet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
            humiditySet.setColor(Color.BLUE);
            humiditySet.setCircleColor(Color.GRAY);
            humiditySet.setLineWidth(2f);
            humiditySet.setCircleRadius(3f);
            humiditySet.setFillAlpha(65);
            humiditySet.setDrawCircleHole(false);
            humiditySet.setHighLightColor(Color.rgb(244, 117, 117));

            LineData tempHumidityData = new LineData(tempSet, humiditySet);
            tempHumidityData.setValueTextColor(Color.GRAY);
            tempHumidityData.setValueTextSize(9f);

            tempChart.setData(tempHumidityData);
            tempChart.invalidate();
        }
    }

    private void setupBarChart() {
        rainChart.setDrawBarShadow(false);
        rainChart.setDrawValueAboveBar(true);

        rainChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        rainChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        rainChart.setPinchZoom(false);

        rainChart.setDrawGridBackground(false);

        com.github.mikephil.charting.components.XAxis xAxis = rainChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Asks for 7 x labels; each one is formatted from timeLabels by the shared dateFormatter.
        xAxis.setLabelCount(7);
        xAxis.setLabelRotationAngle(45);
        xAxis.setValueFormatter(dateFormatter);

        com.github.mikephil.charting.components.YAxis leftAxis = rainChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(1f);


        com.github.mikephil.charting.components.YAxis rightAxis = rainChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Like the temperature and wind speed charts, the rain chart gets a sync-enabled
        // ChartGestureListener over all four charts.
        ChartGestureListener gestureListener = new ChartGestureListener(rainChart, chartList);
        gestureListener.setSyncEnabled(true);
        rainChart.setOnChartGestureListener(gestureListener);
    }

    private void updateBarChart() {
        if (!predictionEntries.isEmpty()) {

            com.github.mikephil.charting.data.BarDataSet predictionSet = new com.github.mikephil.charting.data.BarDataSet(predictionEntries, getString(R.string.labelPrediction));
            predictionSet.setDrawIcons(false);

            com.github.mikephil.charting.data.BarData predictionData = new com.github.mikephil.charting.data.BarData(predictionSet);
            predictionData.setValueTextSize(10f);
            // A bar width of 0.9 within the 1-unit step between indices leaves a small gap between
            // neighbouring bars.
            predictionData.setBarWidth(0.9f);

            rainChart.setData(predictionData);
            rainChart.invalidate();
        }
    }

    /**
     * Null or empty data is ignored and the previous entries stay. Only the first station is
     * charted.
     */
    private void prepareChartData(List<StationForecastResponse.StationDetails> data) {
        if (data != null && !data.isEmpty()) {
            predictionEntries.clear();
            humidityEntries.clear();
            tempEntries.clear();
            windSpeedEntries.clear();
            windDirectionEntries.clear();
            directionAngles.clear();

            // All days' forecasts are joined into one list in day order, and a day with null or
            // empty forecasts adds nothing. For example, two days of 8 forecasts give indices 0 to
            // 15.
            List<DailyForecast> dailyForecasts = data.get(0).getDetails();
            List<Forecast> forecasts = new ArrayList<>();
            for (DailyForecast dailyForecast : dailyForecasts) {
                if (dailyForecast.getForecasts() != null && !dailyForecast.getForecasts().isEmpty()) {
                    forecasts.addAll(dailyForecast.getForecasts());
                }
            }


            // index advances only for non-null forecasts. It is the same x in every entry list, in
            // directionAngles and in timeLabels.
            int index = 0;
            for (Forecast f : forecasts) {
                if (f != null) {
                    com.github.mikephil.charting.data.BarEntry prediction = new com.github.mikephil.charting.data.BarEntry(index, f.getRain().floatValue());
                    predictionEntries.add(prediction);
                    Entry temp = new Entry(index, f.getTemp().floatValue());
                    tempEntries.add(temp);
                    Entry humidity = new Entry(index, f.getHumidity().floatValue());
                    humidityEntries.add(humidity);

                    // wind speed and direction from the u/v wind components
                    float u = f.getWindU10().floatValue();
                    float v = f.getWindV10().floatValue();

                    // Speed is the length of the (u, v) vector, so u 3 and v 4 give 5.
                    float windSpeed = (float) Math.sqrt(u * u + v * v);
                    Log.d(TAG, "setDataForChart: wind speed = " + windSpeed);
                    Entry windSpeedEntry =  new Entry(index, windSpeed);
                    windSpeedEntries.add(windSpeedEntry);

                    // Dividing both components by the speed leaves the atan2 result unchanged.
                    // A calm (speed 0) keeps both at 0, so the angle is 270 rather than NaN.
                    float normalizedU = windSpeed > 0 ? u / windSpeed : 0f;
                    float normalizedV = windSpeed > 0 ? v / windSpeed : 0f;

                    // With u 3 and v 4 the normalized pair is 0.6 and 0.8, atan2 gives about 36.87
                    // degrees, and the stored angle is about 306.87. Because atan2 returns -180 to
                    // 180, the result lies between 90 and 450.
                    float angle = (float) (Math.atan2(normalizedU, normalizedV)
                            * 180 / Math.PI) + 270;

                    // The direction chart plots a flat line at y 0; only directionAngles carries
                    // the direction.
                    Entry windDirection = new Entry(index, 0f);
                    windDirectionEntries.add(windDirection);

                    directionAngles.put((float) index, angle);

                    // timeLabels is keyed by the int index, while directionAngles uses the same
                    // index as a float.
                    timeLabels.put(index, f.getBlock());
                    index++;
                }
            }

        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            getBaseActivity().showLoading();
        } else {
            getBaseActivity().hideLoading();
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
     * setData below throws. The order is: inject, attach the view, then set the repository.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachPresenter();
        if (getActivity() instanceof ForecastActivity) {
            ((ForecastActivity) getActivity()).setTitle(getString(R.string.station_forecast_title));
        }
        presenter.setData(this);
        presenter.setRepository(((WeGapApplication) getActivity().getApplication()).getApiService());
        // A station picker restored with this screen has lost its listener, so it is shown anew.
        Fragment picker = getFragmentManager().findFragmentByTag("SelectStationDialog");
        if (picker != null) {
            ((SelectStationDialog) picker).dismiss();
            showStationPicker();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // chartList must exist before the setup calls below, because each setup hands it to its
        // gesture listener. Each chart is set up before its data is applied.
        super.onViewCreated(view, savedInstanceState);

        rainChart = (BarChart) view.findViewById(R.id.barChart);
        tempChart = (LineChart) view.findViewById(R.id.lineChartTemp);
        windSpeedChart = (LineChart) view.findViewById(R.id.lineChartWindSpeed);
        windDirectionChart = (LineChart) view.findViewById(R.id.lineChartWinDirection);

        // Rebuilt on every view creation so the list holds the current chart views.
        chartList = new ArrayList<>();
        chartList.add(windDirectionChart);
        chartList.add(rainChart);
        chartList.add(tempChart);
        chartList.add(windSpeedChart);

        // retrieve cached weather data
        List<StationForecastResponse.StationDetails> data = (List<StationForecastResponse.StationDetails>)
                DataCache.getInstance().get("key_data_weather");
        // The cache entry is cast without a type check. When it is present, the first station's
        // name and id become the presenter's current selection.
        if (data != null && !data.isEmpty()) {
            presenter.currentDate.set(data.get(0).getStation().getName());
            presenter.setStationId(data.get(0).getStation().getId());
        }
        // Called even when data is null. The entry lists then keep what they held, and any chart
        // whose list is empty is left without data.
        prepareChartData(data);

        setupBarChart();
        updateBarChart();

        setupTempChart();
        updateTempHumidityChart();

        setupWindSpeedChart();
        updateWindSpeedChart();

        setupWindDirectionChart();
        updateWindDirectionChart();

        // The station list is requested only after the cached forecast has been drawn.
        presenter.loadStationList();
    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
        // Centres the temperature chart on the tapped point over 500 ms, using the axis of the
        // tapped data set: left for temperature, right for humidity.
        tempChart.centerViewToAnimated(e.getX(), e.getY(),
                ((LineData) tempChart.getData())
                        .getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onForecastLoaded(List<StationForecastResponse.StationDetails> forecasts) {
        // A null or empty list leaves the charts showing their previous data.
        renderForecast(forecasts);
    }

    @Override
    public void showStationPicker() {
        final SelectStationDialog dialog = SelectStationDialog.newInstance();
        // show() commits a fragment transaction that runs later on the main thread. So the
        // listener set just below is in place before the dialog's onViewCreated hands it to the
        // adapter. The tag matches the lookup in onCreate.
        dialog.show(getFragmentManager(), "SelectStationDialog");
        dialog.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseModel data) {
                // The dialog's adapter holds Station items, so each clicked item can be cast to
                // Station.
                Station station = (Station) data;
                Log.d(TAG, "showStationList: station = " + station.getName());
                presenter.reloadWeather(station.getId());
                presenter.currentDate.set(station.getName());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showDatePicker(String date) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the given date as parsed by CommonUtils.parseDate.
        calendar.setTime(CommonUtils.parseDate(date));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Log.d(TAG, "showDatePicker: year = " + year);
                Log.d(TAG, "showDatePicker: month = " + month);
                Log.d(TAG, "showDatePicker: day of month = " + dayOfMonth);
                // DatePicker months count from 0, so 1 is added. Month and day are not
                // zero-padded, so month index 0 with day 5 ends in "-1-5".
                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                presenter.loadWeatherOnDate(selectedDate);
            }
        }, year, month, day);

        // The same calendar is reused, first set to now for the maximum and then moved back 30
        // days for the minimum. Only the last 30 days up to today can be picked.
        calendar.setTime(new Date());
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void showStations(List<Station> stations) {
        // The first station becomes the selection and its weather is requested; an empty list
        // throws IndexOutOfBoundsException.
        presenter.reloadWeather(stations.get(0).getId());
        presenter.currentDate.set(stations.get(0).getName());
    }

    /**
     * Turns an x index into a time label by reading the block string that prepareChartData stored
     * for that index.
     */
    private class DateAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        private SimpleDateFormat inputFormat;
        private SimpleDateFormat outputFormat;

        public DateAxisFormatter() {
            super();
            // Block strings are parsed as UTC with milliseconds. The output format has no zone
            // set, so it formats in the device's default time zone.
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            outputFormat = new SimpleDateFormat("HH'h' dd-MM");
        }

        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // The float x is truncated to int, so 3.7 reads index 3; an index with no label gives
            // an empty string.
            String time = timeLabels.get((int) value);
            if (time != null) {
                // A string that does not parse is logged and returned unchanged.
                try {
                    Date date = inputFormat.parse(time);
                    time = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return time == null ? "" : time;
        }
    }
}
