/*
 * Lets app code call Fabric.with and compile without linking the crash-reporting library.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (crash reporting is an outside service that
 * is not served here): with(...) starts nothing and reports nothing.
 */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
