/*
 * Gson-mapped forecast for one day: a date string, a rain probability breakdown, and lists of
 * per-block forecasts and recommendations. It is read-only, offering getters and no setters, and
 * StationForecastResponse nests it under each station entry.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyForecast {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("rain_probability")
    private RainProbability rainProbability;
    @Expose
    @SerializedName("forecasts")
    private List<Forecast> forecasts = null;
    @Expose
    @SerializedName("recommendations")
    private List<Recommendation> recommendations = null;

    public String getDate() {
        return date;
    }

    public RainProbability getRainProbability() {
        return rainProbability;
    }

    public List<Forecast> getForecasts() {
        return forecasts;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
