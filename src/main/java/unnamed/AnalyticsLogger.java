/*
 * Written for the build: the app's preferences as the screens read and write them
 * (v0.l(AnalyticsLogger.PREFS_NAME, key), getPref, putPref; the session code reads them as
 * AnalyticsLogger.preferences): the default shared preferences of the app.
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
        Object value = PREFS_NAME.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /** Stores a Boolean, Integer, Long, Float or String under the key. */
    public static void putPref(Object value, String key) {
        SharedPreferences.Editor editor = PREFS_NAME.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else throw new IllegalArgumentException("Unsupported preference type for " + key);
        editor.apply();
    }
}
