/*
 * Gson-mapped response with a status and the list of Pages under data. The status implements
 * BaseResponse's getStatus, and data stays null when the key is missing.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagesResponse extends BaseResponse {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<Page> data = null;

    @Override
    public Integer getStatus() {
        return status;
    }

    public List<Page> getData() {
        return data;
    }
}
