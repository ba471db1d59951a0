/*
 * Gson-mapped response carrying a status, a version string and the list of Modules under data. The
 * status field backs BaseResponse's abstract getStatus, and the message comes from the base class.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModulesResponse extends BaseResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("data")
    private List<Module> data = null;

    @Override
    public Integer getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public List<Module> getData() {
        return data;
    }
}
