/*
 * Written for the build: the app's preferences as the screens read them
 * (v0.l(AnalyticsLogger.PREFS_NAME, key)): the default shared preferences of the app.
 * The session code reads them as AnalyticsLogger.preferences and writes them with put(value, key).
 */
package unnamed;

import android.content.SharedPreferences;

public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static final SharedPreferences PREFS_NAME = AppContext.get()
            .getSharedPreferences(AppContext.get().getPackageName() + "_preferences", 0);

    public static final SharedPreferences preferences = PREFS_NAME;

    /** Stores a String, Boolean, Integer, Long or Float under key (SyncApiRepository's session). */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
