/*
 * Chart marker that writes the highlighted entry's Y value plus a unit suffix into its tvContent
 * text and places itself centred above the touched point.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.content.Context;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class RainMarkerView extends MarkerView {
  private TextView contentView;
  private MPPointF offset;
  /**
   * Empty until setUnit is called, so by default the text is the bare number.
   */
  private String unit = "";

  public RainMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
    contentView = (TextView) findViewById(R.id.tvContent);
  }

  // shows the entry's value followed by the unit
  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Float concatenation: a Y of 45 with unit "%" reads "45.0%".
    String text = e.getY() + unit;
    contentView.setText(text); // set the entry-value as the display text

    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    // Computed once from the size at the first call and then cached; a width of 120 and a height
    // of 60 give an offset of (-60, -60).
    if (offset == null) {
      // center the marker horizontally, above the point
      offset = new MPPointF(-(getWidth() / 2), -getHeight());
    }
    return offset;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
