/*
 * Calls the weather presenter makes into its screen: filling the forecast and recommendation
 * lists, opening the module picker, checking the area and reading the language and string
 * resources.
 */
package com.jalvevex.wegapapplication.ui.weather;

import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;

import java.util.List;

public interface WeatherView {
    /**
     * Takes per-day groups, which the fragment flattens into one forecast list.
     */
    void showWeatherForecasts(List<DailyForecast> dailyForecasts);

    void showSelectModuleDialog();

    boolean isInArea();

    String getLanguage();

    /**
     * Matches Fragment.getString(int), so WeatherFragment satisfies this without declaring its own
     * method.
     */
    String getString(int resId);

    /**
     * Null keeps the forecasts already shown; an empty list clears them.
     */
    void showNextForecasts(List<Forecast> nextForecasts);

    void showRecommendations(List<Recommendation> recommendations);
}
