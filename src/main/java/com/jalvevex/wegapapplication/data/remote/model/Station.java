/*
 * Gson-mapped station with a boxed id and a name, read-only through getters; StationsResponse
 * lists these and each StationDetails entry holds one.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Station extends BaseModel {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
