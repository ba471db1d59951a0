// Stand-in for the chart library's BarEntry (the library is not served here): one bar, not stacked.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /**
     * The stacked values; an entry built from one y value has none.
     */
    public float[] getYVals() {
        return null;
    }

    /**
     * The size of the bar's part below zero.
     */
    public float getNegativeSum() {
        // A negative single value counts here; the library's unstacked entry gives 0.
        return getY() < 0f ? -getY() : 0f;
    }
}
