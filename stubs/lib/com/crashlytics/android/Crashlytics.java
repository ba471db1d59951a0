package com.crashlytics.android;

/**
 * Stand-in for Crashlytics' com.crashlytics.android.Crashlytics kit (crash reporting is an outside
 * service that is not served here): it is handed to Fabric.with and reports nothing.
 */
public class Crashlytics {
}
