/*
 * Gson-mapped response with a status and a list of groups, each group pairing a type string with a
 * list of ImageItems. Unlike the responses that extend BaseResponse, it keeps no message field.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.jalvevex.wegapapplication.data.remote.model.ImageItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<ForecastGroup> data = null;

    public Integer getStatus() {
        return status;
    }

    public List<ForecastGroup> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each group is tied to an enclosing ForecastResponse.
     */
    public class ForecastGroup {
        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("images")
        private List<ImageItem> images;

        public String getType() {
            return type;
        }

        public List<ImageItem> getImages() {
            return images;
        }
    }
}
