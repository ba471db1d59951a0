/*
 * Screen with five line charts of one station's daily rain probabilities, one chart per rainfall
 * band. onCreate injects the presenter and gives it this view and the ApiService; onViewCreated
 * builds the shared marker, configures each chart and starts the forecast and station-list loads.
 * When the forecast arrives, showWeatherData rebuilds the five series from the first station's
 * days and replots every chart, using the day index as X. The axis formatters turn that index back
 * into a month name through stationNames, and the Y value into a whole percentage.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse.StationDetails;
import com.jalvevex.wegapapplication.databinding.RainfalForecastFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;
import com.jalvevex.wegapapplication.ui.forecast.station.SelectStationDialog;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RainfallForecastFragment extends BaseFragment
    implements ForecastView, com.github.mikephil.charting.listener.OnChartValueSelectedListener {
  /**
   * Log tag read by StationSelectListener.
   */
  final String tag = getClass().getSimpleName();
  /**
   * Package-private so RainfallForecastFragment_MembersInjector can set it during
   * component.inject.
   */
  ForecastPresenter presenter;

  /**
   * One instance shared by all five charts; it must exist before setupChart runs, because
   * setupChart attaches it.
   */
  private RainMarkerView marker;
  private DateAxisFormatter dateFormatter = new DateAxisFormatter();
  private PercentValueFormatter percentFormatter = new PercentValueFormatter();
  /**
   * Maps each X index to the date string of that day's forecast; populateData overwrites keys from
   * 0 upward and never clears the map.
   */
  private HashMap<Integer, String> stationNames = new HashMap<>();
  /**
   * The five series are reused across loads and cleared only when a non-empty response arrives.
   */
  private List<Entry> noRainSeries = new ArrayList<>();
  private List<Entry> rain10Series = new ArrayList<>();
  private List<Entry> rain20Series = new ArrayList<>();
  private List<Entry> rain50Series = new ArrayList<>();
  private List<Entry> rainOver50Series = new ArrayList<>();
  /**
   * Filled in setupChart call order and shared by reference with every ChartGestureListener.
   */
  private List<LineChart> charts = new ArrayList<>();

  private void setupChart(LineChart chart) {
    // no description text
    chart.getDescription().setEnabled(false);

    chart.setPinchZoom(false);

    chart.setOnChartValueSelectedListener(this);

    XAxis xAxis = chart.getXAxis();
    xAxis.setTextSize(11f);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(true);
    // At most one X label per day index.
    xAxis.setGranularity(1f);
    // This later call overrides the earlier false, so X grid lines are drawn.
    xAxis.setDrawGridLines(true);
    xAxis.setLabelRotationAngle(45f);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setValueFormatter(dateFormatter);

    com.github.mikephil.charting.components.YAxis leftAxis = chart.getAxisLeft();
    // Pins the start of the Y axis at 0 whatever the data.
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(false);
    leftAxis.setGranularityEnabled(true);
    leftAxis.setValueFormatter(percentFormatter);

    com.github.mikephil.charting.components.YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);

    chart.setTouchEnabled(true);

    marker.setUnit("%");
    chart.setMarker(marker);
    // The listener receives the list before this chart is added, but it holds the same list, so it
    // still sees this chart and any added later.
    chart.setOnChartGestureListener(new ChartGestureListener(chart, charts));
    charts.add(chart);
  }

  /**
   * Each call replaces the chart's data with a single gray line data set, so only the newest
   * series is shown.
   */
  private void plotSeries(LineChart chart, List<Entry> data, String label) {
    // Lines
    LineDataSet dataSet = new LineDataSet(data, label);
    dataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
    dataSet.setColor(Color.GRAY);
    dataSet.setDrawValues(false);
    dataSet.setDrawCircles(false);
    dataSet.setLineWidth(2f);
    dataSet.setHighLightColor(Color.rgb(244, 117, 117));
    dataSet.setDrawCircleHole(false);

    // create a data object with the data sets
    LineData lineData = new LineData(dataSet);
    lineData.setValueTextColor(Color.BLACK);
    lineData.setValueTextSize(9f);

    // set data
    chart.setData(lineData);
    chart.invalidate();
  }

  public static RainfallForecastFragment newInstance() {
    // No arguments are put in the bundle.
    Bundle args = new Bundle();

    RainfallForecastFragment fragment = new RainfallForecastFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void registerPresenter() {
    UiComponent component = getComponent();
    // With no component, presenter stays null and the presenter.setData call in onCreate throws a
    // NullPointerException.
    if (component != null) {
      component.inject(this);
    }
  }

  private void populateData(List<StationDetails> data) {
    if (data != null && !data.isEmpty()) {
      noRainSeries.clear();
      rain10Series.clear();
      rain20Series.clear();
      rain50Series.clear();
      rainOver50Series.clear();
      // Only the first station in the response is charted.
      List<DailyForecast> rainProbabilities = data.get(0).getDetails();
      int count = rainProbabilities.size();
      int index = 0;
      // For three days the loop gives X values 0, 1 and 2 in every series and stationNames keys 0
      // to 2, so all five charts share the same X positions.
      for (int i = 0; i < count; i++) {
        DailyForecast t = rainProbabilities.get(i);
        Entry rainNone = new Entry(index, t.getRainProbability().getNoRainChance().floatValue());
        Entry rain10 = new Entry(index, t.getRainProbability().getChance0To10().floatValue());
        Entry rain20 = new Entry(index, t.getRainProbability().getChance10To20().floatValue());
        Entry rain50 = new Entry(index, t.getRainProbability().getChance20To50().floatValue());
        Entry rainOver50 = new Entry(index, t.getRainProbability().getChanceOver50().floatValue());
        noRainSeries.add(rainNone);
        rain10Series.add(rain10);
        rain20Series.add(rain20);
        rain50Series.add(rain50);
        rainOver50Series.add(rainOver50);
        stationNames.put(index, t.getDate());
        index++;
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to run before presenter is used below, since injection is what sets it.
    registerPresenter();

    if (getActivity() instanceof ForecastActivity) {
      ((ForecastActivity) getActivity()).setTitle(getString(R.string.rainfal_forecast_title));
    }

    // The view and repository are set here, in onCreate, because onViewCreated starts the loads
    // straight away.
    presenter.setData(this);
    presenter.setRepository(
        ((WeGapApplication) getActivity().getApplication()).getApiService());
    // A station picker restored with this screen has lost its listener, so it is shown anew.
    Fragment picker = getFragmentManager().findFragmentByTag("SelectStationDialog");
    if (picker != null) {
      ((SelectStationDialog) picker).dismiss();
      showStationDialog();
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Station 1 is the fallback when DataCache holds no forecast under key_data_weather; otherwise
    // the first cached station's id is used.
    int stationId = 1;
    List<StationDetails> stations =
        (List<StationDetails>) DataCache.getInstance().get("key_data_weather");
    if (stations != null && !stations.isEmpty()) {
      stationId = stations.get(0).getStation().getId();
    }
    // Created before the setupChart calls, which each attach it.
    marker = new RainMarkerView(getContext(), R.layout.item_marker_view_chart);
    // This call order fixes the order of the shared charts list.
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartNoRain);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain1);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain2);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain3);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain4);

    // Loads today's forecast for the chosen station, then the station list.
    getPresenter().loadWeatherByStation(stationId, CommonUtils.getToday());
    getPresenter().loadStationList();
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {
  }

  @Override
  public void showWeatherData(List<StationDetails> stations) {
    // If stations is null or empty, populateData keeps the old series and they are replotted
    // unchanged.
    populateData(stations);
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartNoRain, noRainSeries,
        getString(R.string.label_no_rain));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain1, rain10Series,
        getString(R.string.labelRain10));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain2, rain20Series,
        getString(R.string.labelRain20));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain3, rain50Series,
        getString(R.string.labelRain50));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain4, rainOver50Series,
        getString(R.string.labelRainOver50));
  }

  @Override public void showLoading(boolean visiable) {
    if (visiable) {
      // Delegates to the hosting base activity's loading indicator.
      getBaseActivity().showLoading();
    } else {
      getBaseActivity().hideLoading();
    }
  }

  @Override public BaseViewModel createViewModel() {
    return getPresenter();
  }

  // data binding variable id of the view model
  @Override public int getBindingVariable() {
    return 8;
  }

  @Override public int getLayoutId() {
    return R.layout.rainfal_forecast_fragment;
  }

  public ForecastPresenter getPresenter() {
    return presenter;
  }

  @Override public void onNothingSelected() {
  }

  @Override public void showStationDialog() {
    SelectStationDialog dialog = SelectStationDialog.newInstance();
    // The tag matches the lookup in onCreate that replaces a restored picker.
    dialog.show(getFragmentManager(), "SelectStationDialog");
    // The listener is set after show; StationSelectListener loads the chosen station's forecast
    // and dismisses this dialog.
    dialog.setListener(StationSelectListener.create(this, dialog));
  }

  /**
   * The int cast truncates toward zero, so 37.8 is labelled "37%".
   */
  private class PercentValueFormatter implements IAxisValueFormatter {

    @Override public String getFormattedValue(float value, AxisBase axis) {
      return ((int)value) + "%";
    }
  }
  /**
   * Labels each X value with the month of the date string stored for that index in stationNames.
   */
  private class DateAxisFormatter implements IAxisValueFormatter {
    private SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
      // Fractional X values are truncated, so 1.6 reads index 1.
      String dateString = stationNames.get((int) value);
      if (dateString != null) {
        try {
          Date date = dateParser.parse(dateString);
          dateString = monthFormat.format(date);
        } catch (ParseException e) {
          // On a parse failure the raw date string is shown instead.
          e.printStackTrace();
        }
      }
      // An index with no stored date gets an empty label.
      return dateString == null ? "" : dateString;
    }
  }
}
