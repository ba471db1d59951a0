// Stand-in for the chart library's ChartTouchListener (the library is not served here): the gesture kinds.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    /**
     * The library also has X_ZOOM, Y_ZOOM, ROTATE, DOUBLE_TAP, LONG_PRESS and FLING.
     */
    public enum ChartGesture {
        NONE, DRAG, PINCH_ZOOM, SINGLE_TAP
    }
}
