/*
 * Gson-mapped entry of a weather forecast list: weather labels, a base string, a temperature under
 * main, a rain amount under rain, and a date-time text. It uses the inner classes of
 * WeatherDetails, and ValueResponse holds a list of these entries.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.WeatherDetails.RainAmount;
import com.jalvevex.wegapapplication.data.remote.model.WeatherDetails.TemperatureInfo;
import com.jalvevex.wegapapplication.data.remote.model.WeatherDetails.WeatherMain;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastEntry {

    @Expose
    @SerializedName("weather")
    private List<WeatherMain> weather = null;

    @Expose
    @SerializedName("base")
    private String base;

    @Expose
    @SerializedName("main")
    private TemperatureInfo main;

    /**
     * Null when the entry has no rain key; RainAmount's volume falls back to 0.0 only when the
     * rain object is present but has no 3h key.
     */
    @Expose
    @SerializedName("rain")
    private RainAmount rain;

    @Expose
    @SerializedName("dt_txt")
    private String dtTxt;

    public List<WeatherMain> getWeather() {
        return weather;
    }

    public String getBase() {
        return base;
    }

    public TemperatureInfo getMain() {
        return main;
    }

    public RainAmount getRain() {
        return rain;
    }

    public String getDtTxt() {
        return dtTxt;
    }
}
