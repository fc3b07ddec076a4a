/*
 * Written for the build: the R8 outline that the data-binding mapper calls for a layout tag that
 * does not match its layout. It logs the message and returns, so the mapper returns null.
 * (Other files name further members of this merged class; only the ones built callers call are here.)
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String message) {
        Log.e("DataBinding", message);
    }
}
