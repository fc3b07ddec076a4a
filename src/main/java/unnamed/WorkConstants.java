/*
 * Holds a prefixed log tag and one hour in milliseconds.
 */
package unnamed;

public abstract class WorkConstants {
    public static final String TAG = WorkLogger.tagWithPrefix("UnfinishedWorkListener");
    public static final long ONE_HOUR_MILLIS = 3600000L;
}
