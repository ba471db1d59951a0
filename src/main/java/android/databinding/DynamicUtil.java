/*
 * Unboxes a possibly null Boolean for binding code, so a missing value reads as false and raises
 * no NullPointerException.
 */
package android.databinding;

/**
 * Helpers the binding classes call on values read from observable fields.
 */
public class DynamicUtil {
    /**
     * A null Boolean reads as false.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
