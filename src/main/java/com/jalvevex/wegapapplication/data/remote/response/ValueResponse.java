/*
 * Gson-mapped response that reads the JSON message key as a number and keeps a list of
 * ForecastEntry items under list.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValueResponse {
    @Expose
    @SerializedName("message")
    private double value;

    @Expose
    @SerializedName("list")
    private List<ForecastEntry> list = null;

    public double getValue() {
        return value;
    }

    public List<ForecastEntry> getList() {
        return list;
    }
}
