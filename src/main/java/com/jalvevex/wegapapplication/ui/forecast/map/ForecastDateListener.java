/*
 * Forwards a date chosen in a DatePickerDialog to a ForecastDetailFragment. create wraps the
 * fragment in this listener, and each onDateSet passes the picker and its year, 0-based month and
 * day straight to setDate.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ForecastDateListener implements DatePickerDialog.OnDateSetListener {
  private final ForecastDetailFragment fragment;

  private ForecastDateListener(ForecastDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    fragment.setDate(view, year, month, dayOfMonth);
  }

  public static DatePickerDialog.OnDateSetListener create(ForecastDetailFragment fragment) {
    return new ForecastDateListener(fragment);
  }
}
