/*
 * Container for three inner classes that map parts of a forecast entry: a temperature, a rain
 * amount under the key 3h, and a main weather label. The outer class has no state of its own, and
 * ForecastEntry uses the three parts directly.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherDetails {
    public class TemperatureInfo {
        @Expose
        @SerializedName("temp")
        private Double temp;

        public Double getTemp() {
            return temp;
        }
    }

    public class RainAmount {
        @Expose
        @SerializedName("3h")
        private double value;

        public double getVolume() {
            return value;
        }
    }

    public class WeatherMain {
        @Expose
        @SerializedName("main")
        private String main;

        public String getMain() {
            return main;
        }
    }
}
