/*
 * Gson-mapped response listing Stations under data, with a status field that implements
 * BaseResponse's getStatus; the message is handled by the base class.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationsResponse extends BaseResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<Station> data = null;

    @Override
    public Integer getStatus() {
        return status;
    }

    public List<Station> getData() {
        return data;
    }
}
