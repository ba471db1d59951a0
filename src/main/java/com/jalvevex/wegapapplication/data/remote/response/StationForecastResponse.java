/*
 * Gson-mapped response with a status and a list of station entries, each pairing a Station with
 * its list of DailyForecasts. It does not extend BaseResponse, so no message is kept. Walking
 * data, then each entry's details, then each day's forecasts reaches the per-block Forecast
 * values.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationForecastResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<StationDetails> data = null;

    public Integer getStatus() {
        return status;
    }

    public List<StationDetails> getData() {
        return data;
    }

    public class StationDetails {
        @Expose
        @SerializedName("station")
        private Station station;

        @Expose
        @SerializedName("details")
        private List<DailyForecast> details;

        public Station getStation() {
            return station;
        }

        public List<DailyForecast> getDetails() {
            return details;
        }
    }
}
