/*
 * Gson-mapped pair of a block string and an image reference, held in the images list of a
 * ForecastResponse group.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageItem {
    @Expose
    @SerializedName("block")
    private String block;

    @Expose
    @SerializedName("img")
    private String img;

    public String getBlock() {
        return block;
    }

    public String getImg() {
        return img;
    }
}
