// Stand-in for the chart library's LineChart (the library is not served here): lines through the entries, plainly drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            float[] points = new float[set.getEntryCount() * 2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                points[2 * j] = set.getEntryForIndex(j).getX();
                points[2 * j + 1] = set.getEntryForIndex(j).getY();
            }
            getTransform(set.getAxisDependency()).mapPoints(points);
            Path path = new Path();
            for (int j = 0; j < points.length; j += 2) {
                if (j == 0) path.moveTo(points[j], points[j + 1]);
                else path.lineTo(points[j], points[j + 1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            // Circles are always filled discs with no hole, whatever setDrawCircleHole was given;
            // the library draws a hole by default.
            for (int j = 0; j < points.length; j += 2) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(points[j], points[j + 1], dp(set.getCircleRadius()), paint);
                }
                if (drawsValues(set)) drawValue(canvas, set.getEntryForIndex(j / 2).getY(), points[j], points[j + 1] - dp(5));
            }
        }
    }
}
