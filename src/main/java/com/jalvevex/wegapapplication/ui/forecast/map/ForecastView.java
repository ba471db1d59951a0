/*
 * Calls ForecastPresenter makes on its screen: show loaded forecast groups, toggle playback, and
 * open a date picker at a given date.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;

import java.util.List;

public interface ForecastView {
    void showForecast(List<ForecastResponse.ForecastGroup> list);
    void togglePlayback();
    void showDatePicker(String date);
}
