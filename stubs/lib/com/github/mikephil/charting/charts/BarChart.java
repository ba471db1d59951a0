// Stand-in for the chart library's BarChart (the library is not served here): one bar per entry, plainly drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws a grey column behind each bar, over the whole height.
     */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /**
     * Puts the value labels above the bars instead of inside them.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    @Override
    protected float getXPadding() {
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    /**
     * The bar buffer turns each entry into left, top, right and bottom values, which are then
     * mapped to pixels.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            // Stacked entries are never split here (containsStacks is false, four values per
            // entry); the library sizes the buffer by the stack size and draws each segment.
            BarBuffer buffer = new BarBuffer(set.getEntryCount() * 4, data.getDataSetCount(), false);
            buffer.setBarWidth(data.getBarWidth());
            buffer.feed(set);
            float[] bars = buffer.buffer;
            getTransform(set.getAxisDependency()).mapPoints(bars);
            paint.setStyle(Paint.Style.FILL);
            for (int j = 0; j + 3 < bars.length; j += 4) {
                if (drawBarShadow) {
                    // A fixed grey here; the library takes the data set's bar shadow color, which
                    // defaults to this grey.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bars[j], content.top, bars[j + 2], content.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(bars[j], bars[j + 1], bars[j + 2], bars[j + 3], paint);
                if (drawsValues(set)) {
                    float y = drawValueAboveBar ? Math.min(bars[j + 1], bars[j + 3]) - dp(3) : Math.min(bars[j + 1], bars[j + 3]) + dp(12);
                    drawValue(canvas, set.getEntryForIndex(j / 4).getY(), (bars[j] + bars[j + 2]) / 2f, y);
                }
            }
        }
    }
}
