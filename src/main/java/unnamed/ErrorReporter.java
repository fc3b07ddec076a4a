/*
 * Written for the build: the R8 outline that the data-binding mapper calls when a root view has no
 * layout tag. It reports the message to the log and returns, so the mapper goes on to its null.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("DataBinding", message);
    }
}
