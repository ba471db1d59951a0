// Stand-in for the chart library's XAxis (the library is not served here); its labels are drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private float labelRotationAngle = 0f;

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Ignored; labels stay below, whereas the library moves them.
     */
    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
