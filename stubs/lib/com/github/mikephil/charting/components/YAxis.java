// Stand-in for the chart library's YAxis (the library is not served here); its labels are drawn beside the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /**
     * Ignored here; the library places labels by it.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /**
     * The room left above the highest value, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
