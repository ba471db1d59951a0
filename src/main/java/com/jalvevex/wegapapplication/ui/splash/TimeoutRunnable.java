/*
 * Posted by SplashActivity; when run, passes its activity to SplashActivity.handleTimeout, keeping
 * that activity referenced until then.
 */
package com.jalvevex.wegapapplication.ui.splash;

final class TimeoutRunnable implements Runnable {
    private final SplashActivity activity;

    private TimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity activity) {
        return new TimeoutRunnable(activity);
    }

    @Override public void run() {
        SplashActivity.handleTimeout(activity);
    }
}
