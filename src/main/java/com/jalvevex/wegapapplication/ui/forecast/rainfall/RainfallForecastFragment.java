package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.graphics.Color;
import android.os.Bundle;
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
import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.l;
import com.github.mikephil.charting.e.d_2;
import com.github.mikephil.charting.f.c_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Shows five line charts, one per rain band, with zoom, drag and highlights kept in sync.
 */
public class RainfallForecastFragment extends BaseFragment
    implements ForecastView, com.github.mikephil.charting.i.d_2 {
  /**
   * Used as the log tag by StationSelectListener.
   */
  final String tag2 = getClass().getSimpleName();
  ForecastPresenter presenter;

  private RainMarkerView marker;
  private DateAxisFormatter dateFormatter = new DateAxisFormatter();
  private PercentValueFormatter percentFormatter = new PercentValueFormatter();
  /**
   * Maps each x index to its forecast date string, which DateAxisFormatter reads for the axis
   * labels.
   */
  private HashMap<Integer, String> stationNames = new HashMap<>();
  private List<j> noRainSeries = new ArrayList<>();
  private List<j> rain10Series = new ArrayList<>();
  private List<j> rain20Series = new ArrayList<>();
  private List<j> rain50Series = new ArrayList<>();
  private List<j> rainOver50Series = new ArrayList<>();
  /**
   * One list shared by every chart's ChartGestureListener, so a gesture on any chart reaches all
   * five.
   */
  private List<LineChart> charts = new ArrayList<>();

  private void setupChart(LineChart chart) {
    // no description text
    chart.getDescription().d(false);

    chart.setPinchZoom(false);

    chart.setOnChartValueSelectedListener(this);

    i xAxis = chart.getXAxis();
    xAxis.f(11f);
    xAxis.a(false);
    xAxis.b(true);
    xAxis.a(1f);
    xAxis.a(true);
    xAxis.g(45f);
    xAxis.a(i.a_2.BOTTOM);
    xAxis.a(dateFormatter);

    com.github.mikephil.charting.c.j leftAxis = chart.getAxisLeft();
    leftAxis.b(0f);
    leftAxis.a(false);
    leftAxis.c(true);
    leftAxis.a(percentFormatter);

    com.github.mikephil.charting.c.j rightAxis = chart.getAxisRight();
    rightAxis.d(false);

    chart.setTouchEnabled(true);

    // All five charts share this one marker view.
    marker.setUnit("%");
    chart.setMarker(marker);
    // The listener gets the shared list before this chart is added. Because the list is shared,
    // the chart still appears in every listener's list.
    chart.setOnChartGestureListener(new ChartGestureListener(chart, charts));
    charts.add(chart);
  }

  /**
   * Replaces the chart's data with a single line built from data, then redraws.
   */
  private void plotSeries(LineChart chart, List<j> data, String label) {
    // Lines
    l set1 = new l(data, label);
    set1.a(com.github.mikephil.charting.c.j.a_2.LEFT);
    set1.c(Color.GRAY);
    set1.a(false);
    set1.c(false);
    set1.d(2f);
    set1.a(Color.rgb(244, 117, 117));
    set1.d(false);

    // create a data object with the data sets
    k data2 = new k(set1);
    data2.b(Color.BLACK);
    data2.b(9f);

    // set data
    chart.setData(data2);
    chart.invalidate();
  }

  public static RainfallForecastFragment newInstance() {
    Bundle args = new Bundle();

    RainfallForecastFragment fragment = new RainfallForecastFragment();
    fragment.g(args);
    return fragment;
  }

  private void registerPresenter() {
    UiComponent component = getComponent();
    if (component != null) {
      component.inject(this);
    }
  }

  private void populateData(List<StationDetails> data) {
    // On null or empty data the series keep their previous points, so the charts are replotted
    // with the last result. Only the first station's details are used.
    if (data != null && !data.isEmpty()) {
      noRainSeries.clear();
      rain10Series.clear();
      rain20Series.clear();
      rain50Series.clear();
      rainOver50Series.clear();
      List<DailyForecast> rainProbabilities = data.get(0).getDetails();
      int count = rainProbabilities.size();
      // index always equals i, so x values run from 0 to count-1 and match the stationNames keys
      // used for the axis labels.
      int index = 0;
      for (int i = 0; i < count; i++) {
        DailyForecast t = rainProbabilities.get(i);
        float rainProbability = t.getRainProbability().getNoRain().floatValue();
        j rainNone =
            new j(index, rainProbability);
        j rain10 = new j(index, t.getRainProbability().getRain10().floatValue());
        j rain20 = new j(index, t.getRainProbability().getRain20().floatValue());
        j rain50 = new j(index, t.getRainProbability().getRain50().floatValue());
        j rainOver50 = new j(index, t.getRainProbability().getRainOver50().floatValue());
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

  @Override public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    // Must run before presenter is used below, since only this injection sets it.
    registerPresenter();

    if (n() instanceof ForecastActivity) {
      ((ForecastActivity) n()).setTitle(a(R.string.rainfal_forecast_title));
    }

    presenter.setData(this);
    presenter.setRepository(
        ((WeGapApplication) n().getApplication()).getWeatherRepository());
  }

  @Override public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    // Falls back to station 1 when nothing is cached under key_data_weather.
    int stationId = 1;
    List<StationDetails> stations =
        (List<StationDetails>) DataCache.getInstance().get("key_data_weather");
    if (stations != null && !stations.isEmpty()) {
      stationId = stations.get(0).getStation().getId();
    }
    // Must be created before the setupChart calls, which read marker.
    marker = new RainMarkerView(m(), R.layout.item_marker_view_chart);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartNoRain);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain1);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain2);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain3);
    setupChart(((RainfalForecastFragmentBinding) getBinding()).chartRain4);

    // Loads today's forecast for the chosen station, then the station list via onDetach.
    getPresenter().loadWeatherByStation(stationId, CommonUtils.getToday());
    getPresenter().onDetach();
  }

  @Override
  public void a(j e, c_2 h) {
  }

  @Override
  public void showWeatherData(List<StationDetails> stations) {
    // populateData must run first. Each plotSeries call replaces that chart's data.
    populateData(stations);
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartNoRain, noRainSeries,
        a(R.string.label_no_rain));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain1, rain10Series,
        a(R.string.labelRain10));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain2, rain20Series,
        a(R.string.labelRain20));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain3, rain50Series,
        a(R.string.labelRain50));
    plotSeries(((RainfalForecastFragmentBinding) getBinding()).chartRain4, rainOver50Series,
        a(R.string.labelRainOver50));
  }

  @Override public void showLoading(boolean visiable) {
    if (visiable) {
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

  @Override public void ak() {
  }

  /**
   * Creates a new dialog on each call. Picking a station reloads this fragment's forecast through
   * StationSelectListener.
   */
  @Override public void showStationDialog() {
    SelectStationDialog dialog = SelectStationDialog.newInstance();
    dialog.a(p(), "SelectStationDialog");
    dialog.setListener(StationSelectListener.create(this, dialog));
  }

  /**
   * Truncates toward zero: 37.9 shows as 37% and -0.5 as 0%.
   */
  private class PercentValueFormatter implements d_2 {

    @Override public String a(float value, a_2 axis) {
      return ((int)value) + "%";
    }
  }
  private class DateAxisFormatter implements d_2 {
    private SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

    /**
     * The cast truncates, so 2.7 reads the label for index 2. An unknown index gives an empty
     * label, and an unparseable date is shown as stored. The month name follows the default
     * locale.
     */
    @Override
    public String a(float value, a_2 axis) {
      String dateString = stationNames.get((int) value);
      if (dateString != null) {
        try {
          Date date = dateParser.parse(dateString);
          dateString = monthFormat.format(date);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
      return dateString == null ? "" : dateString;
    }
  }
}
