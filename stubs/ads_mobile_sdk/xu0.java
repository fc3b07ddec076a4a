/*
 * Stand-in for the R8-named class `xu0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the SDK's logger.
 */
package ads_mobile_sdk;

import android.util.Log;

public final class xu0 {
    private static final String TAG = "Ads";

    /** Where the SDK's messages go; the stand-in logs through android.util.Log instead. */
    public static unnamed.Logger2 a;

    /** Logs message at the given android.util.Log priority, with error when there is one. */
    public static void a(String message, Throwable error, int priority) {
        Log.println(priority, TAG, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    /** Logs message as an error, with error when there is one. */
    public static void a(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs message at info level, with error when there is one. */
    public static void b(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    /** Logs message as a warning, with error when there is one. */
    public static void c(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
