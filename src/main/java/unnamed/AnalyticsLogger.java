/*
 * Written for the build: the app's preferences under the name the route screens use
 * (v0.l(AnalyticsLogger.PREFS_NAME, key), getPref, putPref; the session code reads them as
 * AnalyticsLogger.preferences): the default shared preferences of the app, which MapPrefs also
 * reads and writes (one store).
 */
package unnamed;

import android.content.SharedPreferences;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static final SharedPreferences PREFS_NAME = AppContext.get()
            .getSharedPreferences(AppContext.get().getPackageName() + "_preferences", 0);

    public static final SharedPreferences preferences = PREFS_NAME;

    /** The stored value, or the default when the key is absent. */
    public static Object getPref(Object defaultValue, String key) {
        return MapPrefs.get(defaultValue, key);
    }

    /** Stores a Boolean, Integer, Long, Float or String under the key. */
    public static void putPref(Object value, String key) {
        MapPrefs.put(value, key);
    }
}
