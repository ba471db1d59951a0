/*
 * Gson-mapped set of five boxed rain probabilities for one day, one per JSON key from p_no to
 * p_r_g_50, each returned by its getter as it was read. A missing key makes its getter return
 * null, so callers that unbox these values must check first.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RainProbability {

    @Expose
    @SerializedName("p_no")
    private Double noRain;
    @Expose
    @SerializedName("p0_10")
    private Double chance0To10;
    @Expose
    @SerializedName("p10_20")
    private Double chance10To20;
    @Expose
    @SerializedName("p20_50")
    private Double chance20To50;
    @Expose
    @SerializedName("p_r_g_50")
    private Double chanceOver50;

    public Double getNoRainChance() {
        return noRain;
    }

    public Double getChance0To10() {
        return chance0To10;
    }

    public Double getChance10To20() {
        return chance10To20;
    }

    public Double getChance20To50() {
        return chance20To50;
    }

    public Double getChanceOver50() {
        return chanceOver50;
    }
}
