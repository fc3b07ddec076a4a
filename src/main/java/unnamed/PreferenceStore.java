/*
 * Written for the build: reads one value of the app's preferences (SyncApiRepository:
 * PreferenceStore.get(AnalyticsLogger.preferences, key)); null when the key is not set.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static Object get(SharedPreferences prefs, String key) {
        return prefs.getAll().get(key);
    }
}
