/*
 * Written for the build: R8 outlines that several merged classes call under this name. fail is the
 * null-argument throw LibraryVersion (AutoValue) makes for a null version (AutoValue throws a
 * NullPointerException there); logWarning is Crashlytics' warning log, which DispatchRunnable's
 * Crashlytics case calls; require is the Open Measurement SDK's argument check that
 * CaseSuspendLambda case 12 makes for a missing application context (it throws an
 * IllegalArgumentException). Other files name further members of this merged class; only the ones
 * callers in the tree call are here.
 */
package unnamed;

import android.util.Log;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    static void logWarning(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
