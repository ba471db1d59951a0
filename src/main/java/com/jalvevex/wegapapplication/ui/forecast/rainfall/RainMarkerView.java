package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import android.content.Context;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.f.c_2;
import com.github.mikephil.charting.k.d_2;

public class RainMarkerView extends h {
  private TextView contentView;
  private d_2 offset;
  /**
   * Empty until setUnit is called, so by default only the value is shown.
   */
  private String unit = "";

  public RainMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
    contentView = (TextView) findViewById(R.id.tvContent);
  }

  // shows the entry's value followed by the unit
  @Override
  public void a(j e, c_2 highlight) {
    String text = e.b() + unit;
    contentView.setText(text); // set the entry-value as the display text

    super.a(e, highlight);
  }

  @Override
  public d_2 getOffset() {
    // Computed once from the first size seen and then kept. A 121x60 marker gets -60 and -60,
    // since integer division drops the half.
    if (offset == null) {
      // center the marker horizontally, above the point
      offset = new d_2(-(getWidth() / 2), -getHeight());
    }
    return offset;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
