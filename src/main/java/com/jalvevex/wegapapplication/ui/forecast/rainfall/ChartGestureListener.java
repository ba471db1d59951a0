/*
 * Each chart gets its own instance, built with that chart and the list of all charts, and the
 * chart library calls it on gestures. Scale and translate gestures copy the source chart's X scale
 * and X translation into every visible chart's touch matrix, leaving each chart's Y values alone.
 * A single tap, while syncEnabled is set, finds the highlight under the touch point on the source
 * chart and applies it to the other charts in the list. Because the list is held by reference,
 * charts added to it after construction are synced too.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

/**
 * Keeps the horizontal zoom, drag and highlights of a group of charts in sync.
 */

public class ChartGestureListener implements OnChartGestureListener {
    /**
     * The chart this listener is attached to; its touch matrix and its touch-point highlight are
     * the source for every sync.
     */
    private Chart chart;
    private List<? extends Chart> charts;
    /**
     * Gates only the single-tap highlight sync; scale and drag syncing ignore it.
     */
    private boolean syncEnabled = true;

    public ChartGestureListener(Chart chart, List<? extends Chart> charts) {
        this.chart = chart;
        this.charts = charts;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        if (syncEnabled) {
            syncHighlights(me.getX(), me.getY());
        }
    }

    @Override
    public void onChartFling(MotionEvent me, MotionEvent lastPerformedGesture, float velocityX, float velocityY) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        if (syncOnScale) {
            syncViewPorts();
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        if (syncOnDrag) {
            syncViewPorts();
        }
    }

    /**
     * Only read here and never written in this class, so every scale and translate gesture syncs
     * the viewports.
     */
    private boolean syncOnScale = true;
    private boolean syncOnDrag = true;

    public void syncViewPorts() {
        // Get the matrix of the gesture detected chart
        float[] srcVals = new float[9];
        Matrix srcMatrix;

        // Get the changed matrix from touch event
        srcMatrix = chart.getViewPortHandler().getMatrixTouch();
        srcMatrix.getValues(srcVals);

        // One buffer is reused for every target chart, since getValues overwrites all nine slots
        // each time.
        float[] dstVals = new float[9];

        // Set the touch event matrix to the visible charts
        for (Chart dstChart : charts) {
            // Dont set for invisible charts
            if (dstChart.getVisibility() != View.VISIBLE)
                continue;

            // The source chart is in the list too and simply gets its own values written back.
            Matrix dstMatrix = dstChart.getViewPortHandler().getMatrixTouch();
            // Get the matrix
            dstMatrix.getValues(dstVals);
            // Change the scale values
            dstVals[Matrix.MSCALE_X] = srcVals[Matrix.MSCALE_X];

            // Change the drag values
            dstVals[Matrix.MTRANS_X] = srcVals[Matrix.MTRANS_X];

            dstMatrix.setValues(dstVals);
            // Hands the edited matrix back to the viewport handler and, with true, redraws the
            // chart.
            dstChart.getViewPortHandler().refresh(dstMatrix, dstChart, true);
        }
    }

    public void syncHighlights(float x, float y) {
        for (Chart lineChart : charts) {
            if (lineChart.equals(chart)) {
                // don't do anything
            } else {
                // Charts without a gesture listener are skipped, and the Highlight found on the
                // tapped chart at x, y is applied to each target as it is.
                if (lineChart.getOnChartGestureListener() != null) {
                    lineChart.highlightValue(this.chart.getHighlightByTouchPoint(x, y));
                }
            }
        }
    }

    /**
     * Only tap highlight sync is switched; viewport sync keeps running.
     */
    public void setSyncEnabled(boolean isEnabled) {
        this.syncEnabled = isEnabled;
    }
}
