// Stand-in for the chart library's ViewPortHandler (the library is not served here): holds a chart's touch matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    /**
     * The zoom and drag applied to the chart's content, in pixels relative to the content's top left.
     */
    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /**
     * Takes newMatrix as the touch matrix, kept to a scale of at least 1 and a translation that
     * keeps the content covering the chart, then redraws the chart if invalidate is set.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        values[Matrix.MSCALE_X] = Math.max(1f, values[Matrix.MSCALE_X]);
        values[Matrix.MSCALE_Y] = Math.max(1f, values[Matrix.MSCALE_Y]);
        // Limits use the whole view size; the library uses the content area inside the axis
        // offsets.
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(-(values[Matrix.MSCALE_X] - 1f) * chart.getWidth(), values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0f, Math.max(-(values[Matrix.MSCALE_Y] - 1f) * chart.getHeight(), values[Matrix.MTRANS_Y]));
        matrixTouch.setValues(values);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }
}
