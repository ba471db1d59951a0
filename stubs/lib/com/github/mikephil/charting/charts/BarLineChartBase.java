// Stand-in for the chart library's BarLineChartBase (the library is not served here): draws axes, data and markers
// plainly with android.graphics; a drag or pinch changes the touch matrix, a tap highlights the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("#.#");
    private boolean pinchZoom = false;
    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground = false;
    private float xMin, xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private MotionEvent currentEvent;
    private ChartGesture lastGesture = ChartGesture.NONE;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e2.getPointerCount() > 1 || scaleDetector.isInProgress()) return false;
                Matrix m = new Matrix(viewPortHandler.getMatrixTouch());
                m.postTranslate(-distanceX, -distanceY);
                viewPortHandler.refresh(m, BarLineChartBase.this, true);
                lastGesture = ChartGesture.DRAG;
                if (gestureListener != null) gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleX = pinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
                float scaleY = pinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
                Matrix m = new Matrix(viewPortHandler.getMatrixTouch());
                m.postScale(scaleX, scaleY, detector.getFocusX() - content.left, detector.getFocusY() - content.top);
                viewPortHandler.refresh(m, BarLineChartBase.this, true);
                lastGesture = ChartGesture.PINCH_ZOOM;
                if (gestureListener != null) gestureListener.onChartScale(currentEvent, scaleX, scaleY);
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * With pinch zoom both axes scale together; without it each axis scales by the fingers' spread
     * along it.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /**
     * Data sets with more entries than this draw no value labels.
     */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /**
     * Moves the view so that the value is in the middle of the chart; it moves at once, without an
     * animation.
     */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        prepare();
        float[] p = {xValue, yValue};
        getTransform(axis).mapPoints(p);
        Matrix m = new Matrix(viewPortHandler.getMatrixTouch());
        m.postTranslate(content.centerX() - p[0], content.centerY() - p[1]);
        viewPortHandler.refresh(m, this, true);
    }

    /**
     * Draws the data sets inside the content area.
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * The room left at each end of the x range, in x units.
     */
    protected float getXPadding() {
        return 0f;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Maps values on the given axis to pixels: data range to content area, then the touch matrix.
     */
    protected Matrix getTransform(YAxis.AxisDependency axis) {
        int a = axis.ordinal();
        Matrix m = new Matrix();
        m.setTranslate(-xMin, -yMax[a]);
        m.postScale(content.width() / (xMax - xMin), -content.height() / (yMax[a] - yMin[a]));
        m.postConcat(viewPortHandler.getMatrixTouch());
        m.postTranslate(content.left, content.top);
        return m;
    }

    /**
     * Sets the content area from the view size and the value ranges from the data.
     */
    private void prepare() {
        float left = axisLeft.isEnabled() ? dp(40) : dp(8);
        float right = axisRight.isEnabled() ? dp(40) : dp(8);
        float top = legend.isEnabled() ? dp(20) : dp(8);
        float bottom = xAxis.isEnabled() ? dp(xAxis.getTextSize() * 3 + xAxis.getYOffset()) : dp(8);
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin[0] = yMin[1] = Float.MAX_VALUE;
        yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(i);
            int a = set.getAxisDependency().ordinal();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin[a] = Math.min(yMin[a], e.getY());
                yMax[a] = Math.max(yMax[a], e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        xMin -= getXPadding();
        xMax += getXPadding();
        if (xMax - xMin < 1e-6f) xMax = xMin + 1f;
        YAxis[] axes = {axisLeft, axisRight};
        for (int a = 0; a < 2; a++) {
            if (yMin[a] > yMax[a]) {
                yMin[a] = 0f;
                yMax[a] = 1f;
            }
            if (axes[a].isAxisMinCustom()) yMin[a] = axes[a].getAxisMinimum();
            if (yMax[a] - yMin[a] < 1e-6f) yMax[a] = yMin[a] + 1f;
            // Only the top gets padding here, and a flat range grows by 1 upward only. The library
            // widens a flat range by 1 on each side. It also lowers the minimum by spaceBottom,
            // 10% of the range by default, unless the minimum is custom. It skips the top padding
            // when the maximum is custom.
            yMax[a] += (yMax[a] - yMin[a]) * axes[a].getSpaceTop() / 100f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxis(canvas, xAxis, YAxis.AxisDependency.LEFT, true);
        drawAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, false);
        drawAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, false);
        if (data != null) {
            int saveId = canvas.save();
            canvas.clipRect(content);
            drawData(canvas);
            canvas.restoreToCount(saveId);
            drawLegend(canvas);
            drawMarkers(canvas);
        }
        if (description.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), paint);
        }
    }

    /**
     * Draws an axis's line, grid lines and labels; the x axis below the content, a y axis beside it.
     */
    private void drawAxis(Canvas canvas, AxisBase axis, YAxis.AxisDependency dependency, boolean isX) {
        if (!axis.isEnabled()) return;
        Matrix m = getTransform(dependency);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] ends = {content.left, content.bottom, content.right, content.top};
        inverse.mapPoints(ends);
        float from = isX ? ends[0] : ends[1];
        float to = isX ? ends[2] : ends[3];
        // Plain range divided by the label count here; the library rounds the interval to one
        // significant digit before placing labels.
        float step = (to - from) / Math.max(1, axis.getLabelCount());
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            step = Math.max(axis.getGranularity(), (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity());
        }
        if (step <= 0f) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(isX ? Paint.Align.CENTER : dependency == YAxis.AxisDependency.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v = (float) Math.ceil(from / step) * step; v <= to; v += step) {
            float[] p = {v, v};
            m.mapPoints(p);
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            if (isX) {
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                float y = content.bottom + dp(axis.getYOffset()) + paint.getTextSize();
                int saveId = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), p[0], y);
                canvas.drawText(label, p[0], y, paint);
                canvas.restoreToCount(saveId);
            } else {
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                float x = dependency == YAxis.AxisDependency.LEFT ? content.left - dp(4) : content.right + dp(4);
                canvas.drawText(label, x, p[1] + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = dependency == YAxis.AxisDependency.LEFT ? content.left : content.right;
            if (isX) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            else canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        // The legend always goes along the top left here; the library places it by its alignments,
        // which default to bottom left.
        float y = dp(4) + paint.getTextSize();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(i);
            if (legend.getForm() != Legend.LegendForm.EMPTY) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - paint.getTextSize() * 0.8f, x + paint.getTextSize() * 0.8f, y, paint);
                x += paint.getTextSize();
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(set.getLabel()), x, y, paint);
            x += paint.measureText(String.valueOf(set.getLabel())) + dp(12);
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        for (Highlight h : highlighted) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : entryAt(set, h.getX());
            if (e == null) continue;
            float[] p = {e.getX(), e.getY()};
            getTransform(set.getAxisDependency()).mapPoints(p);
            if (p[0] < content.left || p[0] > content.right) continue;
            marker.refreshContent(e, h);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    /**
     * Whether the set's values get labels: only when it asks for them and has few enough entries.
     */
    protected boolean drawsValues(DataSet<? extends Entry> set) {
        // Counted per set and without regard to zoom here; the library compares the entry count of
        // all sets together with the limit times the horizontal zoom.
        return set.isDrawValuesEnabled() && set.getEntryCount() <= maxVisibleValueCount;
    }

    protected void drawValue(Canvas canvas, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueFormat.format(value), x, y, paint);
    }

    private static Entry entryAt(DataSet<? extends Entry> set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) return set.getEntryForIndex(i);
        }
        return null;
    }

    private float ratio(float span, float previousSpan) {
        return previousSpan > dp(10) ? span / previousSpan : 1f;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        prepare();
        Highlight nearest = null;
        float bestX = Float.MAX_VALUE;
        float bestY = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(i);
            Matrix m = getTransform(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = {e.getX(), e.getY()};
                m.mapPoints(p);
                float dx = Math.abs(p[0] - x);
                float dy = Math.abs(p[1] - y);
                if (dx < bestX || (dx == bestX && dy < bestY)) {
                    bestX = dx;
                    bestY = dy;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return nearest;
    }

    /**
     * Tells the gesture listener of the tap, then highlights the value nearest to it and tells the
     * selection listener.
     */
    private void tap(MotionEvent e) {
        Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
        lastGesture = ChartGesture.SINGLE_TAP;
        if (gestureListener != null) gestureListener.onChartSingleTapped(e);
        // Tapping the value that is already highlighted keeps it highlighted here; the library's
        // touch handling clears the highlight in that case.
        highlightValue(h);
        if (selectionListener != null) {
            if (h == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(entryAt(data.getDataSetByIndex(h.getDataSetIndex()), h.getX()), h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        currentEvent = event;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            prepare();
            lastGesture = ChartGesture.NONE;
            if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (gestureListener != null) gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }
}
