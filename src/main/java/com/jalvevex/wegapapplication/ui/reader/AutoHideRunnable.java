/*
 * Runnable that calls ReaderActivity.toggleMenu when run; the activity posts it on its handler for
 * auto-hide and single taps.
 */
package com.jalvevex.wegapapplication.ui.reader;

final class AutoHideRunnable implements Runnable {
  private final ReaderActivity activity;

  private AutoHideRunnable(ReaderActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReaderActivity activity) {
    return new AutoHideRunnable(activity);
  }

  @Override public void run() {
    activity.toggleMenu();
  }
}
