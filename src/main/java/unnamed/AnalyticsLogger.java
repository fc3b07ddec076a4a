/*
 * Written for the build: the app's preferences as the screens read them
 * (v0.l(AnalyticsLogger.PREFS_NAME, key)): the default shared preferences of the app.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static final SharedPreferences PREFS_NAME = AppContext.get()
            .getSharedPreferences(AppContext.get().getPackageName() + "_preferences", 0);
}
