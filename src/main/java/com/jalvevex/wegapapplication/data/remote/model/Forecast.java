/*
 * Gson-mapped forecast for one time block, holding rain, temperature, humidity and two wind
 * components, plus an icon suffix that is set in code. getIconUrl builds an icon address from the
 * block string through CommonUtils, and getIconCode derives a two-value code from getRain.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.jalvevex.wegapapplication.share.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable through BaseModel; the weather values are boxed and stay null when a key is
 * missing, except rain, which then reads as 0.0 (no rain).
 */
public class Forecast extends BaseModel {

    @Expose
    @SerializedName("block")
    private String block;

    @Expose
    @SerializedName("rain")
    private Double rain;

    @Expose
    @SerializedName("temp")
    private Double temp;

    @Expose
    @SerializedName("humidity")
    private Double humidity;

    @Expose
    @SerializedName("wind_u10")
    private Double windU10;

    @Expose
    @SerializedName("wind_v10")
    private Double windV10;

    private String iconSuffix;

    public String getBlock() {
        return block;
    }

    public void setRain(Double rain) {
        this.rain = rain;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public Double getRain() {
        return rain != null ? rain : 0.0;
    }

    public void setTemp(Double temp) {
        this.temp = temp;
    }

    public void setIconSuffix(String iconSuffix) {
        this.iconSuffix = iconSuffix;
    }

    public Double getTemp() {
        return temp;
    }

    public Double getHumidity() {
        return humidity;
    }

    public Double getWindU10() {
        return windU10;
    }

    public Double getWindV10() {
        return windV10;
    }

    public String getIconUrl() {
        // Both helpers get the raw block string; convertTime is used only once a non-null suffix
        // has been set, otherwise convertIsoTime.
        return iconSuffix != null ? CommonUtils.convertTime(getBlock(), iconSuffix) : CommonUtils.convertIsoTime(getBlock());
    }

    // 10 when no rain is forecast, 11 otherwise
    public int getIconCode() {
        // Because getRain turns null into 0.0, a block with no rain key also gives 10; the test is
        // exact, so even 0.01 gives 11.
        return getRain() == 0 ? 10 : 11;
    }
}
